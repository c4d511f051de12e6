/*
 * Added items slide down into place from half their height above it, while a second animator from
 * 0 to 1 runs alongside; both drive the view through the shared update listener with different
 * integer arguments. The end callback resets translation and alpha before reporting the add
 * finished. Removals are reported started and finished immediately, so removed items disappear
 * without animation.
 */
package com.calvizo.calvizoCommonsKit.ui.itemAnimator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.animation.common.ViewAnimatorUpdateListener

class SlideDownItemAnimator : DefaultItemAnimator() {
    override fun animateAdd(holder: RecyclerView.ViewHolder?): Boolean {
        val view: View? = holder?.itemView
        if (view == null) {
            dispatchAddFinished(holder)
            return false
        }
        // A 200 px tall row starts at translationY -100 and slides to 0; the negative Z draws it
        // beneath neighbouring items while it moves.
        view.setTranslationY(-view.height.toFloat()/2)
        view.setTranslationZ(-10f)
        view.setAlpha(1f)
        val translationAnchor: ValueAnimator =
                ValueAnimator.ofFloat(view.translationY, 0f)

        val shadowAnimator =
                ValueAnimator.ofFloat(0f, 1f)

        // The slide lasts twice the configured add duration, while the second animator keeps its
        // own default duration.
        translationAnchor.duration = addDuration*2

        shadowAnimator.addUpdateListener(ViewAnimatorUpdateListener(view, 3))
        translationAnchor.addUpdateListener(ViewAnimatorUpdateListener(view, 4))

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(translationAnchor, shadowAnimator)
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                dispatchAddStarting(holder)
            }

            override fun onAnimationEnd(animation: Animator) {
                view.translationY = 0f
                view.translationZ = 0f
                view.setAlpha(1f)
                dispatchAddFinished(holder)
            }
        })
        animatorSet.start()
        return false
    }

    override fun animateRemove(holder: RecyclerView.ViewHolder?): Boolean {
        // Start and finish are both dispatched so RecyclerView's bookkeeping stays balanced even
        // though nothing is animated.
        dispatchRemoveStarting(holder)
        dispatchRemoveFinished(holder)
        return false
    }
}
