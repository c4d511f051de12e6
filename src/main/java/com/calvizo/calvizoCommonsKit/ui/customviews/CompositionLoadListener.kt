/*
 * Starts a Lottie animation once its composition has loaded, first stopping whatever the view was
 * playing. For kind 0 it clears listeners, cancels the animation and attaches a kind-0
 * AnimatorCallbackAdapter. For other kinds the view's reset and play extension functions receive
 * the same onLoaded and onError functions.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews

import android.animation.Animator
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieOnCompositionLoadedListener
import com.calvizo.base.utility.extensions.ActionFunction
import com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund.OrderRefundActionLambda
import com.calvizo.calvizoCommonsKit.utils.extensions.playLottieWithListeners
import com.calvizo.calvizoCommonsKit.utils.extensions.resetLottieAnimation
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.image.AnimationData

// kind 0 handles a BLottieAnimationView, any other kind a ZLottieAnimationView
class CompositionLoadListener(
    val view: LottieAnimationView,
    val data: AnimationData,
    val onLoaded: Function1<Animator, Unit>,
    val onError: Function1<Animator, Unit>,
    val kind: Int
) : LottieOnCompositionLoadedListener {
    @Suppress("UNCHECKED_CAST")
    override fun onCompositionLoaded(composition: LottieComposition?) {
        when (kind) {
            0 -> {
                val v = view as BLottieAnimationView
                v.removeAllAnimatorListeners()
                v.cancelAnimation()
                // A null animate counts as true, so only an explicit false leaves the view stopped
                // after the reset.
                if (data.animate != false) {
                    val bLottieAnimationState = ActionFunction(12)
                    // Clearing listeners right before adding the adapter makes it the view's only
                    // animator listener.
                    v.removeAllAnimatorListeners()
                    // Slot order matters here: onLoaded goes into extra and onError into callback,
                    // so onLoaded runs when the animation ends and onError runs when it is
                    // cancelled.
                    val animatorCallbackAdapter = AnimatorCallbackAdapter(
                        bLottieAnimationState,
                        0,
                        onLoaded,
                        onError
                    )
                    v.addAnimatorListener(animatorCallbackAdapter)
                    v.playAnimation()
                }
            }
            else -> {
                val v = view as ZLottieAnimationView
                v.resetLottieAnimation()
                if (data.animate != false) {
                    val orderRefundActionLambda = OrderRefundActionLambda(22)
                    v.playLottieWithListeners(
                        { orderRefundActionLambda(it) },
                        onLoaded,
                        onError
                    )
                }
            }
        }
    }
}
