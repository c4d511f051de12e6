/*
 * Function-type callback that removes the given Lottie animation view from the holder whenever it
 * is invoked, whatever animator is passed in.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.productBundlePreviewSnippet

import android.animation.Animator
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView

class ViewRemovalCallback(
    val holder: ProductBundlePreviewVH,
    val animationView: ZLottieAnimationView,
    // Every variant removes the animation view from the holder
    val variant: Int
) : (Animator) -> Unit {
    override fun invoke(animator: Animator): Unit = with(
        ProductBundlePreviewVH
    ){
        holder.removeView(animationView)
    }
}
