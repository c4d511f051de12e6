/*
 * A full-width header view with a background image, a main image and a bottom slot that shows
 * either a Lottie animation or a static image. The init block inflates the layout and looks up the
 * views, so every later call works on those references. setData stores the data, sizes the
 * background from the screen width and its aspect ratio, applies the main image, then hands the
 * bottom slot to setBottomImage. setBottomImage picks the animation only when the bottom data has
 * a non-empty animation URL, and hides whichever view is not used.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.ImageUtils

class ZHeaderSnippetType11 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), DataBindable<HeaderSnippetDataType11> {

    var bgImage: ZRoundedImageView? = null
    var image: ZRoundedImageView? = null
    var bottomImageView: ZRoundedImageView? = null
    var bottomAnimationView: ZLottieAnimationView? = null
    /**
     * Holds the last non-null data given to setData.
     */
    var currentData: HeaderSnippetDataType11? = null

    val LOTTIE_ASPECT_RATIO = 5.28f // Fallback width to height ratio of the bottom animation

    init {
        val view = View.inflate(context, R.layout.header_snippet_type_11, this)
        bgImage = view.findViewById(R.id.bg_image)
        image = view.findViewById(R.id.image)
        bottomImageView = view.findViewById(R.id.bottom_image)
        bottomAnimationView = view.findViewById(R.id.bottom_animation)
        // Full width and content height, so the header stretches across its parent and grows to
        // fit its images.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    private fun setBottomImage(data: ImageData?) {
        // An animation counts as present only when its URL is non-null and non-empty; otherwise
        // the static image path runs.
        val isLottieAnimation = data?.animationData?.url.isNullOrEmpty().not()
        if (isLottieAnimation) {
            bottomAnimationView?.visibility = View.VISIBLE
            // This lets us set a dynamic height
            val aspectRatio = data?.aspectRatio ?: LOTTIE_ASPECT_RATIO
            // Height follows the display width divided by the ratio; for example a 1080 px display
            // with the 5.28 fallback gives 1080 / 5.28 = 204.5, truncated to 204.
            bottomAnimationView?.layoutParams?.height =
                (ViewUtils2.getDisplayWidth(context) / aspectRatio).toInt()
            bottomAnimationView?.let { ZLottieAnimationView.loadThemedAnimation(
                it,
                data?.animationData,
                0
            ) }
            // Hiding the static image keeps only one bottom view visible at a time.
            bottomImageView?.visibility = View.GONE
        }
        else {
            bottomAnimationView?.visibility = View.GONE
            // The static path hides the animation and sizes the image from the data, which may be
            // null here.
            ImageUtils.applyImageSizing(
                bottomImageView,
                data,
                0,
                0
            )
        }
    }

    override fun setData(data: HeaderSnippetDataType11?) {
        // Null data returns early, leaving the views and currentData as they were.
        data ?: return
        currentData = data

        val screenWidth = ViewUtils2.getScreenWidth()
        val aspectRatio = data.bgImageData?.aspectRatio ?: 1f
        // With no background aspect ratio the default 1 makes the background square; for example a
        // 1080 px screen with ratio 2 gives a height of 540.
        val height = screenWidth / aspectRatio

        bgImage?.apply {
            ImageUtils.applyImageSizing(
                this,
                data.bgImageData,
                0,
                height.toInt()
            )
        }

        image?.apply {
            ImageUtils.applyImageSizing(
                this,
                data.imageData,
                0,
                0
            )
        }

        // Runs last, after the background and main image are set.
        setBottomImage(data.bottomImage)
    }
}
