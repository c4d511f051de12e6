/*
 * Animator listener that acts only when an animation ends. At that point it invokes the supplied
 * ViewHolderInvoker and then hides the given LinearLayout with GONE. Its start, repeat and cancel
 * callbacks do nothing.
 */
package com.zomato.ui.lib.organisms.snippets.filters

import android.animation.Animator
import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.utils.viewpager.viewholder.ViewHolderInvoker

class CollapseAnimatorListener(private val onEndCallback: ViewHolderInvoker,
                               private val container: LinearLayout
) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        // The callback runs before the container is hidden.
        onEndCallback.invoke()
        container.visibility = View.GONE
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationStart(animation: Animator) {}
}
