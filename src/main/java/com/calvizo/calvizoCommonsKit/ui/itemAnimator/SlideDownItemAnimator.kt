package com.calvizo.calvizoCommonsKit.ui.itemAnimator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.animation.common.ViewAnimatorUpdateListener

/**
 * New items slide down from half their height behind neighbours; removals are instant.
 */
class SlideDownItemAnimator : DefaultItemAnimator() {
    override fun animateAdd(b: RecyclerView.ViewHolder?): Boolean {
        val c: View? = b?.itemView
        if (c == null) {
            dispatchAddFinished(b)
            return false
        }
        // A 200 px tall view starts 100 px above its slot, and the negative Z keeps it under the
        // items it slides past.
        c.setTranslationY(-c.height.toFloat()/2)
        c.setTranslationZ(-10f)
        c.setAlpha(1f)
        val translationAnchor: ValueAnimator =
                ValueAnimator.ofFloat(c.translationY, 0f)

        val shadowAnimator =
                ValueAnimator.ofFloat(0f, 1f)

        // The slide runs for twice the configured add duration; the fade keeps the default length.
        translationAnchor.duration = addDuration*2

        shadowAnimator.addUpdateListener(ViewAnimatorUpdateListener(c, 3))
        translationAnchor.addUpdateListener(ViewAnimatorUpdateListener(c, 4))

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(translationAnchor, shadowAnimator)
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                dispatchAddStarting(b)
            }

            override fun onAnimationEnd(animation: Animator) {
                // Clears the start offsets so a recycled view does not keep them.
                c.translationY = 0f
                c.translationZ = 0f
                c.setAlpha(1f)
                dispatchAddFinished(b)
            }
        })
        animatorSet.start()
        return false
    }

    override fun animateRemove(holder: RecyclerView.ViewHolder?): Boolean {
        dispatchRemoveStarting(holder)
        dispatchRemoveFinished(holder)
        return false
    }
}
