/*
 * Renders a V2ImageTextSnippetDataType62 as a ConstraintLayout. It inflates a fixed layout and
 * binds title, subtitles, three optional images, two separators, a button and a background from
 * the data. setData stores the item so the button's click handler can pass it to the optional
 * Interaction. Child views are looked up once, when the view is created, and every later call
 * works on those references.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type62

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.ImageUtils

class ZV2ImageTextSnippetType62 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null,
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<V2ImageTextSnippetDataType62> {

    /**
     * Callback for button taps; it gets the item most recently passed to setData, or null if none
     * has been bound yet.
     */
    interface Interaction {
        fun v2ImageTextSnippetType62ButtonClick(data: V2ImageTextSnippetDataType62?)
    }

    /**
     * Property initializers run in order, so this inflate call must stay first: it attaches the
     * layout to this view, and the findViewById calls below rely on that.
     */
    private val bottomImage: ZRoundedImageView = inflate(ctx, R.layout.layout_v2_image_text_snippet_type_62, this).findViewById(R.id.bottom_image)
    private val button: ZButton = findViewById(R.id.button)
    private val image: ZRoundedImageView = findViewById(R.id.image)
    private val rightImage: ZRoundedImageView = findViewById(R.id.right_image)
    private val topSeparator: ZSeparator = findViewById(R.id.separator1)
    private val bottomSeparator: ZSeparator = findViewById(R.id.separator2)
    private val subtitle: ZTextView = findViewById(R.id.subtitle)
    private val subtitle2: ZTextView = findViewById(R.id.subtitle2)
    private val title: ZTextView = findViewById(R.id.title)

    /**
     * Set only through setData, so it always holds the last non-null item that was bound.
     */
    var data: V2ImageTextSnippetDataType62? = null
        private set

    val resourcesRef: Resources = context.resources
    /**
     * Ratios passed to ImageUtils.loadAspectImage: 2 for the main image and 1 (square) for the
     * right image.
     */
    private val imageAspectRatio = 2F
    private val rightImageAspectRatio = 1F

    init {
        // Fills the parent's width and wraps its content, whatever container it is added to.
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // Reads data when the tap happens, not when this listener is created, so it sends the item
        // bound most recently.
        button.setOnClickListener { interaction?.v2ImageTextSnippetType62ButtonClick(data) }
    }
    /**
     * A null item returns early and leaves whatever was bound before on screen.
     */
    override fun setData(item: V2ImageTextSnippetDataType62?) {
        if (item == null) {
            return
        }

        data = item

        // Each call uses a fixed type code and a fallback grey colour for when the TextData does
        // not give its own colour.
        ViewUtils2.bindTextData(title, ZTextData.create(49, item.titleData, textColorId = R.color.sushi_grey_900))
        ViewUtils2.bindTextData(subtitle, ZTextData.create(23, item.subtitleData, textColorId = R.color.sushi_grey_600))
        ViewUtils2.bindTextData(subtitle2, ZTextData.create(23, item.subtitle2Data, textColorId = R.color.sushi_grey_800))

        with(subtitle2) {
            compoundDrawablePadding = context.resources.getDimensionPixelOffset(R.dimen.size_3)
        }

        // The top divider only shows when there is top content next to a right image
        topSeparator.isVisible = (item.titleData != null || item.subtitleData != null || item.buttonData != null) &&
            item.rightImageData != null

        // The bottom divider shows whenever either bottom element exists. Its colour comes from
        // the separator data, or sushi_grey_300 when that data or its colour is missing.
        if (item.subtitle2Data != null || item.bottomImageData != null) {
            ViewUtils2.setData(bottomSeparator, item.bottomSeparator)
            bottomSeparator.setSeparatorColor(
                ViewUtils2.getColorFromData(context, item.bottomSeparator?.colorData)
                    ?: ContextCompat.getColor(context, R.color.sushi_grey_300),
            )
            bottomSeparator.isVisible = true
        } else {
            bottomSeparator.isVisible = false
        }

        // If there is no bottom image, the view is hidden. Sizes are taken from the size_124 and
        // size18 dimension resources.
        val bottomImageData = item.bottomImageData
        if (bottomImageData != null) {
            ImageUtils.loadSized(bottomImage, bottomImageData, R.dimen.size_124, R.dimen.size18)
            ViewUtils2.bindImageData(imageView = bottomImage, item = bottomImageData)
        } else {
            bottomImage.isVisible = false
        }

        // Same pattern for the main and right images: loaded at a fixed aspect ratio with a
        // dimension resource, otherwise hidden.
        val imageData = item.imageData
        if (imageData != null) {
            ImageUtils.loadAspectImage(image, imageData, imageAspectRatio, R.dimen.size_27)
            ViewUtils2.bindImageData(imageView = image, item = imageData)
        } else {
            image.isVisible = false
        }

        val rightImageData = item.rightImageData
        if (rightImageData != null) {
            ImageUtils.loadAspectImage(rightImage, rightImageData, rightImageAspectRatio, R.dimen.size_100)
            ViewUtils2.bindImageData(imageView = rightImage, item = rightImageData)
        } else {
            rightImage.isVisible = false
        }

        // A gradient takes priority. Both branches use cornerRadius converted from dp, for example
        // 8 becomes dpToPx(8), or sushi_spacing_femto when it is null.
        val gradientColorData = item.gradientColorData
        if (gradientColorData != null) {
            ImageUtils.setGradientBackground(
                this,
                gradientColorData,
                item.cornerRadius?.let { ViewUtils2.dpToPx(it) }
                    ?: resourcesRef.getDimensionPixelSize(R.dimen.sushi_spacing_femto),
            )
        } else {
            // Solid fill: the colour comes from bgColor, or the theme's themeColor050 when bgColor
            // is null or does not resolve. The stroke is borderColor, or themeColor100, drawn at
            // sushi_spacing_pico width.
            ViewUtils2.setBackgroundWithStroke(
                this,
                ViewUtils2.resolveColorInt(context, item.bgColor)
                    ?: ThemeUtils.getThemeColor(R.attr.themeColor050, context),
                (
                    item.cornerRadius?.let { ViewUtils2.dpToPx(it) }
                        ?: resourcesRef.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
                    ).toFloat(),
                ViewUtils2.resolveColorInt(context, item.borderColor)
                    ?: ThemeUtils.getThemeColor(R.attr.themeColor100, context),
                resourcesRef.getDimensionPixelSize(R.dimen.sushi_spacing_pico),
                null,
            )
        }

        // The button's visibility and margin come from buttonData through updateVisibility.
        with(button) {
            updateVisibility(
                data = item.buttonData,
                marginRes = R.dimen.sushi_spacing_micro,
            )
        }
    }

}
