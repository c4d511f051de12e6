package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

/**
 * Added items fade in and slide up from half their height, starting [startDelay] ms after the
 * pending animations run; removals, moves and changes run as DefaultItemAnimator runs them.
 */
class FadeInSlideUpItemAnimator(private val startDelay: Long) : DefaultItemAnimator() {

    /** How long (ms) an added item takes to fade in and slide up: the add duration. */
    val duration: Long
        get() = addDuration

    private val pendingAdds = mutableListOf<RecyclerView.ViewHolder>()
    private val runningAdds = mutableListOf<RecyclerView.ViewHolder>()

    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        endAnimation(holder)
        holder.itemView.alpha = 0f
        holder.itemView.translationY = holder.itemView.height / 2f
        pendingAdds.add(holder)
        return true
    }

    override fun runPendingAnimations() {
        super.runPendingAnimations()
        val adds = pendingAdds.toList()
        pendingAdds.clear()
        adds.forEach { holder ->
            val view = holder.itemView
            runningAdds.add(holder)
            dispatchAddStarting(holder)
            view.animate()
                .alpha(1f)
                .translationY(0f)
                .setStartDelay(startDelay)
                .setDuration(addDuration)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationCancel(animation: Animator) {
                        view.alpha = 1f
                        view.translationY = 0f
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        view.animate().setListener(null)
                        runningAdds.remove(holder)
                        dispatchAddFinished(holder)
                        if (!isRunning) dispatchAnimationsFinished()
                    }
                })
                .start()
        }
    }

    override fun endAnimation(item: RecyclerView.ViewHolder) {
        if (pendingAdds.remove(item)) {
            item.itemView.alpha = 1f
            item.itemView.translationY = 0f
            dispatchAddFinished(item)
        }
        // Cancelling a running add ends it through its listener.
        if (runningAdds.contains(item)) item.itemView.animate().cancel()
        super.endAnimation(item)
    }

    override fun endAnimations() {
        pendingAdds.toList().forEach { endAnimation(it) }
        runningAdds.toList().forEach { it.itemView.animate().cancel() }
        super.endAnimations()
    }

    override fun isRunning(): Boolean =
        pendingAdds.isNotEmpty() || runningAdds.isNotEmpty() || super.isRunning()
}
