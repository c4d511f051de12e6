/*
 * Builds a vertical card with a stacked image frame at the top, followed by a title line and a
 * subtitle line. All child views are created once in init, and setData rebinds them on each call.
 * When there is no image, setData clears the image and gives the container a plain bordered
 * background. When there is an image, setImageView colors the container from the image data and
 * starts a URL load. That load is sized when the image carries a valid SimpleImageDimension, and
 * uses only a placeholder otherwise. snippetData is assigned only after the views are bound.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type4

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.SimpleImageDimension
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetClickListener
import com.zomato.zimageloader.ZImageLoader

class ZImageTextSnippetType4 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    interactionListener: ImageTextType4Listener? = null
) : LinearLayout(
    ctx,
    attrs,
    defStyleAttr,
    defStyleRes
), DataBindable<ImageTextSnippetDataType4> {

    /**
     * Holds the last value passed to setData, including null. It stays null until the first bind.
     */
    var snippetData: ImageTextSnippetDataType4? = null
    /**
     * Used as the side inset of the back card and as the vertical padding above the title and
     * below the subtitle.
     */
    private val spaceMini = resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
    /**
     * Starts as the constructor's interactionListener and can be replaced later.
     */
    var interaction: ImageTextType4Listener? = interactionListener
    val imageView = ZRoundedImageView(context)
    val imageContainer = FrameLayout(context)
    val titleView = StaticTextView(context)
    val subtitleView = StaticTextView(context)

    init {
        orientation = VERTICAL
        // The state-list animator is loaded from a resource and applies to the whole card, not
        // just the image.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        setOnClickListener(ImageTextSnippetClickListener(this, 3))

        // FrameLayout draws its children in the order they are added. The decorative back card is
        // added first, so the image container is drawn over it.
        val stackFrame = FrameLayout(context).apply {
            // Stacked-card background shown behind the main image
            addView(ZRoundedImageView(context).apply {
                background = ContextCompat.getDrawable(context, R.drawable.ic_image_stack_top)
                aspectRatio = 1f
            }, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT).apply {
                // The back card is inset by spaceMini on each side, and the container below has a
                // top margin, so only the top edge of the back card shows, narrower than the
                // image.
                marginStart = spaceMini
                marginEnd = spaceMini
            })

            elevation = resources.getDimension(R.dimen.elevation_medium)

            addView(
                imageContainer.apply {
                    // The pico padding equals the stroke width used by both background paths. This
                    // keeps the image just inside the grey border.
                    val padding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
                    setPadding(padding, padding, padding, padding)
                    imageView.apply {
                        // IMAGE_ASPECT_RATIO (0.88) is applied to the rounded image view. The view
                        // crops the image to fill it.
                        aspectRatio = IMAGE_ASPECT_RATIO
                        scaleType = ImageView.ScaleType.CENTER_CROP
                        cornerRadius = resources.getDimension(R.dimen.corner_radius_base)
                    }
                    addView(imageView, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
                },
                FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT).apply {
                    // This top margin pushes the image down so that the back card peeks out above
                    // it.
                    topMargin = resources.getDimensionPixelSize(R.dimen.z_spacing_10)
                }
            )
        }

        addView(stackFrame)

        // Text views match the card width and wrap their height.
        val viewBindLayoutParams =
            LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)

        // The title is styled in init with text type 14. setData restyles it on every bind using
        // the same type.
        StaticViewBinder.applyTextType(titleView, 14)
        titleView.setTextColor(ViewUtils2.getColorFromAttr(R.attr.color_text_default, titleView.context))
        titleView.setPadding(0, spaceMini, 0, 0)
        addView(titleView, viewBindLayoutParams)

        subtitleView.setTextColor(ViewUtils2.getColorFromAttr(android.R.attr.textColorSecondary, subtitleView.context))
        StaticViewBinder.applyTextType(subtitleView, 12)
        subtitleView.setPadding(0, 0, 0, spaceMini)
        addView(subtitleView, viewBindLayoutParams)
    }

    override fun setData(data: ImageTextSnippetDataType4?) {
        // This branch covers both null data and data without an image. The drawable is cleared so
        // a reused view does not keep showing the previous image.
        if (data?.imageData == null) {
            imageView.setImageDrawable(null)
            ViewUtils2.setRoundedBackground(
                imageContainer,
                bgColor = ViewUtils2.getColorFromAttr(android.R.attr.colorBackground, context),
                radius = resources.getDimension(R.dimen.corner_radius_base),
                strokeColor = ContextCompat.getColor(context, R.color.sushi_grey_200),
                strokeWidth = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico))
        } else {
            setImageView(ZImageData.fromImageData(data.imageData, android.R.attr.colorBackground))
        }

        // Title and subtitle are rebound on every call, even when data is null, so stale text is
        // replaced.
        StaticViewBinder.setTextData(
            titleView,
            ZTextData.create(
                type = 14,
                textData = data?.titleData,
                textColorAttr = R.attr.color_text_default
            )
        )

        StaticViewBinder.setTextData(
            subtitleView,
            ZTextData.create(
                type = 12,
                textData = data?.subtitleData,
                textColorAttr = R.attr.color_text_secondary
            )
        )

        // This is assigned last, after every view reflects data.
        snippetData = data
    }

    private fun setImageView(imageData: ZImageData?) {
        // A null conversion exits early and leaves the container background and image untouched.
        imageData ?: return
        // Radius and stroke match the no-image branch. Only the fill color comes from the image
        // data.
        ViewUtils2.setRoundedBackground(
            imageContainer,
            bgColor = imageData.getBgColor(context),
            radius = resources.getDimension(R.dimen.corner_radius_base),
            strokeColor = ContextCompat.getColor(context, R.color.sushi_grey_200),
            strokeWidth = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
        )

        val placeholderDrawable = ViewUtils2.createPlaceholderDrawable(null, imageView, false)
        // Only a SimpleImageDimension supplies viewport sizes. Any other dimension type, or none
        // at all, casts to null.
        val image = imageData.imageDimensionInterface as? SimpleImageDimension

        // The non-null assertion below relies on isValidImageDimension rejecting null. A valid
        // dimension of, say, 300 by 340 passes those viewport values as the override size for the
        // load.
        if (ViewUtils2.isValidImageDimension(image)) {
            ZImageLoader.loadUrlWithSize(
                imageView,
                null,
                imageData.url,
                null,
                -2147483647,
                -2147483647,
                placeholderDrawable,
                null,
                ZImageLoader.OverrideSize(
                    image!!.viewportWidth,
                    image.viewportHeight
                ),
                imageData.crossFadeConfig?.toImageLoaderCrossFadeConfig()
            )
        } else {
            // Without a usable dimension, the image loads with no override size and shows the
            // placeholder until the load finishes.
            ZImageLoader.loadUrlWithPlaceholder(
                imageView,
                null,
                imageData.url,
                0,
                null,
                -2147483647,
                -2147483647,
                placeholderDrawable,
                null,
                imageData.crossFadeConfig?.toImageLoaderCrossFadeConfig(),
                true
            )
        }
    }

    companion object {
        /**
         * Applied as imageView.aspectRatio in init.
         */
        private const val IMAGE_ASPECT_RATIO = 0.88f
    }
}
