/*
 * Binds a Lottie view's animation from ImageData, passing the loop flag and the start, end and
 * failure callbacks through. It then sizes and centres the view in its FrameLayout.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview

import android.view.Gravity
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import com.calvizo.calvizoCommonsKit.utils.extensions.bindAnimationData
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.image.ImageData
import kotlin.Unit

class LottieLayoutAction(
    val imageData: ImageData,
    val loop: Boolean,
    val onAnimationStart: Function1<*, *>,
    val onAnimationEnd: Function1<*, *>,
    val onAnimationFailure: Function1<*, *>,
    val height: Int,
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        (p1 as ZLottieAnimationView).apply {
            this.bindAnimationData(
                imageData.animationData,
                loop,
                onAnimationStart,
                onAnimationEnd,
                onAnimationFailure,
            )
            updateLayoutParams<FrameLayout.LayoutParams> {
                // Width is derived only when the height is positive and the animation has a height
                // ratio. For example, height 200 with ratio 1.5 gives width 300, and 101 with 1.5
                // truncates 151.5 to 151. Otherwise width keeps its existing value.
                val targetHeight = if (this@LottieLayoutAction.height > 0) this@LottieLayoutAction.height else null
                val ratio = imageData.animationData?.heightRatio
                if (targetHeight != null && ratio != null) {
                    width = (targetHeight * ratio.toFloat()).toInt()
                }
                // The height is assigned even when it is zero or negative.
                height = this@LottieLayoutAction.height
                gravity = Gravity.CENTER
            }
        }
    }
}
