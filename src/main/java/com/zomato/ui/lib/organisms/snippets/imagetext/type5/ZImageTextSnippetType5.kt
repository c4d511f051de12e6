/*
 * Builds a card view that layers a rounded image, an optional bottom-right overlay icon, an
 * optional top-end icon on its own container, and a bottom-anchored column of title, separator and
 * subtitle. The constructor creates the whole view tree once, and setData only shows, hides and
 * styles those children from an ImageTextSnippetDataType5. setData hands image, selection and
 * foreground work to setSelectionIfCheckable, which stores the data in snippetData. setData then
 * reads its border, spacing and separator flags from snippetData, so that call must come first or
 * the previous item's values would be used.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type5

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.BucketData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.viewpager.viewholder.ViewHolderInvoker
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.ViewVisibilityUtils

/**
 * Children are added in the order image, overlay icon, top-end container, text column, so each
 * later child draws over the earlier ones.
 */
class ZImageTextSnippetType5 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    interactionListener: ImageTextSnippetType5Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<ImageTextSnippetDataType5> {

    companion object

    /**
     * Holds the last non-null data bound through setSelectionIfCheckable or setData, and stays
     * null until the first bind.
     */
    var snippetData: ImageTextSnippetDataType5? = null

    /**
     * Set once from the constructor argument in init.
     */
    var interaction: ImageTextSnippetType5Interaction?

    val imageView = ZRoundedImageView(context)

    val titleView = ZTextView(context)

    val subtitleView = ZTextView(context)

    val overlayIconView = ZIconFontTextView(context)

    val topRightIconView = ZIconFontTextView(context)

    val topRightContainer = FrameLayout(context)

    val separator = View(context)

