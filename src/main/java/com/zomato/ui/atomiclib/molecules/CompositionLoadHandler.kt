/*
 * Runs when a Lottie composition finishes loading: it hides the image view, shows the search bar's
 * right animation slot and decides whether to play. First it clears pending handler work and
 * detaches the animation view's composition listeners and the task listener held in elementRef, so
 * each registration is handled once. The search bar's pendingIndex carries over between loads. It
 * counts plays and stops them at the data's repeatCount.
 */
package com.zomato.ui.atomiclib.molecules

import android.view.View
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieOnCompositionLoadedListener
import com.airbnb.lottie.LottieTask
import com.zomato.performance.utils.DefaultValueProvider
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.utils.setMarginsRes
import kotlin.jvm.internal.Ref

internal class CompositionLoadHandler(
    private val searchBar: VSearchBar,
    private val lottieHolder: LottieTask<LottieComposition>,
    private val elementRef: Ref.ObjectRef<Any?>,
    private val imageView: ZRoundedImageView,
    private val animationData: AnimationData,
    provider: DefaultValueProvider
) : LottieOnCompositionLoadedListener {

    override fun onCompositionLoaded(composition: LottieComposition) {
        searchBar.setEnableMic(false)
        // A null token removes every pending callback and message on this handler.
        searchBar.animationHandler.removeCallbacksAndMessages(null)
        val animationView = searchBar.rightAnimationView
        animationView.removeAllLottieOnCompositionLoadedListener()
        // elementRef holds the listener registered on lottieHolder; removing it stops that task
        // calling back again.
        lottieHolder.removeListener(elementRef.element as LottieListener<LottieComposition>?)
        searchBar.rightContainer.visibility = View.VISIBLE
        animationView.visibility = View.VISIBLE
        searchBar.micSeparator.visibility = View.VISIBLE
        imageView.visibility = View.GONE
        searchBar.iconCross.setMarginsRes(end = R.dimen.sushi_spacing_femto)
        animationView.setRepeatMode(LottieDrawable.RESTART)
        // When repeat is null or true, the repeat count is repeatCount, or -1 (repeat forever) if
        // that is null. When repeat is false, it is 0, which plays once.
        animationView.setRepeatCount(if (animationData.repeat != false) animationData.repeatCount
            ?: -1 else 0)

        // Example: with repeatCount 2 and pendingIndex -1, the animation plays and pendingIndex
        // moves to 0. Later loads resume at 0 and 1. At 2 the check fails and the animation is
        // cancelled. A null repeatCount never limits.
        if (animationData.animate == true && searchBar.pendingIndex < (animationData.repeatCount
                ?: Int.MAX_VALUE)
        ) {
            // -1 marks the first run, which plays from the start; every later run resumes.
            if (searchBar.pendingIndex == -1) {
                animationView.playAnimation()
            } else {
                animationView.resumeAnimation()
            }
            searchBar.pendingIndex += 1
        } else {
            animationView.cancelAnimation()
        }
    }
}
