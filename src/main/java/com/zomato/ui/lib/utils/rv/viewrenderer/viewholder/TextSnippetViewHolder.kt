/*
 * Binds one text-snippet list item: an optional title, an optional subtitle, a right icon, a small
 * pointer triangle and the root container's background and padding. The adapter calls setData with
 * a ZTextViewItemRendererData; it stores the item in rendererData, then binds the title (through
 * bindTitle or a suffix-button span), the subtitle, the triangle, the icon and finally the root
 * padding. Click listeners are attached once in init and read the stored item when a click
 * happens. Suffix-button taps reach TextSnippetActionListener.onSuffixButtonClicked through two
 * ClickableSpans.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.View
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTriangle
import com.zomato.ui.atomiclib.data.interfaces.SuffixButtonClickListener
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.TextIconSupportUtils
import com.zomato.ui.atomiclib.utils.applyZTextData
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.floatDpToPx
import com.zomato.ui.atomiclib.utils.getDimenPixelOffset
import com.zomato.ui.atomiclib.utils.nullToEmpty
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setMarginsRelative
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type17.ClickDispatcher
import com.zomato.ui.lib.utils.applyContainerData
import com.zomato.ui.lib.utils.rv.data.ZTriangleAlignment

/**
 * One holder is reused across many items, so every view property set during a bind must be set or
 * reset again by the next bind.
 */
