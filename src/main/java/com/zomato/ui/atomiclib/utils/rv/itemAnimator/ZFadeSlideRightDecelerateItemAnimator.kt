/*
 * Item animator built on ZBaseItemAnimator that fades added items in on a decelerating curve and
 * fades removed items out after a delay that grows with their old position. Change animations and
 * clearAnimation do nothing. Optional InitModel values override the add, remove and move
 * durations; add and move fall back to 1000 ms and remove falls back to the base removeDuration.
 */
package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.view.animation.DecelerateInterpolator
import androidx.annotation.Keep
import androidx.recyclerview.widget.RecyclerView
import java.io.Serializable

class ZFadeSlideRightDecelerateItemAnimator(private val model: InitModel? = null) :
    ZBaseItemAnimator() {

    @Keep
    data class InitModel(
        val addDuration: Long? = null,
        val removeDuration: Long? = null,
        val moveDuration: Long? = null
    ) : Serializable

    override fun animateChange(changeInfo: ZBaseItemAnimator.ChangeInfo) {
        // no changes
    }

    override fun animateAddImpl(holder: RecyclerView.ViewHolder) {
        val itemView = holder.itemView
        val animator = itemView.animate()
        animator.alpha(1f)
        animator.duration = model?.addDuration ?: 1000
        animator.interpolator = DecelerateInterpolator()
        animator.setListener(AddListener(holder))
        animator.start()
    }

    override fun animateRemoveImpl(holder: RecyclerView.ViewHolder) {
        val itemView = holder.itemView
        val animation = itemView.animate()
        animation.alpha(0f)
        animation.duration = model?.removeDuration ?: removeDuration
        animation.interpolator = animation.interpolator
        animation.setListener(RemoveListener(holder))

        // stagger the fade out by the item's old position
        val normalizeDelay = Math.abs((removeDuration * holder.oldPosition) / 4)
        animation.startDelay = normalizeDelay
        animation.start()
    }

    override fun prepareForAnimation(holder: RecyclerView.ViewHolder) {
        val view = holder.itemView
        // Starting at alpha 0 gives the add animation's fade to 1 a transparent starting point.
        view.alpha = 0.0f
    }

    override fun getMoveDurationFor(holder: RecyclerView.ViewHolder): Long {
        return model?.moveDuration ?: 1000
    }

    override fun clearAnimation(holder: RecyclerView.ViewHolder) {
        // no-op
    }
}
