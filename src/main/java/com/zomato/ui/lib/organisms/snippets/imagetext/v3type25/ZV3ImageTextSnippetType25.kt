/*
 * A ConstraintLayout card that inflates a fixed layout and binds a ZV3ImageTextSnippetDataType25
 * into a title, two subtitles, a top image with its own title, a right icon and an optional
 * dropdown. It also styles its own background, stroke, corner radius, elevation and shimmer
 * overlay. setData stores the data and computes cornerRadius and backgroundColor first, because
 * updateSelectionStyle reads both fields together with snippetData. Taps on the card and on the
 * dropdown go to ZV3ImageTextSnippetClickListener, while tooltips and the selected dropdown option
 * are reported through interaction. Margins and paddings are chosen from the data's size string
 * after the text is bound, since they depend on which views ended up visible.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type25

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.BucketData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.TooltipHandler
import com.zomato.ui.lib.utils.ImageUtils

class ZV3ImageTextSnippetType25 @JvmOverloads constructor(
    ctx: Context, set: AttributeSet? = null, defStyleAttr: Int = 0,
    val interaction: ZV3ImageTextSnippetCallback? = null
) : ConstraintLayout(ctx, set, defStyleAttr), DataBindable<ZV3ImageTextSnippetDataType25>, TooltipHandler {
    /**
     * The last bound data. It is written back to as well as read: updateSelectionStyle sets its
     * isSelected flag, and setData sets its id from the chosen dropdown option.
     */
    var snippetData: ZV3ImageTextSnippetDataType25? = null

    /**
     * Recomputed on every setData call, from the data's dp value or dimen_12, before the null-data
     * check returns.
     */
    var cornerRadius: Float = context.resources.getDimension(R.dimen.dimen_12)
    val paddingHorizontal = context.resources.getDimensionPixelOffset(R.dimen.dimen_18)

    /**
     * Transparent until setData runs. It becomes the surface-secondary token colour (or white)
     * only when the data has an elevation. It is the fill for the unselected state and the
     * fallback fill for the selected state.
     */
    @JvmField
    var backgroundColor: Int = context.resources.getColor(R.color.color_transparent)
    val defaultStrokeWidth = context.resources.getDimensionPixelOffset(R.dimen.corner_stroke_one)
    /**
     * Width-to-height multiplier for the top image when the data gives no aspect ratio. For
     * example, if dimen_16 resolved to 40 px, the image would be 195 px wide.
     */
    val defaultAspectRatio = 4.875f
    val imageSize = context.resources.getDimensionPixelOffset(R.dimen.size_100)
    val defaultMargin = context.resources.getDimensionPixelOffset(R.dimen.dimen_10)

    val titleView: ZTextView?
    val subtitleView: ZTextView?
    val subtitle2View: ZTextView?
    val dropdownView: ZTextView?
    val topImageView: ZRoundedImageView?
    val topTitleView: ZTextView?
    val rightIconView: ZIconFontTextView?

    init {
        // Attaches the children to this layout, so the findViewById calls below only work after
        // this call.
        LayoutInflater.from(context).inflate(R.layout.layout_v3_image_text_snippet_type_25, this, true)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        subtitle2View = findViewById(R.id.subtitle2)
        dropdownView = findViewById(R.id.dropdown)
        topImageView = findViewById(R.id.top_image)
        topTitleView = findViewById(R.id.top_title)
        rightIconView = findViewById(R.id.right_icon)
        // The card and the dropdown share one listener class and are told apart by the index
        // argument, 0 or 1.
        setOnClickListener(ZV3ImageTextSnippetClickListener(this, 0))
        dropdownView?.setOnClickListener(ZV3ImageTextSnippetClickListener(this, 1))

        ViewUtils2.setRippleBackground(this, ContextCompat.getColor(context, R.color.color_transparent), ContextCompat.getColor(context, R.color.sushi_grey_400))

        subtitle2View?.compoundDrawablePadding = AtomicLibInit.getDimensionSize(R.dimen.sushi_spacing_micro)
    }

    /**
     * Inactive data wins over the selection flag, so an inactive snippet with isSelected true
     * still gets grey_100 fill and stroke, and its flag is left untouched. A null isSelected falls
     * to the unselected branch, which writes false back into the data. In every branch, the data's
     * dp stroke width is converted to px, or defaultStrokeWidth is used.
     */
    fun updateSelectionStyle(isSelected: Boolean?) {
        val isInactive = snippetData?.isInactive ?: false
        if (isInactive) {
            val bgColor = ViewUtils2.resolveColor(getContext(), snippetData?.snippetBgColor) ?: getContext().resources.getColor(R.color.sushi_grey_100)
            val strokeColor = ViewUtils2.resolveColor(getContext(), snippetData?.borderColor) ?: getContext().resources.getColor(R.color.sushi_grey_100)
            ViewUtils2.setBackgroundWithStroke(this, bgColor, cornerRadius, strokeColor, snippetData?.strokeWidth?.let { ViewUtils2.dpToPx(it) } ?: defaultStrokeWidth)
        } else if (isSelected == true) {
            snippetData?.isSelected = true
            val bgColor = ViewUtils2.resolveColor(getContext(), snippetData?.snippetBgColor) ?: backgroundColor
            val strokeColor = ViewUtils2.resolveColor(getContext(), snippetData?.borderColor) ?: getContext().resources.getColor(R.color.sushi_red_500)
            ViewUtils2.setBackgroundWithStroke(this, bgColor, cornerRadius, strokeColor, snippetData?.strokeWidth?.let { ViewUtils2.dpToPx(it) } ?: defaultStrokeWidth)
        } else {
            snippetData?.isSelected = false
            val strokeColor = ViewUtils2.resolveColor(getContext(), snippetData?.unSelectedBorderColor) ?: getContext().resources.getColor(R.color.sushi_grey_200)
            // The unselected state ignores snippetBgColor and always fills with backgroundColor.
            ViewUtils2.setBackgroundWithStroke(this, backgroundColor, cornerRadius, strokeColor, snippetData?.strokeWidth?.let { ViewUtils2.dpToPx(it) } ?: defaultStrokeWidth)
        }
    }

    override fun showTooltip(data: TooltipActionData, radius: Int, view: View?) {
        return
    }

    override fun setData(data: ZV3ImageTextSnippetDataType25?) {
        snippetData = data
        // When data is null, only the radius is reset. The early return then leaves every child
        // view showing whatever the previous bind put there.
        cornerRadius = data?.cornerRadius?.let { ViewUtils2.dpToPx(it).toFloat() } ?: resources.getDimension(R.dimen.dimen_12)
        if (snippetData == null) {
            return
        }

        ViewUtils2.applyCornerRadius(0, cornerRadius, this)
        // Must be assigned before updateSelectionStyle runs further down, because that method
        // reads this field as a fill colour.
        backgroundColor = if (snippetData?.elevation != null) ViewUtils2.resolveColor(context,  ColorData(bucket = BucketData(ColorToken.COLOR_SURFACE_SECONDARY)))
                ?: resources.getColor(R.color.sushi_white) else resources.getColor(R.color.color_transparent)


        //Start Shimmer
        val startShimmer = snippetData?.startShimmer ?: false
        // The shimmer drawable is sized to the view's current drawing rect. The overlay is cleared
        // first so that repeated binds never stack shimmers, and the card stops taking clicks
        // while it shimmers.
        if (startShimmer) {
            val drawingRect = Rect()
            getDrawingRect(drawingRect)
            val shimmerDrawableMediumGrey = ImageUtils.getShimmerDrawable(ViewUtils2.getColorFromToken(context, ColorToken.COLOR_SURFACE_INSET_INTENSE), ViewUtils2.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY))
            shimmerDrawableMediumGrey.setBounds(drawingRect)
            overlay.clear()
            overlay.add(shimmerDrawableMediumGrey)
            shimmerDrawableMediumGrey.startShimmer()
            setClickable(false)
        } else {
            // Removes a shimmer left by an earlier bind, so a reused view becomes clickable and
            // unobscured again.
            overlay.clear()
            setClickable(true)
        }

        updateSelectionStyle(snippetData?.isSelected)

        ViewUtils2.setTextData(titleView, ZTextData.Companion.create(13, data?.titleData, colorId = R.color.sushi_grey_900))
        // When the data gives no alignment, the text is centred, and the same rule applies to both
        // subtitles.
        titleView?.gravity = ViewUtils2.getGravityFromAlignment(snippetData?.titleData?.alignment ?: "center")

        ViewUtils2.setTextData(subtitleView, ZTextData.Companion.create(11, data?.subtitleData, colorId = R.color.sushi_grey_500))
        subtitleView?.gravity = ViewUtils2.getGravityFromAlignment(snippetData?.subtitleData?.alignment ?: "center")

        ViewUtils2.setTextData(subtitle2View, ZTextData.Companion.create(11, data?.subtitle2Data, colorId = R.color.sushi_grey_600))
        subtitle2View?.gravity = ViewUtils2.getGravityFromAlignment(snippetData?.subtitle2Data?.alignment ?: "center")

        ViewUtils2.setIconData(rightIconView, data?.rightIcon)

        topImageView?.apply {
            val topImageData = snippetData?.topImage
            // The height is fixed by the layout, and the width is dimen_16 times the aspect ratio,
            // cut down to an Int.
            layoutParams?.width = (context.resources.getDimensionPixelOffset(R.dimen.dimen_16).toFloat() * (topImageData?.aspectRatio ?: defaultAspectRatio))
                    .toInt()
            ViewUtils2.setImageData(this, topImageData, null)
        }

        topTitleView?.apply {
            ViewUtils2.setTextData(this, ZTextData.Companion.create(10, snippetData?.topTitle, colorId = R.color.sushi_white))
        }

        ViewUtils2.setViewElevation(this, snippetData?.elevation?.let { ViewUtils2.dpToPxFloat(it) } ?: 0.0f, null, null)
        // A fresh view id is generated on every bind and passed to showTooltip, so the tooltip
        // anchors to this card.
        id = ViewCompat.generateViewId()
        snippetData?.tooltipData?.let {
            interaction?.showTooltip(it, id, null)
        }

        // The dropdown shows the currently selected radio option
        val dropdownData = snippetData?.interactiveSnippetData
        val dropdownItemData = dropdownData?.radioDropdownObject
        // The dropdown is shown only when both the interactive data and its radio object exist.
        // Otherwise it is hidden, which also changes the title margin computed below.
        if (dropdownData != null && dropdownItemData != null) {
            if (dropdownView != null) {
                ViewUtils2.setTextData(dropdownView, ZTextData.Companion.create(11, snippetData?.interactiveSnippetData?.title, colorId = R.color.sushi_grey_600, iconEndString = snippetData?.interactiveSnippetData?.rightIcon?.code ?: ""))
                ViewUtils2.setBackgroundWithStroke(dropdownView, ViewUtils2.resolveColor(context, dropdownItemData.bgColor)
                        ?: ViewUtils2.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY), resources.getDimensionPixelOffset(R.dimen.size_8).toFloat(), ViewUtils2.resolveColor(context,dropdownItemData.borderColor) ?: ContextCompat.getColor(context, R.color.sushi_grey_300), resources.getDimensionPixelOffset(R.dimen.dimen_point_five))
                // The first option marked selected replaces the dropdown text and copies its id
                // into the snippet data. Its text colour defaults to grey 800. If the snippet
                // itself is selected, the click callback fires during binding, without any tap.
                val selectedItem = dropdownItemData.options?.find { item -> item.isSelected == true }
                if (selectedItem != null) {
                    dropdownView.text = selectedItem.title?.text
                    ViewUtils2.resolveColor(context, selectedItem.title?.color
                            ?: ColorData("grey", "800"))?.let { dropdownView.setTextColor(it) }
                    snippetData?.id = selectedItem.id
                    if (snippetData?.isSelected == true)
                        interaction?.onZV3ImageTextSnippetType25Clicked(snippetData)
                }
            }
        } else dropdownView?.visibility = View.GONE

        // Chosen in order. Small with a subtitle gives macro, small alone gives extra, extra_small
        // gives base, and any other size or null gives dimen_18. For example, size "small" with
        // null subtitleData yields sushi_spacing_extra.
        val paddingTitleBottom = if (snippetData?.size == "small" && snippetData?.subtitleData != null) R.dimen.sushi_spacing_macro else if (snippetData?.size == "small") R.dimen.sushi_spacing_extra else if (snippetData?.size == "extra_small") R.dimen.sushi_spacing_base else R.dimen.dimen_18
        // The horizontal side spacing shared by the title, subtitles and dropdown: size_8 for
        // small, base for extra_small, and extra for anything else.
        val paddingTopBottom = if (snippetData?.size == "small") R.dimen.size_8 else if (snippetData?.size == "extra_small") R.dimen.sushi_spacing_base else R.dimen.sushi_spacing_extra

        titleView?.let {
            ViewUtils2.setPaddingDimens(it, paddingTopBottom, paddingTitleBottom, paddingTopBottom)
            it.layoutParams = (it.layoutParams as? LayoutParams)?.apply {
                // The title keeps the smaller bottom margin only when the dropdown is the only
                // visible view below it; visibility is read after setTextData, so it reflects this
                // bind's data.
                this.bottomMargin = if (subtitleView?.isVisible == false && subtitle2View?.isVisible == false && (dropdownView?.isVisible
                                ?: false)) it.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini) else it.resources.getDimensionPixelOffset(paddingTitleBottom)
            }
        }

        subtitleView?.let {
            // A second subtitle pulls this one's bottom margin down to femto, so the two lines sit
            // close together.
            val bottomPadding = if (subtitle2View?.isVisible == true) R.dimen.sushi_spacing_femto else paddingTitleBottom
            // Top margin precedence is shouldRemoveSubtitleMargin first, then size small, both
            // giving femto. Every other case gets macro.
            ViewUtils2.setMarginDimens(it, paddingTopBottom, if (snippetData?.shouldRemoveSubtitleMargin == true) R.dimen.sushi_spacing_femto else if (snippetData?.size == "small") R.dimen.sushi_spacing_femto else R.dimen.sushi_spacing_macro, paddingTopBottom, bottomPadding)
        }

        subtitle2View?.let {
            // Small cards keep the second subtitle tight to the line above it with femto, and all
            // other sizes use micro.
            val topPadding = if (snippetData?.size == "small") R.dimen.sushi_spacing_femto else R.dimen.sushi_spacing_micro
            ViewUtils2.setMarginDimens(it, paddingTopBottom, topPadding, paddingTopBottom, paddingTitleBottom)
        }

        dropdownView?.let {
            // The same size rule as the second subtitle. The bottom margin reuses
            // paddingTitleBottom, so the card's last row ends with the same spacing as the title.
            val topPadding = if (snippetData?.size == "small") R.dimen.sushi_spacing_femto else R.dimen.sushi_spacing_micro
            ViewUtils2.setMarginDimens(it, paddingTopBottom, topPadding, paddingTopBottom, paddingTitleBottom)
        }
    }

    companion object {
        const val UNSET_VALUE = 0
    }
}