class TextSnippetViewHolder(
    itemView: View,
    val interaction: TextSnippetActionListener? = null
) : RecyclerView.ViewHolder(itemView), DataBindable<Any> {
    // holder data
    var rendererData: ZTextViewItemRendererData? = null

    /** The data last bound, read by the click listeners at click time. */
    val itemData: ZTextViewItemRendererData?
        get() = rendererData

    // views
    private val rootLayout = itemView.findViewById<LinearLayout>(R.id.root)
    /**
     * Looked up once per holder; each bind only reconfigures these views.
     */
    private val title: ZTextView = itemView.findViewById(R.id.title)
    private val subtitle: ZTextView = itemView.findViewById(R.id.subtitle)
    private val rightIcon: ZIconFontTextView = itemView.findViewById(R.id.right_icon)
    private val arrowTriangle = itemView.findViewById<ZTriangle>(R.id.arrow_triangle)

    // triangle dimens
    private val arrowHalfWidth: Int = AtomicLibInit.getDimensionSize(R.dimen.stepper_width) / 2
    /**
     * Viewport sizes are used only when the item's triangle data gives no viewportWidth or
     * viewportHeight.
     */
    private val triangleViewportWidth: Int = AtomicLibInit.getDimensionSize(R.dimen.dimen_18)
    private val triangleViewportHeight: Int = AtomicLibInit.getDimensionSize(R.dimen.dimen_14)

    // sub views parameter holders
    private var arrowHorizontalAnchor: Int = ConstraintLayout.LayoutParams.UNSET
    /**
     * Both anchors hold a view id or UNSET, are set from the alignment during setData and are
     * copied straight into the triangle's constraints in that same call.
     */
    private var arrowVerticalAnchor: Int = ConstraintLayout.LayoutParams.UNSET

    // click listeners
    init {
        // Listeners are created once per holder and receive the holder itself, so each click works
        // on whatever item is bound when the click happens.
        rootLayout.setOnClickListener(ClickDispatcher(21, this, rootLayout))
        title.setOnClickListener(ZTextViewClickListener(this, title, 0))
        subtitle.setOnClickListener(
            ZTextViewClickListener(
                this,
                subtitle,
                1
            )
        )
        rightIcon.setOnClickListener(ClickDispatcher(22, this, rightIcon))
    }

    // spans for suffix button
    private val subtitleSpan = object : ClickableSpan() {
        // Reads rendererData when the tap happens, so it reports the currently bound subtitle text
        // and not the text from when the span was created.
        override fun onClick(widget: View) {
            interaction?.onSuffixButtonClicked(rendererData?.subtitleTextViewItemData?.text)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // Keeps the clickable suffix text from being drawn underlined.
            ds.isUnderlineText = false
        }
    }

    /**
     * Same as subtitleSpan, but reports the title text.
     */
    private val titleSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            interaction?.onSuffixButtonClicked(rendererData?.textViewItemData?.text)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }

    // binds
    fun bindTitle(data: ZTextViewItemRendererData) {
        title.apply {
            // Returning here also skips the line limit and background steps below, so for a hidden
            // item the root background from the previous bind stays.
            if (data.visiblity == View.GONE) {
                visibility = View.GONE
                return
            }
            // A recycled view drops the previous item's line limit before the text data and the
            // item's own limit are applied.
            maxLines = Int.MAX_VALUE
            ellipsize = null
            // The title is shown if either the plain text or the rich textData has non-blank text;
            // only when both are blank is it hidden.
            if (data.textViewItemData.text?.text.isNullOrBlank() && data.textViewItemData.textData?.text.isNullOrBlank()) {
                visibility = View.GONE
            } else {
                // Title
                data.textViewItemData.apply {
                    title.visibility = View.VISIBLE
                    (textData ?: ZTextData.create(
                        type = 13,
                        text = text,
                        colorAttr = textColorAttr,
                        iconStartString = drawableLeft?.code.nullToEmpty(),
                        iconEndString = drawableRight?.code.nullToEmpty(),
                        markdownVersion = textData?.markdownVersion,
                        isClickable = textData?.isClickable
                    )).also { itData ->
                        if (itData.iconStart.icon.isEmpty() && itData.iconEnd.icon.isEmpty()) {
                            // Without start or end icons the text data is applied directly.
                            ViewUtils2.setTextData(
                                title,
                                itData,
                                isClickable = itData.isClickable ?: false
                            )
                            // Int.MIN_VALUE is passed as the default, so getting it back means the
                            // text data has no color of its own; resolvedColor is then used if it
                            // is set.
                            if (itData.getTextColor(context, Int.MIN_VALUE) == Int.MIN_VALUE && resolvedColor != Int.MIN_VALUE) {
                                setTextColor(resolvedColor)
                            }
                        } else {
                            // With an icon, the text is rebuilt as a plain string with icon
                            // markers and icon spans.
                            val finalText = itData.text.toString()
                            val iconColor = if (itData.iconStart.icon.isNotEmpty()) {
                                itData.getIconStartColor(context)
                            } else {
                                itData.getIconEndColor(context)
                            }

                            // Example: start icon only with text "Offer" gives "$  Offer"; both
                            // icons give "$  Offer  $", and the list holds the start icon and then
                            // the end icon, in the same order as the '$' markers.
                            val csBuilder = StringBuilder()

                            ArrayList<String>().apply {
                                val iStart = itData.iconStart.icon
                                val iEnd = itData.iconEnd.icon

                                if (!iStart.isNullOrEmpty()) {
                                    csBuilder.append("$  ")
                                    add(iStart)
                                }

                                csBuilder.append(finalText)

                                if (!iEnd.isNullOrEmpty()) {
                                    csBuilder.append("  $")
                                    add(iEnd)
                                }

                                // One icon color is passed for both icons, so when both are
                                // present the end icon is drawn in the start icon's color.
                                title.setText(
                                    TextIconSupportUtils.applyIconSpansDefault(
                                        context,
                                        csBuilder,
                                        this.toTypedArray(),
                                        null,
                                        null,
                                        getDimenPixelOffset(R.dimen.sushi_textsize_300, context).toFloat(),
                                        iconColor
                                    )
                                )
                            }

                            // Without a type the text appearance falls back to type 13, the same
                            // type used when textData is built from the plain text above.
                            setTextViewType(itData.type ?: 13)
                            setTextColor(itData.getTextColor(context))
                        }

                        // Set in both branches, for either way of drawing the icons.
                        compoundDrawablePadding = getDimenPixelOffset(R.dimen.sushi_spacing_micro, context)

                        setPaddingRelative(
                            getDimenPixelOffset(layoutConfigData.paddingStart, context),
                            getDimenPixelOffset(layoutConfigData.paddingTop, context),
                            getDimenPixelOffset(layoutConfigData.paddingEnd, context),
                            getDimenPixelOffset(layoutConfigData.paddingBottom, context)
                        )

                        // A new LayoutParams is built every bind, so margins and gravity from a
                        // recycled item never carry over; a null widthType or heightType means
                        // WRAP_CONTENT.
                        LinearLayout.LayoutParams(
                            widthType ?: LinearLayout.LayoutParams.WRAP_CONTENT,
                            heightType ?: LinearLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            bottomMargin =  getDimenPixelOffset(layoutConfigData.marginBottom, context)
                            topMargin =  getDimenPixelOffset(layoutConfigData.marginTop, context)
                            marginStart =  getDimenPixelOffset(layoutConfigData.marginStart, context)
                            marginEnd =  getDimenPixelOffset(layoutConfigData.marginEnd, context)
                            gravity = layoutConfigData.layoutGravity
                            layoutParams = this
                        } // PIGGYBACKING ON WIDTH TYPES AND HEIGHT TYPES

                        gravity = layoutConfigData.gravity

                        val ls = textData?.letterSpacing
                        // The stored value is divided by 10 before use as letter spacing in ems,
                        // so 1 becomes 0.1 em; no value resets it to 0 so a recycled view loses
                        // its old spacing.
                        letterSpacing = if (ls != null) ls / 10 else 0f
                    }
                }
            }

            (data.maxLines).let {
                // Int.MIN_VALUE means no line limit was given. maxLines and end ellipsizing are
                // only set otherwise; an earlier bind's limit was cleared above.
                if (it != Int.MIN_VALUE) {
                    maxLines = it
                    ellipsize = TextUtils.TruncateAt.END
                }
            }

            // Reads the holder's rendererData rather than the data argument, which is why setData
            // stores the item before calling bindTitle; with no stored data or no radius the
            // R.dimen.dimen_0 offset is used.
            val cornerRadius = if (rendererData == null || rendererData?.cornerRadiusData == null) {
                context.resources.getDimensionPixelOffset(R.dimen.dimen_0).toFloat()
            } else {
                rendererData!!.cornerRadiusData!!.let {  crs ->
                    floatDpToPx(crs).toFloat()
                }
            }

            // A snippet background color draws a rounded background whose border uses borderColor
            // when it resolves, or the background color itself.
            if (data.snippetBgColour != null) {
                data.snippetBgColour?.getColor(context)?.also { colorBg ->
                    val borderColor = resolveColorData(context, data.borderColor) ?: colorBg

                    rootLayout.setRoundedBackground(
                        bgColor = colorBg,
                        radius = cornerRadius,
                        strokeColor = borderColor,
                        strokeWidth = getDimenPixelOffset(R.dimen.dimen_point_five, context)
                    )
                }
            } else {
                // Without a snippet background color, the container data styles the root instead.
                rootLayout.applyContainerData(
                    containerData = data.containerViewData
                )
            }
        }
    }

    override fun setData(data: Any?) {
        // A null argument returns without touching any view; a non-null value of another type
        // throws ClassCastException from the cast.
        val itemData = data as ZTextViewItemRendererData? ?: return

        // Stored before any binding, because bindTitle, both spans and the click listeners read
        // rendererData.
        rendererData = itemData

        // -- Title -- //
        (itemData.textViewItemData?.text?.suffixButton?.text?.let {
            if (it.isBlank()) null else it
        })?.apply {
            // A non-blank suffix button text draws the title with titleSpan and bypasses
            // bindTitle, so its visibility, line limit, padding and root background steps do not
            // run for this bind.
            ViewUtils2.setTextDataWithSpan(
                title,
                itemData.textViewItemData?.text,
                titleSpan
            )
        } ?: run {
            // Taken when there is no suffix button or its text is blank.
            bindTitle(itemData)
        }

        // -- Subtitle -- //
        (itemData.subtitleTextViewItemData?.text?.suffixButton?.text?.let {
            if (it.isBlank()) null else it
        })?.apply {
            // The suffix-button path always shows the subtitle, whatever the item's visiblity is.
            subtitle.visibility = View.VISIBLE
            ViewUtils2.setTextDataWithSpan(
                subtitle,
                rendererData?.subtitleTextViewItemData?.text,
                subtitleSpan
            )
        } ?: run {

            // && binds tighter than ||, so the subtitle hides when both texts are blank or when
            // visiblity is GONE; example: blank text, textData text "Hi" and visiblity VISIBLE
            // shows the subtitle.
            if (itemData.subtitleTextViewItemData?.text?.text.isNullOrBlank()
                && itemData.subtitleTextViewItemData?.textData?.text.isNullOrBlank()
                || itemData.visiblity == View.GONE
            ) {
                subtitle.visibility = View.GONE
            } else
                itemData.subtitleTextViewItemData?.apply {
                    subtitle.visibility = View.VISIBLE

                    (textData ?: ZTextData.create(
                        type = 13,
                        text = text,
                        colorAttr = textColorAttr,
                        iconStartString = drawableLeft?.code.nullToEmpty(),
                        iconEndString = drawableRight?.code.nullToEmpty()
                    )).also { itData ->
                        subtitle.applyZTextData(
                            data = itData
                        )
                        // Same color fallback as the title: the text data's own color, otherwise
                        // resolvedColor when it is set.
                        if (itData.getTextColor(
                                subtitle.context,
                                Int.MIN_VALUE
                            ) == Int.MIN_VALUE && resolvedColor != Int.MIN_VALUE
                        ) {
                            subtitle.setTextColor(resolvedColor)
                        }

                        subtitle.compoundDrawablePadding = getDimenPixelOffset(R.dimen.sushi_spacing_micro, subtitle.context)

                        // This branch runs only when a suffix button exists with null or blank
                        // text, since non-blank text took the span path; padding and margins are
                        // then all set from R.dimen.dimen_0 and the item's layout config is
                        // ignored.
                        if (itemData.subtitleTextViewItemData?.text?.suffixButton != null) {
                            subtitle.setPaddingRelative(
                                getDimenPixelOffset(R.dimen.dimen_0, subtitle.context),
                                getDimenPixelOffset(R.dimen.dimen_0, subtitle.context),
                                getDimenPixelOffset(R.dimen.dimen_0, subtitle.context),
                                getDimenPixelOffset(R.dimen.dimen_0, subtitle.context)
                            )

                            LinearLayout.LayoutParams(
                                widthType ?: LinearLayout.LayoutParams.WRAP_CONTENT,
                                heightType ?: LinearLayout.LayoutParams.WRAP_CONTENT
                            ).apply {
                                bottomMargin = getDimenPixelOffset(R.dimen.dimen_0, subtitle.context)
                                topMargin = getDimenPixelOffset(R.dimen.dimen_0, subtitle.context)
                                marginStart = getDimenPixelOffset(R.dimen.dimen_0, subtitle.context)
                                marginEnd = getDimenPixelOffset(R.dimen.dimen_0, subtitle.context)
                                gravity = layoutConfigData.layoutGravity
                                subtitle.layoutParams = this
                            }
                        } else {
                            // Without a suffix button, padding and margins come from the
                            // subtitle's layout config.
                            subtitle.setPaddingRelative(
                                getDimenPixelOffset(layoutConfigData.paddingStart, subtitle.context),
                                getDimenPixelOffset(layoutConfigData.paddingTop, subtitle.context),
                                getDimenPixelOffset(layoutConfigData.paddingEnd, subtitle.context),
                                getDimenPixelOffset(layoutConfigData.paddingBottom, subtitle.context)
                            )

                            LinearLayout.LayoutParams(
                                widthType ?: LinearLayout.LayoutParams.WRAP_CONTENT,
                                heightType ?: LinearLayout.LayoutParams.WRAP_CONTENT
                            ).apply {
                                bottomMargin =  getDimenPixelOffset(layoutConfigData.marginBottom, subtitle.context)
                                topMargin =  getDimenPixelOffset(layoutConfigData.marginTop, subtitle.context)
                                marginStart =  getDimenPixelOffset(layoutConfigData.marginStart, subtitle.context)
                                marginEnd =  getDimenPixelOffset(layoutConfigData.marginEnd, subtitle.context)
                                gravity = layoutConfigData.layoutGravity
                                subtitle.layoutParams = this
                            }
                        }

                        subtitle.gravity = layoutConfigData.gravity

                        val ls = textData?.letterSpacing
                        // Same scaling as the title: a stored 2 becomes 0.2 em, and no value
                        // resets it to 0.
                        subtitle.letterSpacing = if (ls != null) ls / 10 else 0f
                    }
                } ?: run {
                subtitle.visibility = View.GONE
            }
        }


        //for arrow related stuff
        itemData.zTriangleData?.apply {
            // The triangle is positioned from the title's start padding, so it lines up with where
            // the title text begins.
            val startMargin = getDimenPixelOffset(itemData.textViewItemData.layoutConfigData.paddingStart, itemView.context)
            val endMargin = 0

            val width = dimensionInterface?.viewportWidth ?: triangleViewportWidth

            // Points at the triangle's middle; example: 16 px start padding and a 20 px width give
            // 26.
            val centreAdjust = startMargin + width / 2

            arrowTriangle.visibility = View.VISIBLE

            // An unresolved color falls back to the theme's themeColor100 attribute.
            val triColor = resolveColorData(arrowTriangle.context, color) ?: ThemeUtils.getColorFromAttr(R.attr.themeColor100, arrowTriangle.context)
            arrowTriangle.setColor(triColor)

            // The anchor fields are reset and then set here for this item's alignment.
            arrowHorizontalAnchor = ConstraintLayout.LayoutParams.UNSET
            arrowVerticalAnchor = ConstraintLayout.LayoutParams.UNSET
            // LEFT and CENTRE anchor the start to root and add marginStart (or half the stepper
            // width) to the start margin; RIGHT anchors the end and puts the sum in the end
            // margin; any other alignment sets no anchor and centreAdjust on both sides.
            val (localStartMargin, localEndMargin) = when (alignment) {
                ZTriangleAlignment.LEFT -> {
                    arrowVerticalAnchor = R.id.root
                    centreAdjust + (layoutConfigData?.marginStart ?: arrowHalfWidth) to endMargin
                }

                ZTriangleAlignment.RIGHT -> {
                    arrowHorizontalAnchor = R.id.root
                    endMargin to (centreAdjust + (layoutConfigData?.marginEnd ?: arrowHalfWidth))
                }

                ZTriangleAlignment.CENTRE -> {
                    arrowVerticalAnchor = R.id.root
                    arrowHorizontalAnchor = R.id.root
                    centreAdjust + (layoutConfigData?.marginStart ?: arrowHalfWidth) to endMargin
                }

                else -> centreAdjust to centreAdjust
            }

            // Margins are set before the layout params are fetched below, so the cast object still
            // carries them when it is set back.
            ViewUtils2.setMargins(
                arrowTriangle,
                start = localStartMargin,
                end = localEndMargin
            )

            (arrowTriangle.layoutParams as ConstraintLayout.LayoutParams).apply {
                // Size falls back to the holder's viewport dimensions for each side separately.
                this.width = itemData.zTriangleData?.dimensionInterface?.viewportWidth ?: triangleViewportWidth
                this.height = itemData.zTriangleData?.dimensionInterface?.viewportHeight ?: triangleViewportHeight

                // The end and start constraints take the horizontal and vertical anchors respectively; UNSET
                // leaves that constraint off.
                endToEnd = arrowHorizontalAnchor
                startToStart = arrowVerticalAnchor
            }.also {
                arrowTriangle.layoutParams = it
            }
        } ?: run {
            // Without triangle data the arrow is hidden, so a recycled holder does not show the
            // previous item's arrow.
            arrowTriangle.visibility = View.GONE
        }


        // right icon
        rightIcon.setIconData(itemData.rightIconData)

        // resolve padding
        rendererData?.let {
            // snippetPaddingConfig takes precedence and itemSpacing is read only when it is null;
            // each side left null keeps the root's current padding, so a config with only top 8
            // changes only the top padding, to 8 dp in pixels.
            rootLayout.apply {
                it.snippetPaddingConfig?.let { padding ->
                    setPadding(
                        padding.leftPadding?.dpToPx() ?: paddingStart,
                        padding.topPadding?.dpToPx() ?: paddingTop,
                        padding.rightPadding?.dpToPx() ?: paddingEnd,
                        padding.bottomPadding?.dpToPx() ?: paddingBottom
                    )

                } ?: it.itemSpacing?.let { spacing ->
                    setPadding(
                        spacing.start?.dpToPx() ?: paddingStart,
                        spacing.top?.dpToPx() ?: paddingTop,
                        spacing.end?.dpToPx() ?: paddingEnd,
                        spacing.bottom?.dpToPx() ?: paddingBottom
                    )
                }
            }
        }

    }

    /**
     * Within this holder only onSuffixButtonClicked is called directly, from the two spans; the
     * other callbacks receive the clicked view and the bound item data.
     */
    interface TextSnippetActionListener : SuffixButtonClickListener {
        fun onRightIconClicked(view: View, data: ZTextViewItemRendererData?)
        fun onTextClicked(view: View, data: ZTextViewItemRendererData?)
        fun onTextParentClicked(view: View, data: ZTextViewItemRendererData?)
    }
}
