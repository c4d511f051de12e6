/*
 * Binds a toolbar Lottie view as a callable object. Invoking it with a view can load the animation
 * file, then attaches the listener, wires clicks through ClickDispatcher, and sets the
 * accessibility text from the image data.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.pagelevel.toolbar

import android.animation.Animator
import com.airbnb.lottie.LottieAnimationView
import com.calvizo.calvizoCommonsKit.base.interaction.ActionEventListener
import com.calvizo.calvizoCommonsKit.ui.customviews.BLottieAnimationView
import com.calvizo.calvizoCommonsKit.ui.snippets.typefooter.ClickDispatcher
import com.zomato.ui.atomiclib.data.image.ImageData

class ToolbarAnimationBinder(
    val animationFile: String,
    val animatorListener: Animator.AnimatorListener?,
    val imageData: ImageData,
    val shouldAnimate: Boolean,
    val interactionListener: ActionEventListener
) : (BLottieAnimationView) -> Unit {

    override fun invoke(view: BLottieAnimationView) {
        // The cast and setAnimation run only when shouldAnimate is true; otherwise the view keeps
        // whatever animation it already had.
        if (shouldAnimate) {
            (view as? LottieAnimationView)?.setAnimation(animationFile)
        }

        // A null listener is skipped. A non-null one is added rather than replaced, so invoking
        // the binder twice on the same view adds it twice.
        animatorListener?.let { view.addAnimatorListener(it) }
        view.setOnClickListener(ClickDispatcher(6, interactionListener, imageData))
        view.contentDescription = imageData.contentDescription?.accessibilityTextToRead
    }

}