    /**
     * Base spacing in pixels, used for the text margins and as the corner radius of the top-end
     * container.
     */
    private val spacing = ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_base, context)

    val linearLayout = LinearLayout(context)

    init {
        this.interaction = interactionListener
        // A click on the card itself is sent with tag 0, while setData decides through isClickable
        // whether clicks are accepted at all.
        setOnClickListener(ImageTextType5ClickListener(this, 0))
        // Adds the press-scale animation by default, and setData removes it for checkable items.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        imageView.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        imageView.setCornerRadius(imageView.resources.getDimension(R.dimen.sushi_spacing_base))
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        // Matches the 0.84 ratio that setSelectionIfCheckable passes to setImageData, so the image
        // size does not change when data is bound.
        imageView.aspectRatio = 0.84f
        addView(imageView)
        topRightContainer.setBackgroundResource(R.drawable.gradient_top_right_drawable)
        val frameParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val endMargin = overlayIconView.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
        val bottomMargin = overlayIconView.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
        frameParams.setMargins(0, 0, endMargin, bottomMargin)
        // Placing the check icon in the image's bottom-right corner.
        frameParams.gravity = Gravity.BOTTOM or Gravity.RIGHT
        overlayIconView.layoutParams = frameParams
        overlayIconView.setTextColor(overlayIconView.context.resources.getColor(R.color.sushi_white))
        addView(overlayIconView)
        val topRightParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Placing the icon container in the top-end corner.
        topRightParams.gravity = Gravity.TOP or Gravity.END
        topRightContainer.layoutParams = topRightParams
        topRightContainer.setBackgroundResource(R.drawable.gradient_top_right_drawable)
        // The larger start and bottom padding pushes the icon into the top-end corner of the
        // container.
        topRightContainer.setPadding(topRightContainer.resources.getDimensionPixelSize(R.dimen.size_20), topRightContainer.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro), topRightContainer.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro), topRightContainer.resources.getDimensionPixelSize(R.dimen.size_20))
        // A click on the top-end container is sent with tag 1, separate from the card's tag 0.
        ViewUtils2.setClickListenerWithProvider(topRightContainer, ViewHolderInvoker(this, 24), ImageTextType5ClickListener(this, 1))
        ViewUtils2.setRoundedCorners(0, spacing.toFloat(), topRightContainer)
        topRightIconView.setLayoutParams(FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        topRightIconView.setTextColor(ContextCompat.getColor(topRightIconView.getContext(), R.color.sushi_black))
        topRightContainer.addView(topRightIconView)
        addView(topRightContainer)
        linearLayout.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            // The start margin is small because the title and subtitle each add their own start
            // margin of spacing.
            setMargins(getResources().getDimensionPixelSize(R.dimen.sushi_spacing_femto), spacing, spacing, spacing)
            // Anchoring the text block to the bottom of the image.
            gravity = Gravity.BOTTOM
        }
        linearLayout.orientation = LinearLayout.VERTICAL
        linearLayout.clipChildren = false
        linearLayout.clipToPadding = false
        // The order of these calls sets the vertical order inside the column: title, then
        // separator, then subtitle.
        setTitleView(linearLayout)
        setSeparator(linearLayout)
        setDescription(linearLayout)
        addView(linearLayout)
    }

    /**
     * Sets the subtitle's default style (type 12, grey 300), which setData applies again for each
     * item.
     */
    private fun setDescription(parent: LinearLayout) {
        subtitleView.setTextColor(ContextCompat.getColor(subtitleView.getContext(), R.color.sushi_grey_300))
        subtitleView.setTextViewType(12)
        subtitleView.compoundDrawablePadding = ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_micro, subtitleView.context)
        parent.addView(subtitleView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            setMarginStart(spacing)
        })
    }

    private fun setSeparator(parent: LinearLayout) {
        val view = separator.apply {
            // Fills the line with white at full, 0.7 and 0.3 transparency, with every corner
            // radius set to 1.
            ViewVisibilityUtils.applyGradient(
                this, GradientColorData(
                    colors = listOf(
                        ColorData("white", "500", null, null, transparency = null, null, null, null, null),
                        ColorData("white", "500", null, null, null, 0.7, null, null, null),
                        ColorData("white", "500", null, null, null, 0.3, null, null, null)
                    )
                ),
                floatArrayOf(1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f),
                resources.getColor(R.color.color_transparent), getResources().getDimensionPixelSize(R.dimen.sushi_spacing_femto))
        }
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            // Overrides the WRAP_CONTENT height with the dimen_point_five dimension, so the
            // separator is a thin full-width line.
            height = getResources().getDimensionPixelSize(R.dimen.dimen_point_five)
        }
        view.apply {
            // This alpha multiplies with the gradient's own transparency, so the faintest stop
            // shows at about 0.4 × 0.3.
            alpha = 0.4f
            layoutParams = params
            ViewUtils2.setPadding(this, ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_femto, context), ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_macro, context), ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_femto, context), ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_macro, context))
        }
        parent.addView(view, params)
        invalidate()
    }

    private fun setTitleView(parent: LinearLayout) {
        titleView.setTextColor(ContextCompat.getColor(titleView.getContext(), R.color.sushi_white))
        titleView.setTextViewType(25)
        parent.addView(titleView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            setMarginStart(spacing)
        })
    }

    /**
     * The overlay icon is shown only when imageData is present and the item is both selected and
     * checkable. It uses the data's overlay icon or a built-in white icon of loose size. Because
     * the method is public and null-safe, it can also refresh the selection state without a full
     * setData.
     */
    fun setSelectionIfCheckable(data: ImageTextSnippetDataType5?) {
        data ?: return

        val imageData = data.imageData
        if (imageData != null && data.isSelected && data.checkable) {
            val iconData: IconData =
                imageData.overlayIcon
                    ?: IconData(
                        _code = "e93b",
                        size = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_loose),
                        color = ColorData("white", "500"))
            overlayIconView.visibility = VISIBLE
            ViewUtils2.setIconData(overlayIconView, iconData)
        } else {
            overlayIconView.visibility = GONE
        }

        // A cornerRadius of 12 becomes floatDpToPx(12) pixels, and a null value falls back to the
        // base spacing dimension.
        imageView.setCornerRadius(data.cornerRadius?.let { ViewUtils2.floatDpToPx(it).toFloat() } ?: imageView.resources.getDimension(R.dimen.sushi_spacing_base))
        ViewUtils2.setImageData(imageView, data.imageData, 0.84f)

        // A gradient from the data replaces the default foreground, and the image corners are
        // rounded again with the base radius.
        data.gradient?.let { gradient ->
            imageView.foreground = gradient.getLinearGradientColorDrawable(context)
            val margin = resources.getDimension(R.dimen.sushi_spacing_base)
            ViewUtils2.setRoundedCorners(resources.getDimensionPixelOffset(R.dimen.dimen_0), margin, imageView)
        } ?: run {
            // Without a data gradient, the bottom gradient is drawn whenever text or the overlay
            // icon will appear over the image, and the foreground is cleared otherwise.
            if (data.titleData != null || data.subtitleData != null || (data.checkable && data.isSelected)) {
                imageView.foreground = context.getDrawable(R.drawable.gradient_bottom_rounded)
            } else {
                imageView.foreground = null
            }
        }
        snippetData = data
    }

    /**
     * Sets the data to the view (required)
     * @param data - Data object for [ImageTextSnippetDataType5]
     */
    override fun setData(data: ImageTextSnippetDataType5?) {
        // Null data leaves the view showing whatever it showed before.
        data ?: return

        // The card accepts clicks only if it has a click action or is checkable.
        isClickable = data.clickAction != null || data.checkable

        data.noOfItemsPerScreen?.let {
            // Sizes the card from the number of items per screen (for example 2.5). A height of
            // Int.MIN_VALUE means no height was given and maps to -2, which is WRAP_CONTENT.
            ViewLayoutUtils.setViewSize(this, it.toFloat(), 2, height = if (data.height != Int.MIN_VALUE) data.height else -2)
        }

        // Both branches set the animator, so a reused view never keeps the setting from a previous
        // item.
        if (data.checkable) stateListAnimator = null else stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)

        //Title data
        ViewUtils2.applyData(titleView, ZTextData.create(type = 25, textData = data.titleData, textColor = R.color.sushi_white))
        // The same alignment sets the text gravity inside the view and the view's layout gravity
        // inside the column.
        titleView.gravity = ViewUtils2.getTextLayoutGravity(data.titleData?.alignment)
        ViewUtils2.setLayoutGravity(ViewUtils2.getTextLayoutGravity(data.titleData?.alignment), titleView)

        //Sub title data
        ViewUtils2.applyData(subtitleView, ZTextData.create(type = 12, textData = data.subtitleData, textColor = R.color.sushi_grey_300))

        //Top right icon
        data.topRightIcon?.let {
            ViewUtils2.setIconData(topRightIconView, it)
            topRightIconView.visibility = VISIBLE
            topRightContainer.visibility = VISIBLE
            // Only an explicit true removes the gradient, while null or false put it back in case
            // an earlier bind removed it.
            if (data.shouldRemoveTopGradient == true) {
                topRightContainer.background = null
            } else {
                topRightContainer.setBackgroundResource(R.drawable.gradient_top_right_drawable)
            }
        } ?: run {
            topRightIconView.visibility = GONE
            topRightContainer.visibility = GONE
        }
        subtitleView.gravity = ViewUtils2.getTextLayoutGravity(data.subtitleData?.alignment)
        ViewUtils2.setLayoutGravity(ViewUtils2.getTextLayoutGravity(data.subtitleData?.alignment), subtitleView)

        //Image data
        setSelectionIfCheckable(data)

        // A border radius of 8 becomes dpToPxFloat(8) pixels, and with no border radius the base
        // spacing dimension is used.
        val radius = snippetData?.let { it.border?.radius?.let { r -> ViewUtils2.dpToPxFloat(r) } }
            ?: getResources().getDimension(R.dimen.sushi_spacing_base)
        val shouldApplyStroke = snippetData?.let { it.border != null } ?: false

        // A stroke is drawn only when a border exists. Its fill uses the primary background token,
        // its colour is the first border colour or the moderate border token, and its width is
        // border.width in dp or 1 dp. The image and top-end container are then rounded to the same
        // radius so they sit inside the stroke.
        if (shouldApplyStroke) {
            ViewVisibilityUtils.applyGradient(this, GradientColorData(listOf(ColorData("white", "500", bucketData = BucketData(ColorToken.COLOR_BACKGROUND_PRIMARY)))), floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius),
                ViewUtils2.getColorFromData(context, snippetData?.border?.colors?.firstOrNull()) ?: ViewUtils2.getColorFromToken(getContext(), ColorToken.COLOR_BORDER_MODERATE), snippetData?.border?.width?.let { ViewUtils2.floatDpToPxInt(it) } ?: ViewUtils2.dpToPx(1))
            ViewUtils2.setRoundedCorners(ViewUtils2.dpToPx(1), radius, topRightContainer)
            ViewUtils2.setRoundedCorners(ViewUtils2.dpToPx(1), radius, imageView)
        } else {
            // Clears any stroke left from an earlier item that had a border.
            background = null
        }

        linearLayout.apply {
            layoutParams = (layoutParams as? FrameLayout.LayoutParams)?.apply {
                // The bottom margin is spacing unless shouldRemoveBottomSpacing is true, in which
                // case the smaller mini spacing is used.
                if (snippetData?.shouldRemoveBottomSpacing != true) {
                    setMargins(ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_femto, context), spacing, spacing, spacing)
                } else {
                    setMargins(ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_femto, context), spacing, spacing, ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_mini, context))
                }
                gravity = Gravity.BOTTOM
            }
            // The whole column is hidden when there is neither a title nor a subtitle, so the
            // separator cannot show on its own.
            visibility = if (snippetData?.titleData == null && snippetData?.subtitleData == null) GONE else VISIBLE
        }
        separator.visibility = if (snippetData?.shouldShowSeparator == true) VISIBLE else GONE
        snippetData = data
    }
}
