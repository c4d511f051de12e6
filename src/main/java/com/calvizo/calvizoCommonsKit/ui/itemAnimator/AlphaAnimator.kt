/*
 * Replaces the default add and remove animations of RecyclerView items with value animations
 * running 0 to 1 for adds and 1 to 0 for removals. Each animation updates the item view through
 * the shared ViewAnimatorUpdateListener, which is given the view and a different integer argument
 * per case. Start and end callbacks report back through the dispatch calls so RecyclerView knows
 * when each holder is free again. Moves and changes keep DefaultItemAnimator behaviour, and
 * updated holders are always reused.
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

class AlphaAnimator : DefaultItemAnimator() {

    /**
     * Returning true lets RecyclerView animate a change on the same holder instead of asking for a
     * separate new one.
     */
    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean {
        return true
    }

    override fun animateAdd(holder: RecyclerView.ViewHolder?): Boolean {
        val view: View? = holder?.itemView
        // With no view there is nothing to animate, so the add is reported finished at once to
        // keep the animator's pending count balanced.
        if (view == null) {
            dispatchAddFinished(holder)
            return false
        }
        view.setAlpha(1f)

        val animatorSet = AnimatorSet()
        val alphaAnimator = ValueAnimator.ofFloat(0f, 1f)
        alphaAnimator.addUpdateListener(ViewAnimatorUpdateListener(view, 1))

        animatorSet.playTogether(alphaAnimator)

        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                dispatchAddStarting(holder)
            }

            override fun onAnimationEnd(animation: Animator) {
                view.setAlpha(1f)
                dispatchAddFinished(holder)
            }
        })
        animatorSet.start()
        // False tells RecyclerView that no later runPendingAnimations call is needed for this
        // item, since the animation has already started.
        return false
    }

    override fun animateRemove(holder: RecyclerView.ViewHolder?): Boolean {
        val view: View? = holder?.itemView
        if (view == null) {
            dispatchRemoveFinished(holder)
            return false
        }

        val animatorSet = AnimatorSet()
        val alphaAnimator = ValueAnimator.ofFloat(1f, 0f)
        alphaAnimator.addUpdateListener(ViewAnimatorUpdateListener(view, 2))

        animatorSet.play(alphaAnimator)
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                dispatchRemoveStarting(holder)
            }

            override fun onAnimationEnd(animation: Animator) {
                // Alpha is put back to 1 after the fade so the view is fully visible if the holder
                // is recycled and shown again.
                view.setAlpha(1f)
                dispatchRemoveFinished(holder)
            }
        })
        animatorSet.start()

        return false
    }

}
