/*
 * Lottie listener that runs the base listener's end handling, then has the owning snippet view
 * cancel and hide its checkbox animation.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType7

import android.animation.Animator
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.lottie.LottieAnimationListener

internal class CheckBoxAnimationListener(
    data: AnimationData?,
    private val view: InteractiveSnippetType7View,
) : LottieAnimationListener(data) {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        view.stopCheckBoxAnimation()
    }
}
