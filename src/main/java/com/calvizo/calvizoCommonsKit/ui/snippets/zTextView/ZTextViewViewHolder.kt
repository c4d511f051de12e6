/*
 * Binds a ZTextViewItemRendererData to one RecyclerView row: a title and an optional subtitle
 * inside a root LinearLayout, which sits in the row's ConstraintLayout. setData stores the data in
 * renderData, and the two click listeners set up in init read it at click time, so a click always
 * reports the item bound most recently. Title text is either the supplied ZTextData or one built
 * from the item's raw fields with type 13; text with icons goes through getSpannableTextWithIcons
 * instead of ViewUtils.setTextData. Layout, colours and background are reset or overwritten on
 * each bind, then the vertical bias and the row padding are applied whatever the visibility.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.zTextView

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.setVerticalBias
import com.zomato.commons.helpers.CommonUtils as HelperCommonUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.DebouncedOnClickListener
import com.zomato.ui.atomiclib.utils.TextIconSupportUtils
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * The listener is optional; when it is null, taps are consumed by the debounced listeners and
 * nothing is reported.
 */
class ZTextViewViewHolder(
    itemView: View,
    private val interactionListener: ZTextViewInteractionListener? = null,
) : RecyclerView.ViewHolder(itemView), DataBindable<Any> {
    private val titleView = itemView.findViewById<ZTextView>(R.id.title)

    private val rootView = itemView.findViewById<LinearLayout>(R.id.root)

    private val subtitleView = itemView.findViewById<ZTextView>(R.id.subtitle)

    /**
     * Shared with the click listeners; it stays null until the first successful setData, and the
     * listener then receives null for both arguments.
     */
    private var renderData: ZTextViewItemRendererData? = null

    init {
        itemView.context.resources
        // Reports the title's action, read from renderData when the tap happens rather than when
        // the listener is created.
        titleView.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                interactionListener?.onTextClicked(
                    renderData,
                    renderData?.textViewItemData?.action
                )
            }
        })
        // Same as the title listener but reports the subtitle's action, which is null when the
        // item has no subtitle data.
        subtitleView.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                interactionListener?.onTextClicked(
                    renderData,
                    renderData?.subtitleTextViewItemData?.action
                )
            }
        })
    }

    override fun setData(data: Any?) {
        // A null argument returns early and leaves the previous binding and renderData in place; a
        // non-null value of another type makes this cast throw ClassCastException.
        val data = (data as ZTextViewItemRendererData?) ?: return
        renderData = data
        // The .and call binds to the blank check before it, so the row hides when visiblity is
        // GONE, or when both the plain text and the ZTextData text are null or blank. For example,
        // text "" with textData null hides the title and subtitle.
        if (data.visiblity == View.GONE || data.textViewItemData?.text?.text.isNullOrBlank()
                .and(data.textViewItemData?.textData?.text.isNullOrBlank())
        ) {
            titleView.visibility = View.GONE
            subtitleView.visibility = View.GONE
        } else {
            val textViewItemData = data.textViewItemData
            titleView.visibility = View.VISIBLE
            // A recycled row drops the previous item's line limit before this item's limits apply.
            titleView.maxLines = Int.MAX_VALUE
            titleView.ellipsize = null
            // A supplied textData takes precedence; otherwise one is built from the item's plain
            // fields. With no textViewItemData at all this is null and every title styling step
            // below is skipped.
            val textData = textViewItemData?.textData ?: textViewItemData?.let { item ->
                ZTextData.create(
                    13,
                    item.text,
                    textColorAttr = item.textColorAttr,
                    textColor = item.staticColor,
                    iconEndString = HelperCommonUtils.orEmpty(item.drawableLeft?.code),
                    iconStartString = HelperCommonUtils.orEmpty(item.drawableRight?.code)
                )
            }
            textData?.let {
                // Without icons the shared setTextData helper styles the view; with any icon the
                // text is assembled as spans, and type, colour and letter spacing are set by hand.
                if (it.iconStartIcon.isEmpty() && it.iconEndIcon.isEmpty()) {
                    ViewUtils.setTextData(titleView, it)
                    textViewItemData?.let { item ->
                        // Int.MIN_VALUE marks a colour that is not set
                        val color = it.getTextColor(titleView.context, Int.MIN_VALUE)
                        // The resolved colour is only a fallback, used when the ZTextData gives no
                        // colour of its own.
                        if (color == Int.MIN_VALUE && item.resolvedColor != Int.MIN_VALUE) {
                            titleView.setTextColor(item.resolvedColor)
                        }
                    }
                } else {
                    textViewItemData?.let { item ->
                        titleView.text = getSpannableTextWithIcons(it, item)
                    }
                    // Falls back to type 13, the same type used when the ZTextData is built from
                    // plain fields.
                    titleView.setTextViewType(it.type ?: 13)
                    titleView.setTextColor(it.getTextColor(titleView.context))
                    titleView.letterSpacing = it.letterSpacing ?: 0f
                }
            }
            titleView.compoundDrawablePadding =
                ViewUtils.getDimensionPixelOffset(R.dimen.qd_margin_4, titleView.context)
            textViewItemData?.let {
                // The layoutConfigData values are dimension resource ids, turned into pixel
                // offsets here.
                val paddingLeft = ViewUtils.getDimensionPixelOffset(it.layoutConfigData.paddingStart, titleView.context)
                val paddingTop = ViewUtils.getDimensionPixelOffset(it.layoutConfigData.paddingTop, titleView.context)
                val paddingRight = ViewUtils.getDimensionPixelOffset(it.layoutConfigData.paddingEnd, titleView.context)
                val paddingBottom = ViewUtils.getDimensionPixelOffset(it.layoutConfigData.paddingBottom, titleView.context)
                titleView.setPaddingRelative(paddingLeft, paddingTop, paddingRight, paddingBottom)
            }
            textViewItemData?.let {
                // New params are built on every bind and replace whatever params the title had, so
                // values from a recycled item never carry over; width and height default to
                // WRAP_CONTENT.
                val titleViewParams = LinearLayout.LayoutParams(
                    it.widthType ?: LinearLayout.LayoutParams.WRAP_CONTENT,
                    it.heightType ?: LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    val marginBottom = ViewUtils.getDimensionPixelOffset(it.layoutConfigData.marginBottom, titleView.context)
                    val marginTop = ViewUtils.getDimensionPixelOffset(it.layoutConfigData.marginTop, titleView.context)
                    bottomMargin = marginBottom
                    topMargin = marginTop
                    marginStart = ViewUtils.getDimensionPixelOffset(it.layoutConfigData.marginStart, titleView.context)
                    marginEnd = ViewUtils.getDimensionPixelOffset(it.layoutConfigData.marginEnd, titleView.context)
                    gravity = it.layoutConfigData.layoutGravity
                }
                titleView.layoutParams = titleViewParams
            }
            textViewItemData?.let {
                titleView.gravity = it.layoutConfigData.gravity
            }

            // The subtitle shows only when subtitle data exists; otherwise it is set GONE, so a
            // recycled row does not keep the last item's subtitle.
            subtitleView.let { subTitleView ->
                data.subtitleTextViewItemData?.let { subtitleTextViewItemData ->
                    subTitleView.visibility = View.VISIBLE
                    val textData = subtitleTextViewItemData.textData ?: ZTextData.create(
                        13,
                        subtitleTextViewItemData.text,
                        textColorAttr = subtitleTextViewItemData.textColorAttr,
                        textColor = subtitleTextViewItemData.staticColor,
                        iconEndString = HelperCommonUtils.orEmpty(subtitleTextViewItemData.drawableLeft?.code),
                        iconStartString = HelperCommonUtils.orEmpty(subtitleTextViewItemData.drawableRight?.code)
                    )
                    ViewUtils.setTextData(subTitleView, textData)
                    // Same fallback as the title: the resolved colour applies only when the text
                    // data gives no colour.
                    val color = textData.getTextColor(subTitleView.context, Int.MIN_VALUE)
                    if (color == Int.MIN_VALUE && subtitleTextViewItemData.resolvedColor != Int.MIN_VALUE) {
                        subTitleView.setTextColor(subtitleTextViewItemData.resolvedColor)
                    }
                    subTitleView.compoundDrawablePadding =
                        ViewUtils.getDimensionPixelOffset(R.dimen.qd_margin_4, subTitleView.context)
                    val paddingLeft = ViewUtils.getDimensionPixelOffset(
                        subtitleTextViewItemData.layoutConfigData.paddingStart,
                        subTitleView.context
                    )
                    val paddingTop = ViewUtils.getDimensionPixelOffset(
                        subtitleTextViewItemData.layoutConfigData.paddingTop,
                        subTitleView.context
                    )
                    val paddingRight = ViewUtils.getDimensionPixelOffset(
                        subtitleTextViewItemData.layoutConfigData.paddingEnd,
                        subTitleView.context
                    )
                    val paddingBottom = ViewUtils.getDimensionPixelOffset(
                        subtitleTextViewItemData.layoutConfigData.paddingBottom,
                        subTitleView.context
                    )
                    subTitleView.setPaddingRelative(
                        paddingLeft,
                        paddingTop,
                        paddingRight,
                        paddingBottom
                    )
                    // As with the title, fresh params replace the old ones on every bind.
                    val subTitleViewParams = LinearLayout.LayoutParams(
                        subtitleTextViewItemData.widthType ?: LinearLayout.LayoutParams.WRAP_CONTENT,
                        subtitleTextViewItemData.heightType ?: LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        bottomMargin = ViewUtils.getDimensionPixelOffset(
                            subtitleTextViewItemData.layoutConfigData.marginBottom,
                            subTitleView.context
                        )
                        topMargin = ViewUtils.getDimensionPixelOffset(
                            subtitleTextViewItemData.layoutConfigData.marginTop,
                            subTitleView.context
                        )
                        marginStart = ViewUtils.getDimensionPixelOffset(
                            subtitleTextViewItemData.layoutConfigData.marginStart,
                            subTitleView.context
                        )
                        marginEnd = ViewUtils.getDimensionPixelOffset(
                            subtitleTextViewItemData.layoutConfigData.marginEnd,
                            subTitleView.context
                        )
                        gravity = subtitleTextViewItemData.layoutConfigData.layoutGravity
                    }
                    subTitleView.layoutParams = subTitleViewParams
                    subTitleView.gravity = subtitleTextViewItemData.layoutConfigData.gravity
                } ?: run {
                    subTitleView.visibility = View.GONE
                }
            }
            // Int.MIN_VALUE means no line limit is set
            data.maxLines.takeIf { it != Int.MIN_VALUE }?.let { titleView.maxLines = it; titleView.ellipsize = TextUtils.TruncateAt.END }
            // The background comes first from snippetBgColour, then from bgColorHex via
            // parseColorOrDefault; when neither is set it is cleared so a recycled row loses its
            // old colour.
            data.snippetBgColour?.let {
                itemView.setBackgroundColor(it.getColor(titleView.context))
            } ?: run {
                data.bgColorHex?.let {
                    itemView.setBackgroundColor(ColorUtils.parseColorOrDefault(it))
                } ?: run {
                    itemView.background = null
                }
            }
        }
        // Apply the title vertical bias if set in renderData
        val verticalBias = renderData?.titleVerticalBias
        // renderData was set before this point, so in practice only a missing titleVerticalBias
        // leads to the else branch.
        if (renderData != null && verticalBias != null) {
            val bias = verticalBias.toFloat()
            // This cast needs the root view's parent to be a ConstraintLayout; any other parent
            // throws ClassCastException.
            val constrainedLayoutParams = rootView.layoutParams as ConstraintLayout.LayoutParams
            // A vertical bias acts only between a top and a bottom constraint, so the root is tied
            // to the parent's bottom before the bias is set.
            constrainedLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            rootView.layoutParams = constrainedLayoutParams
            setVerticalBias(bias, rootView)
        } else {
            // Without a bias, drop the bottom constraint of the root view
            val constraintSet = ConstraintSet()
            // The clone copies the item's current constraints, and applyTo writes them back with
            // the root's bottom constraint removed, undoing the constraint a biased item may have
            // left on this recycled row.
            constraintSet.clone(itemView as ConstraintLayout)
            constraintSet.clear(rootView.id, ConstraintSet.BOTTOM)
            constraintSet.applyTo(itemView as ConstraintLayout)
        }
        // Without padding data all four sides become 0; start and end are applied as left and
        // right through setPadding, not relative padding.
        val spacing = renderData?.padding?.let { CommonUtils.parseFourWaySpacing(it) }
        val left = spacing?.start ?: 0
        val top = spacing?.top ?: 0
        val right = spacing?.end ?: 0
        val bottom = spacing?.bottom ?: 0
        itemView.setPadding(left, top, right, bottom)
    }

    /**
     * Builds the title text with "$" marking each icon position, and collects the icon codes in
     * mIconFont in the same order as those marks. For example, start icon A, text "Hi" and
     * spacingEnd 2 with end icon B gives "$  Hi  $" with codes [A, B].
     */
    private fun getSpannableTextWithIcons(
        data: ZTextData,
        item: ZTextItemData
    ): CharSequence? {
        val text = data.text.toString()
        // Both icons share one colour: the start icon colour when a start icon exists, otherwise
        // the end icon colour.
        val color = (if (data.iconStartIcon.isNotEmpty()) data.getIconStartColor(titleView.context) else data.getIconEndColor(titleView.context))

        val iconEnd = data.iconEndIcon
        val iconStart = data.iconStartIcon
        val space = item.spacingEnd
        // Either icon size falls back to the font_size_small dimension in pixels.
        val iconStartSize = item.startIconSize
            ?: titleView.resources.getDimensionPixelOffset(R.dimen.font_size_small)
        val iconSize = item.endIconSize
            ?: titleView.resources.getDimensionPixelOffset(R.dimen.font_size_small)
        val mTextString = StringBuilder()
        val mIconFont = ArrayList<String>()
        if (!iconStart.isNullOrEmpty()) {
            mTextString.append("$").append("  ")
            mIconFont.add(iconStart)
        }
        mTextString.append(text)
        if (!iconEnd.isNullOrEmpty()) {
            // spacingEnd sets how many spaces come before the end icon; 0 or a negative value
            // gives an empty range and adds none.
            for (i in 1..space) mTextString.append(" ")
            mTextString.append("$")
            mIconFont.add(iconEnd)
        }

        // The sizes are passed in the same order the icons were added in.
        return TextIconSupportUtils.applyIconSpans(
            titleView.context,
            mTextString,
            mIconFont.toTypedArray<String>(),
            null,
            if (!iconStart.isNullOrEmpty()) floatArrayOf(iconStartSize.toFloat(), iconSize.toFloat()) else floatArrayOf(iconSize.toFloat(), iconStartSize.toFloat()),
            ViewUtils.getDimensionPixelOffset(
                R.dimen.font_size_small,
                titleView.context
            ).toFloat(),
            color
        )
    }

    /**
     * Receives the bound render data and the action of the tapped view; either may be null.
     */
    interface ZTextViewInteractionListener {
        fun onTextClicked(renderData: ZTextViewItemRendererData?, actionItemData: ActionItemData?)
    }
}
