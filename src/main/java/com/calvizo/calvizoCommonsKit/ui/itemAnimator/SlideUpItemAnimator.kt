/*
 * Added items slide up from one view height below their slot to their final place over 700 ms with
 * deceleration, while removals, moves and changes keep DefaultItemAnimator behaviour. A cancelled
 * animation and any endAnimation call both set translationY back to 0, so no item is left offset.
 */
package com.calvizo.calvizoCommonsKit.ui.itemAnimator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

class SlideUpItemAnimator : DefaultItemAnimator() {
    override fun animateAdd(holder: RecyclerView.ViewHolder?): Boolean {
        // A holder without a view falls back to the default add handling.
        if (holder?.itemView == null)
            return super.animateAdd(holder);
        // A 120 px tall item starts at translationY 120 and animates to 0; an item not yet laid
        // out has height 0 and so does not visibly move.
        holder.itemView.translationY = holder.itemView.height.toFloat()
        val animator = ObjectAnimator.ofPropertyValuesHolder(holder.itemView,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f))
        animator.duration = 700
        animator.interpolator = DecelerateInterpolator()
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationCancel(animation: Animator) {
                holder.itemView.translationY = 0f
            }

            override fun onAnimationEnd(animation: Animator) {
                dispatchAddFinished(holder)
            }

            override fun onAnimationStart(animation: Animator) {
                dispatchAddStarting(holder)
            }

        })
        animator.start()
        return false
    }

    /**
     * The default end handling does not know about this translation, so it is cleared here after
     * super runs.
     */
    override fun endAnimation(item: RecyclerView.ViewHolder) {
        super.endAnimation(item)
        item.itemView.translationY = 0f
    }
}
