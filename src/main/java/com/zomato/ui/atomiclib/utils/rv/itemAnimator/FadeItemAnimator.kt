package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import androidx.recyclerview.widget.RecyclerView

/**
 * Items fade in when added and fade out when removed, each over the given duration (ms).
 */
class FadeItemAnimator(private val fadeDuration: Long) : ZBaseItemAnimator() {

    init {
        addDuration = fadeDuration
        removeDuration = fadeDuration
    }

    override fun animateAddImpl(holder: RecyclerView.ViewHolder) {
        holder.itemView.animate()
            .alpha(1f)
            .setDuration(fadeDuration)
            .setListener(AddListener(holder))
            .start()
    }

    override fun animateRemoveImpl(holder: RecyclerView.ViewHolder) {
        holder.itemView.animate()
            .alpha(0f)
            .setDuration(fadeDuration)
            .setListener(FadeRemoveListener(this, holder))
            .start()
    }

    /**
     * FadeRemoveListener only reports the finish, so the holder leaves the running removals here.
     */
    override fun onRemoveFinished(item: RecyclerView.ViewHolder) {
        removeAnimations.remove(item)
        dispatchFinishedWhenDone()
    }
}
