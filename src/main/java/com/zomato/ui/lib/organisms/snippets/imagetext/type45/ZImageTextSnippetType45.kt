/*
 * Row view showing an image, a title, two subtitles and a right icon, inflated from a layout and
 * filled by setData from an ImageTextSnippetDataType45. setData stores the item in snippetData
 * before anything else, and the click listener set in init reads that field, so a click sends the
 * last bound item to Interaction.onItemClick and does nothing before binding or after binding
 * null. Image size is worked out by setupImageParams before the image is set, and text styles and
 * colours are fixed here, not taken from the data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type45

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.utils.ViewVisibilityUtils
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.snippet.commons.R

class ZImageTextSnippetType45
@JvmOverloads
constructor(
    ctx: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : LinearLayout(ctx, attrs, defStyleAttr), DataBindable<ImageTextSnippetDataType45> {

    // Image height used when the data gives none; microSpacing is the icon padding used only when
    // the icon has a background colour.
    private val defaultImageSize = ViewUtils2.getDimenPixels(R.dimen.size50, context)
    private val microSpacing = ViewUtils2.getDimenPixels(R.dimen.sushi_spacing_micro, context)

    private val imageView: ZRoundedImageView
    private val subtitle1View: ZTextView
    private val titleView: ZTextView
    private val subtitle2View: ZTextView
    private val rightIconView: ZIconFontTextView

    init {
        inflate(context, R.layout.layout_image_text_snippet_type_45, this)
        imageView = findViewById(R.id.image)
        rightIconView = findViewById(R.id.right_icon)
        subtitle1View = findViewById(R.id.subtitle1)
        subtitle2View = findViewById(R.id.subtitle2)
        titleView = findViewById(R.id.title)
        // The animator follows the view's state changes, such as being pressed.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        setOnClickListener {
            snippetData?.let { interaction?.onItemClick(it) }
        }
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        gravity = Gravity.CENTER
    }

    // Height is the data height in pixels, else defaultImageSize; width prefers an explicit width,
    // then height times aspect ratio, else WRAP_CONTENT, so a 150px height with aspect ratio 2.0
    // gives a 300px width.
    private fun setupImageParams(data : ImageData?) {
        val height = data?.height?.run { ViewUtils2.toPixels(this) } ?: defaultImageSize
        imageView.layoutParams.height = height
        val imageAspectRatio = data?.aspectRatio
        imageView.layoutParams.width = when {
            data?.width != null -> data.width?.let { ViewUtils2.toPixels(it) } ?: 0
            imageAspectRatio == null -> WRAP_CONTENT
            else -> (height.times(imageAspectRatio)).toInt()
        }
        // A wrapping width keeps the image's own proportions through adjustViewBounds and
        // CENTER_INSIDE; a fixed width uses the data's scale type, with CENTER_CROP passed as the
        // fallback.
        if (imageView.layoutParams.width == WRAP_CONTENT) {
            imageView.adjustViewBounds = true
            imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
        } else {
            imageView.adjustViewBounds = false
            ViewUtils2.setScaleType(imageView, ViewUtils2.getImageViewScaleType(data?.scaleType), ImageView.ScaleType.CENTER_CROP)
        }
    }

    var snippetData: ImageTextSnippetDataType45? = null

    override fun setData(data: ImageTextSnippetDataType45?) {
        snippetData = data
        // On null the views keep the previous item's content, while clicks stop reaching the
        // interaction because snippetData is now null.
        data ?: return

        ViewUtils2.applySnippetConfig(this, data)
        setupImageParams(data.imageData)
        ViewUtils2.setImage(imageView, data.imageData, null)
        // The image border radius, default 0, rounds both the image and its background fill, which
        // is transparent when the image has no bgColor.
        val borderRadius = data.imageData?.border?.radius?.run { ViewUtils2.toFloatValue(this) }
            ?: 0f
        imageView.setCornerRadius(borderRadius)
        ViewUtils2.setBackgroundWithRadius(ViewUtils2.getColorFromData(context, data.imageData?.bgColor) ?: ThemeUtils.getColor(context, R.color.color_transparent), borderRadius, imageView)


        // These read snippetData, which equals data at this point; the title uses style 24 with
        // the default text colour attribute, both subtitles style 22 in grey 500.
        val titleTextData = ZTextData.create(textStyle = 24, text = snippetData?.titleData, colorAttr = R.attr.color_text_default)
        ViewUtils2.setTextData(titleView, titleTextData)

        val subTitleData = ZTextData.create(textStyle = 22, text = snippetData?.subtitleData, colorId = R.color.sushi_grey_500)
        ViewUtils2.setTextData(subtitle1View, subTitleData)

        val subTitle2Data = ZTextData.create(textStyle = 22, text = snippetData?.secondarySubtitleData, colorId = R.color.sushi_grey_500)
        ViewUtils2.setTextData(subtitle2View, subTitle2Data)

        ViewUtils2.setIconData(rightIconView, snippetData?.iconData)

        // With an icon bgColor the icon gets that background and microSpacing padding on every
        // side; without one it gets a transparent background and zero padding, which also clears
        // padding left by an earlier item.
        val iconBgColor = ViewUtils2.getColorFromData(context, data.iconData?.bgColor) ?: context.getColor(R.color.color_transparent)
        ViewUtils2.setBackgroundColorWithBorder(iconBgColor, rightIconView, context.getColor(R.color.color_transparent), 0)
        rightIconView.setPadding(if (data.iconData?.bgColor != null) microSpacing else 0, if (data.iconData?.bgColor != null) microSpacing else 0,
            if (data.iconData?.bgColor != null) microSpacing else 0, if (data.iconData?.bgColor != null) microSpacing else 0)
    }

    // Implemented by the host to receive the bound item when the row is clicked.
    interface Interaction {
        fun onItemClick(data: ImageTextSnippetDataType45)
    }
}
