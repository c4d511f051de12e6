/*
 * Draws one image-text snippet card. It inflates a fixed layout of three text views and four
 * rounded images, and setData copies a V3ImageTextSnippetDataType31 onto them. Text goes through
 * bindTextView. The top and bottom images go through bindImageView, while the left and right
 * images are sized and loaded inline. The last bound data is kept in snippetData, so the card-wide
 * click listener set in init can pass its clickAction to the listener. Background, border and
 * corner rounding come last, and a gradient is preferred over a plain color.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type31

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.ImageUtils

/**
 * defStyleAttr defaults to 0 through defaultValue. With a null interaction, taps on the card do
 * nothing.
 */
class ZV3ImageTextSnippetType31 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = defaultValue,
    val interaction: ZV3ImageTextSnippetType31Listener? = null,
) : ConstraintLayout(context, attrs, defStyleAttr), DataBindable<V3ImageTextSnippetDataType31> {

    val titleView: ZTextView
    val subtitleView: ZTextView
    val subtitle2View: ZTextView
    val leftImageView: ZRoundedImageView
    val topImageView: ZRoundedImageView
    val rightImageView: ZRoundedImageView
    val bottomImageView: ZRoundedImageView
    /**
     * This is overwritten on every setData call, null included, so any tap after a null bind sends
     * no callback.
     */
    var snippetData: V3ImageTextSnippetDataType31? = null

    companion object {
        const val defaultValue = 0
    }

    init {
        // The layout is inflated into this view itself, so the findViewById lookups have to come
        // after it.
        View.inflate(context, R.layout.layout_v3_image_text_snippet_type_31, this)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle1)
        subtitle2View = findViewById(R.id.subtitle2)
        leftImageView = findViewById(R.id.left_image)
        topImageView = findViewById(R.id.top_image)
        rightImageView = findViewById(R.id.right_image)
        bottomImageView = findViewById(R.id.bottom_image)

        // snippetData is read when the tap happens, not captured here, so the listener acts on the
        // latest bind. A null clickAction sends nothing.
        setOnClickListener {
            snippetData?.clickAction?.let {
                interaction?.onV3ImageTextSnippetType31Clicked(clickAction = it)
            }
        }
    }

    interface ZV3ImageTextSnippetType31Listener {
        fun onV3ImageTextSnippetType31Clicked(clickAction: ActionItemData?)
    }

    /**
     * Binds one TextData using a fallback size and color. If either icon is present, the text is
     * built by hand: markdown is parsed, the icon glyphs are attached, and then size, weight,
     * color, line limit and gravity are set. Otherwise the shared ZTextData helper does the work.
     */
    fun bindTextView(
        view: ZTextView?,
        data: TextData?,
        fallbackSize: Int,
        fallbackColor: Int,
    ) {
        // When data is null both checks are false, so null data always goes to the else branch.
        if (data?.prefixIcon != null || data?.suffixIcon != null) {
            data?.let {
                view?.visibility = VISIBLE

                // The data's font is used if it has one; otherwise fallbackSize applies (43 for
                // the title, 11 for the subtitles in setData). This one value sets both the pixel
                // size and the font weight below.
                val fontSize = it.font?.let { font -> ViewUtils.resolveTextSize(font = font) } ?: fallbackSize
                val iconData = it.prefixIcon ?: it.suffixIcon
                // Only one icon's color and size are used. If both icons are present, prefixIcon
                // wins.
                val iconColor = ViewUtils.resolveColor(context, iconData?.color) ?: fallbackColor
                // This is null when the icon has no fontSize, and the icon size then falls back to
                // sushi_textsize_100.
                val iconFontSize =
                    iconData?.fontSize?.let {
                        ZTextView
                            .resolveDimensionOffset(
                                ViewUtils.getIconFontSize(iconData),
                                resources,
                            ).toFloat()
                    }
                view?.compoundDrawablePadding =
                    resources.getDimensionPixelOffset(R.dimen.size_3)
                if (view != null) {
                    // textSize here is the view's size before the setTextSize call below, so it is
                    // whatever an earlier bind or the layout left behind.
                    view.text =
                        ViewUtils.applyIconsToText(
                            context = context,
                            text = ViewUtils.parseMarkdown(context, it.text, false),
                            color = ViewUtils.resolveColor(context, it.color) ?: fallbackColor,
                            iconEnd = it.suffixIcon?.code,
                            iconStart = it.prefixIcon?.code,
                            textSize = view.textSize,
                            iconColor = intArrayOf(iconColor),
                            iconSize =
                                floatArrayOf(
                                    iconFontSize
                                        ?: resources.getDimension(R.dimen.sushi_textsize_100),
                                ),
                        )
                }

                view?.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    ZTextView.resolveDimensionOffset(fontSize, resources).toFloat(),
                )
                view?.setTextFontWeight(ZTextView.fontWeightFor(fontSize))
                view?.setTextColor(ViewUtils.resolveColor(context, it.color) ?: fallbackColor)
                // If maxLines is missing, the line count is unlimited.
                view?.maxLines = it.maxLines.let { maxLines -> maxLines ?: Integer.MAX_VALUE }
                view?.gravity = ViewUtils.alignmentToGravity(it.alignment)
            } ?: run { view?.visibility = GONE }
        } else {
            // Without icons, the helper sets the text, size and color. Gravity is then set apart
            // from it, using the data's alignment.
            ViewUtils.setTextData(
                view,
                ZTextData.create(fallbackSize, data, defaultTextColor = fallbackColor),
            )
            view?.gravity = ViewUtils.alignmentToGravity(data?.alignment)
        }
    }

    /**
     * Used for the top and bottom images. With a known width, the image takes its given size
     * (size_50 as fallback) and loads at once. Without a width, sizing and loading wait for the
     * posted runnable. Null data hides the view.
     */
    fun bindImageView(
        zRoundedImageView: ZRoundedImageView,
        imageData: ImageData?,
    ) {
        if (imageData != null) {
            if (imageData.width != null) {
                ImageUtils.applyImageSize(
                    view = zRoundedImageView,
                    data = imageData,
                    fallbackImageWidth = R.dimen.size_50,
                    fallbackImageHeight = R.dimen.size_50,
                )
                ViewUtils.loadImageOrHide(zRoundedImageView, imageData, null)
            } else {
                // Width is unknown until layout, so size the image once the view is laid out
                post {
                    zRoundedImageView.layoutParams.apply {
                        // A given height is treated as dp and turned into pixels. With no height
                        // the image wraps its content, and it always fills the parent's width.
                        height = imageData.height?.let { ViewUtils.dpToPxInt(it.toFloat()).toInt() } ?: WRAP_CONTENT
                        width = MATCH_PARENT
                    }
                    zRoundedImageView.requestLayout()
                    ViewUtils.loadImageOrHide(zRoundedImageView, imageData, null)
                }
            }
        } else {
            zRoundedImageView.visibility = GONE
        }
    }

    /**
     * The data is stored first so taps use it. A null bind returns early and leaves the earlier
     * content on screen. Otherwise the order is text, then images, then background, then outline
     * rounding.
     */
    override fun setData(data: V3ImageTextSnippetDataType31?) {
        snippetData = data
        data ?: return
        bindTextView(titleView, data.titleData, 43, R.color.sushi_white)
        titleView.apply {
            val params = layoutParams
            // A centered title wraps its content width, and any other alignment fills the width.
            // The cast expects the title to sit in a LinearLayout.
            if (ViewUtils.alignmentToGravity(snippetData?.titleData?.alignment) == Gravity.CENTER) {
                (params as LinearLayout.LayoutParams).width = WRAP_CONTENT
            } else {
                (params as LinearLayout.LayoutParams).width = MATCH_PARENT
            }
            layoutParams = params
        }
        bindTextView(subtitleView, data.subtitleData, 11, R.color.sushi_white)
        bindTextView(subtitle2View, data.subtitle2Data, 11, R.color.sushi_white)
        // The left and right images always apply a size (size_50 as fallback) and then load or
        // hide through ZImageData. Unlike bindImageView, they never wait for layout.
        ImageUtils.applyImageSize(
            view = leftImageView,
            data = data.leftImageData,
            fallbackImageWidth = R.dimen.size_50,
            fallbackImageHeight = R.dimen.size_50,
        )
        ViewUtils.loadZImageOrHide(
            leftImageView,
            ZImageData.fromImageData(
                data.leftImageData,
            ),
            null,
        )
        ImageUtils.applyImageSize(
            view = rightImageView,
            data = data.rightImageData,
            fallbackImageWidth = R.dimen.size_50,
            fallbackImageHeight = R.dimen.size_50,
        )
        ViewUtils.loadZImageOrHide(
            rightImageView,
            ZImageData.fromImageData(
                data.rightImageData,
            ),
            null,
        )
        bindImageView(topImageView, data.topImageData)
        bindImageView(bottomImageView, data.bottomImageData)

        // corner_radius is taken as dp and turned into pixels. A missing value gives square
        // corners (0).
        val cornerRadius = data.cornerRadius?.let { ViewUtils.dpToPxInt(it).toFloat() } ?: 0.0f
        // If a gradient is present, that data object's own gradient is updated to carry the
        // radius, a border from border_color (transparent if absent) and a sushi_spacing_pico
        // stroke, and is then drawn. Because the assignment lambda returns Unit rather than null,
        // the bg_color branch is skipped.
        data.gradientColorData
            ?.apply {
                this.cornerRadius = cornerRadius
                this.strokeColor = ZColorData.create(data.borderColor, defaultColorRes = R.color.color_transparent)
                this.strokeWidth = ViewUtils.resolveDimenPixelOffset(R.dimen.sushi_spacing_pico, context)
            }?.let { this.background = it.getLinearGradientColorDrawable(context) }
            ?: ViewUtils
                .resolveColor(
                    context,
                    data.bgColor,
                ).let {
                    // Without a gradient, a bg_color that resolves gives a rounded fill with the
                    // same border rules.
                    if (it != null) {
                        ViewUtils.applyRoundedBackgroundDefault(
                            view = this,
                            bgColor = it,
                            cornerRadius = cornerRadius,
                            borderColor =
                                ViewUtils
                                    .resolveColor(
                                        context,
                                        data.borderColor,
                                    ) ?: ContextCompat.getColor(context, R.color.color_transparent),
                            borderWidth = ViewUtils.resolveDimenPixelOffset(R.dimen.sushi_spacing_pico, context),
                        )
                    } else {
                        // With neither a gradient nor a color, the background is cleared, so a
                        // reused view shows none from an earlier bind.
                        this.background = null
                    }
                }
        // The card and all four images are clipped with the same radius, so image corners follow
        // the card's rounded shape. The card uses the inset variant and the top image uses the
        // offset variant.
        ViewUtils.setOutlineRadiusWithInset(0, cornerRadius, this)
        ViewUtils.setOutlineRadiusWithOffset(0, cornerRadius, topImageView)
        ViewUtils.setOutlineRadius(view = bottomImageView, radiusInPx = cornerRadius)
        ViewUtils.setOutlineRadius(radiusInPx = cornerRadius, view = leftImageView)
        ViewUtils.setOutlineRadius(radiusInPx = cornerRadius, view = rightImageView)
    }
}
