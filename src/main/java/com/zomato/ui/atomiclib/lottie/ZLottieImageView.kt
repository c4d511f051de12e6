/*
 * Hosts a static image and a Lottie animation side by side in one horizontal row, both built in
 * code with a square default size taken from a dimension resource and both starting hidden.
 * Binding a ZImageData resizes and binds the image, then shows and starts the animation only when
 * the data carries an animation URL. Whether an animation has already been loaded is recorded on
 * the AnimationData object itself through its currentState field, not on the view.
 */
package com.zomato.ui.atomiclib.lottie

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import com.airbnb.lottie.LottieDrawable
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.bindImage
import com.zomato.ui.atomiclib.utils.nullToEmpty
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.toPx

class ZLottieImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyle, defStyleRes),
    DataBindable<ZImageData> {
    /**
     * Fallback edge length for both children whenever the bound data gives no width or height.
     */
    private val iconSize = resources.getDimensionPixelOffset(R.dimen.size24)

    val imageView: ZRoundedImageView = ZRoundedImageView(context).apply {
        layoutParams = LayoutParams(iconSize, iconSize)
        visibility = GONE
    }
    /**
     * Stays hidden until setLottieAnimationData runs, and setData hides it again for data without
     * an animation URL.
     */
    val lottieAnimationView: ZLottieAnimationView = ZLottieAnimationView(context).apply {
        layoutParams = LayoutParams(iconSize, iconSize)
        visibility = GONE
    }

    init {
        gravity = Gravity.CENTER_VERTICAL
        // LinearLayout defaults to horizontal, so adding the image first places it before the
        // animation in the row.
        addView(imageView)
        addView(lottieAnimationView)
    }

    /**
     * Only reached from setData when the animation URL is non-null.
     */
    private fun setLottieAnimationData(data: AnimationData) {
        lottieAnimationView.apply {
            try {
                // A width that is present is cut to a whole number before the pixel conversion, so
                // 1.7 becomes 1 before toPx.
                val w =
                    data.width?.toInt()?.toPx() ?: iconSize
                val h =
                    data.height?.toInt()?.toPx() ?: iconSize
                if (layoutParams.width != w || layoutParams.height != h) {
                    layoutParams.apply {
                        width = w
                        height = h
                    }
                }
            } catch (e: Exception) {
                // A sizing failure is only logged, and the animation is still loaded, shown and
                // played below.
                AtomicLibInit.logException(e)
            }

            // The animation is only loaded on the first bind of this data
            if (data.currentState == 0) {
                // The flag lives on the data object, so binding the same object again only replays
                // the animation, while a new AnimationData with currentState 0 triggers a fresh
                // load.
                data.currentState = 1
                setAnimationFromUrl(data.url.nullToEmpty())
            }
            visibility = VISIBLE
            scaleType = ImageView.ScaleType.CENTER_CROP
            playAnimation()
            repeatMode = LottieDrawable.RESTART
            // A null repeat count makes the animation loop forever, restarting from the first
            // frame each time.
            repeatCount = data.repeatCount ?: LottieDrawable.INFINITE
        }
    }

    /**
     * Null data still resizes the image to the fallback size, sets an aspect ratio of 1 and hides
     * the animation.
     */
    override fun setData(data: ZImageData?) {
        data.let {
            val w = it?.width?.let { width -> width.toPx() } ?: iconSize
            val h = it?.height?.let { height -> height.toPx() } ?: iconSize
            if (imageView.layoutParams.width != w || imageView.layoutParams.height != h) {
                imageView.layoutParams.apply {
                    width = w
                    height = h
                }
            }
            imageView.bindImage(data, null)
            imageView.aspectRatio = data?.aspectRatio ?: 1f

            val animationData = data?.animationData
            // The URL alone decides whether the animation is shown, and the image is never hidden
            // here, so both can be visible together.
            if (animationData?.url != null) {
                setLottieAnimationData(animationData)
            } else {
                lottieAnimationView.visibility = GONE
            }
        }
    }
}
