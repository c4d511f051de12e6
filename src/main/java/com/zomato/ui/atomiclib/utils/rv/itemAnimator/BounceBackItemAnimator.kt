/*
 * Animates RecyclerView item adds, removes and changes with each view's property animator. Added
 * items fade in from 90% scale over 250 ms, and removed items shrink to 90% and fade out over 150
 * ms. For a change, the old view fades out while it slides and the new view fades in. Each
 * listener reports start and finish through the RecyclerView item-animator dispatch calls. It then
 * removes the holder from the base class's addAnimations or changeAnimations list before it calls
 * dispatchFinishedWhenDone.
 */
package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.animation.Animator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.RecyclerView.ViewHolder

class BounceBackItemAnimator(
    options: AnimatorOptions? = null
) : ZBaseItemAnimator() {

    /**
     * Fade in and scale up the view.
     *
     * @param holder The visual representation of an adapter item.
     */
    override fun animateAddImpl(holder: ViewHolder) {
        // The start state is set before animating, so the view goes from alpha 0 and scale 0.9 up
        // to 1 and never shows at full size first.
        val view = holder.itemView
        view.alpha = 0f
        view.scaleX = .9f
        view.scaleY = .9f

        val vpa = view.animate()
            .setDuration(250)
            .alpha(1f)
            .scaleX(1f)
            .scaleY(1f)
            .setInterpolator(AccelerateDecelerateInterpolator())

        // On cancel, only the view is reset. On end, the finish is dispatched and the holder is
        // removed from addAnimations, and only then is dispatchFinishedWhenDone called.
        vpa.setListener(object : ZBaseItemAnimator.AnimatorListenerAdapter() {
            override fun onAnimationCancel(animation: Animator) {
                resetItemView(holder.itemView)
            }

            override fun onAnimationStart(animation: Animator) {
                dispatchAddStarting(holder)
            }

            override fun onAnimationEnd(animation: Animator) {
                resetItemView(holder.itemView)
                dispatchAddFinished(holder)
                addAnimations.remove(holder)
                dispatchFinishedWhenDone()
            }
        }).start()
    }

    /**
     * Scale down and fade out the view.
     *
     * @param holder The visual representation of an adapter item.
     */
    override fun animateRemoveImpl(holder: ViewHolder) {
        // The view is forced to full size and opacity, so every removal starts from the same state
        // even if earlier animations changed it.
        val view = holder.itemView
        view.alpha = 1f
        view.scaleX = 1f
        view.scaleY = 1f

        view.animate()
            .setDuration(150)
            .alpha(0f)
            .scaleX(.9f)
            .scaleY(.9f)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setListener(HolderAnimatorListener(this, holder))
            .start()
    }

    override fun getRemoveDuration(holder: ViewHolder): Long {
        return 200
    }

    /**
     * No extra work is done for each holder when a removal starts or finishes.
     */
    override fun onRemoveStarting(holder: ViewHolder) {}

    override fun onRemoveFinished(holder: ViewHolder) {}

    /**
     * The old view moves by the difference in position and fades to 0, and the new view animates
     * its translation to 0 and its alpha to 1. Example: oldLeft 10 and newLeft 40 slide the old
     * view 30 px right.
     */
    override fun animateChangeImpl(changeInfo: ChangeInfo) {
        val holder = changeInfo.oldHolder
        val view: View? = holder?.itemView
        val newHolder = changeInfo.newHolder
        val newView = newHolder?.itemView

        if (view != null) {
            val animation = view.animate()
                .setDuration(changeDuration)

            if (holder != null) {
                // Each holder added to changeAnimations here is removed in its own onAnimationEnd.
                changeAnimations.add(holder)
            }

            animation.translationX((changeInfo.newLeft - changeInfo.oldLeft).toFloat())
                .translationY((changeInfo.newTop - changeInfo.oldTop).toFloat())
                .alpha(0f)
                .setListener(object : android.animation.AnimatorListenerAdapter() {
                    override fun onAnimationStart(animator: Animator) {
                        // true marks the old item and false marks the new one, as
                        // SimpleItemAnimator's change callbacks expect.
                        dispatchChangeStarting(changeInfo.oldHolder, true)
                    }

                    override fun onAnimationEnd(animator: Animator) {
                        // view.animate() returns the same animator for the view every time, so the
                        // listener is cleared to keep it from firing on later animations.
                        animation.setListener(null)
                        // The old view ends at alpha 0 and offset, so its properties are restored
                        // before the holder is reused.
                        view.alpha = 1f
                        view.translationX = 0f
                        view.translationY = 0f
                        dispatchChangeFinished(changeInfo.oldHolder, true)
                        changeAnimations.remove(changeInfo.oldHolder)
                        dispatchFinishedWhenDone()
                    }
                })
                .start()
        }

        if (newView != null) {
            val animation = newView.animate()

            if (newHolder != null) {
                changeAnimations.add(newHolder)
            }

            // Whatever translation and alpha the new view has at this point are animated back to
            // their resting values.
            animation.translationX(0f)
                .translationY(0f)
                .setDuration(changeDuration)
                .alpha(1f)
                .setListener(object : android.animation.AnimatorListenerAdapter() {
                    override fun onAnimationStart(animator: Animator) {
                        dispatchChangeStarting(changeInfo.newHolder, false)
                    }

                    override fun onAnimationEnd(animator: Animator) {
                        animation.setListener(null)
                        newView.alpha = 1f
                        newView.translationX = 0f
                        newView.translationY = 0f
                        dispatchChangeFinished(changeInfo.newHolder, false)
                        changeAnimations.remove(changeInfo.newHolder)
                        dispatchFinishedWhenDone()
                    }
                })
                .start()
        }
    }

    interface AnimatorOptions
}
