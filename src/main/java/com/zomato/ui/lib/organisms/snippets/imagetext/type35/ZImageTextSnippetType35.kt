/*
 * Shows a horizontal card with a title, subtitle, main image, bottom image and right icon. The
 * layout is inflated once in init, and setData fills it from an ImageTextSnippetDataType35.
 * setData binds the images and texts first, then wires the click to the interaction callback and
 * dims the card when it is inactive. Last, it derives the corner radius, stroke width, background,
 * margins and padding from the same data. The bound data and the derived stroke width are kept in
 * snippetData and strokeWidth, and a null data leaves the view exactly as it was last bound.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type35

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.applyTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.clipToRoundedOutline
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getDimenPx
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setGradientBackground
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setMarginsPx
import com.zomato.ui.atomiclib.utils.setMarginsRes
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.setViewAlpha
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.helper.CornerType
import com.zomato.ui.lib.utils.ImageUtils

/**
 * interaction is read only when a click fires, so it can be assigned after setData has run.
 */
class ZImageTextSnippetType35 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    var interaction: ImageTextSnippetType35Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes),
    DataBindable<ImageTextSnippetDataType35> {

    /**
     * Border stroke in pixels, used whenever the bound data gives no strokeWidth.
     */
    val defaultStrokeWidth: Int =
        context.resources.getDimensionPixelOffset(R.dimen.stepper_stroke_width)
    /**
     * These spacings are resolved to pixels once at construction and give the main image its
     * uneven corners in setData.
     */
    val femtoSpacing: Float =
        context.resources.getDimension(R.dimen.sushi_spacing_femto)
    val miniSpacing: Float = context.resources.getDimension(R.dimen.sushi_spacing_mini)
    val extraSpacing: Float = context.resources.getDimension(R.dimen.sushi_spacing_extra)

    var ready: Boolean = true

    val titleView: ZTextView
    val subtitleView: ZTextView
    val imageView: ZRoundedImageView
    val bottomImageView: ZRoundedImageView
    val rightIconView: ZIconFontTextView
    var snippetData: ImageTextSnippetDataType35? = null
    var strokeWidth = defaultStrokeWidth

    init {
        // Inflating with this as the root attaches the layout's children directly, so the lookups
        // below find the inflated child views.
        val view = inflate(context, R.layout.layout_image_text_snippet_type_35, this)
        titleView = view.findViewById(R.id.bannerTitle)
        subtitleView = view.findViewById(R.id.subtitle)
        // Sets the gap between the title text and any compound drawables on it.
        titleView.compoundDrawablePadding = getDimenPx(R.dimen.sushi_spacing_macro, getContext())
        imageView = view.findViewById(R.id.image)
        bottomImageView = view.findViewById(R.id.bottom_image)
        rightIconView = view.findViewById(R.id.rightIcon)
        orientation = LinearLayout.HORIZONTAL
        // With clipChildren off, children may draw outside this view's bounds.
        clipChildren = false
    }

    override fun setData(data: ImageTextSnippetDataType35?) {
        // Nothing is reset on null, so a recycled view keeps its previous content.
        data ?: return

        setImageData(imageView, data.imageData, null)
        setImageData(bottomImageView, data.bottomImageData, null)

        rightIconView.setIconData(
            data.rightIcon,
            defaultColor = ContextCompat.getColor(context, R.color.sushi_red_500)
        )

        // The corner radii are applied only when imageData is present; otherwise the image keeps
        // whatever radius it had before.
        data.imageData?.also {
            ImageUtils.setImageCornerRadius(
                it,
                imageView,
                topLeft = femtoSpacing,
                topRight = miniSpacing,
                bottomRight = extraSpacing,
                bottomLeft = femtoSpacing
            )
        }

        setTextData(
            titleView, ZTextData.create(
                22,
                data.titleData,
                prefixText = data.titleData?.prefixText,
                suffixText = data.titleData?.suffixText,
                textColorAttr = R.attr.color_text_default,
                maxLines = 2
            )
        )

        subtitleView.applyTextData(
            ZTextData.create(
                11,
                data.subtitleData,
                textColorRes = R.color.sushi_grey_300
            )
        )

        // The click listener goes on this view, and isInactive below can then clear its
        // clickability. Without a clickAction the old listener is removed.
        if (data.clickAction != null) {
            isClickable = true
            setOnClickListener { interaction?.onImageTextSnippetType35Click(data) }
        } else {
            setOnClickListener(null)
            isClickable = false
        }

        // This runs after the click block, so its isClickable value wins: an inactive card is
        // unclickable at 0.3 alpha, and an active one is clickable at full alpha even without a
        // clickAction.
        if (data.isInactive == true) {
            isClickable = false
            setViewAlpha(this, 0.3f, null)
        } else {
            isClickable = true
            setViewAlpha(this, 1.0f, null)
        }

        // Stored first because the radius, stroke, background and margin steps below all read the
        // data back through snippetData.
        snippetData = data
        // A custom radius is used only for ROUNDED cards that set cornerRadius; for example, a
        // cornerRadius of 8 at density 2 gives 16 px. Every other case falls back to
        // corner_radius_base.
        val radius =
            if (data.cornerType == CornerType.ROUNDED) {
                snippetData?.cornerRadius?.let {
                    dpToPx(it)
                } ?: resources.getDimensionPixelOffset(R.dimen.corner_radius_base)
            } else {
                resources.getDimensionPixelOffset(R.dimen.corner_radius_base)
            }.toFloat()
        // A strokeWidth given in dp is converted to pixels and kept in the field; without one, the
        // field returns to defaultStrokeWidth.
        strokeWidth = snippetData?.strokeWidth?.let {
            dpToPx(it)
        } ?: defaultStrokeWidth
        val gradientData = snippetData?.gradientColorData
        // snippetData is already non-null here, so this branch runs only when gradientColorData is
        // null.
        if (snippetData == null || gradientData == null) {
            snippetData?.let { snippetData ->
                if (snippetData.snippetBg != null) {
                    // Both the fill and the border colour fall back to grey 100 when the let
                    // yields no colour. Without a snippetBg, the background is cleared instead.
                    ViewUtils2.setRoundedBackground(
                        this,
                        context?.let { resolveColor(it, snippetData.snippetBg) } ?: ContextCompat.getColor(
                            getContext(),
                            R.color.sushi_grey_100
                        ),
                        radius,
                        context?.let {
                            resolveColor(
                                it,
                                snippetData.borderColor
                            )
                        } ?: ContextCompat.getColor(getContext(), R.color.sushi_grey_100),
                        strokeWidth,
                        null
                    )
                } else {
                    background = null
                }
            } ?: run { background = null }
        } else { // have gradient data
            // On the gradient path the fill always uses corner_radius_base, while the outline clip
            // uses the derived radius. No border stroke is drawn on this path.
            setGradientBackground(
                gradientData,
                orientation = GradientDrawable.Orientation.LEFT_RIGHT,
                radius = resources.getDimension(R.dimen.corner_radius_base)
            )
            clipToRoundedOutline(0, radius, this)
        }

        // Set Margins
        val pageSidePadding = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
        val macroPadding = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
        val femtoPadding = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
        val horizontalMargin = snippetData?.horizontalMargin
        // A horizontalMargin is taken in dp, converted to pixels and applied to the main image,
        // the title and the bottom image. Otherwise those views get their fixed spacing resources.
        if (snippetData != null && horizontalMargin != null) {
            val floatHorizontalMargin = horizontalMargin.toFloat()
            imageView.setMarginsPx(dpToPx(floatHorizontalMargin))
            titleView.setMarginsPx(dpToPx(floatHorizontalMargin))
            bottomImageView.setMarginsPx(dpToPx(floatHorizontalMargin))
            // The verticalMargin step below sets the padding again, so the final padding depends
            // only on verticalMargin.
            setPadding(femtoPadding, femtoPadding, femtoPadding, femtoPadding)
        } else {
            imageView.setMarginsRes(R.dimen.sushi_spacing_femto)
            titleView.setMarginsRes(R.dimen.sushi_spacing_mini)
            bottomImageView.setMarginsRes(R.dimen.sushi_spacing_mini)
            setPadding(macroPadding, pageSidePadding, pageSidePadding, pageSidePadding)
        }

        // A verticalMargin in dp becomes top and bottom margins on the card itself, with femto
        // padding on all sides. Without one, femto margins are used, with macro padding on the
        // left and page-side padding elsewhere.
        snippetData?.verticalMargin?.let {
            val floatVerticalMargin = it.toFloat()
            setMarginsPx(
                top = dpToPx(floatVerticalMargin),
                bottom = dpToPx(floatVerticalMargin)
            )
            setPadding(femtoPadding, femtoPadding, femtoPadding, femtoPadding)
        } ?: run {
            setMarginsRes(top = R.dimen.sushi_spacing_femto, bottom = R.dimen.sushi_spacing_femto)
            setPadding(macroPadding, pageSidePadding, pageSidePadding, pageSidePadding)
        }
    }
}
