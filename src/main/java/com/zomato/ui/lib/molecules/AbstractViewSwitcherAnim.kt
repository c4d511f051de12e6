package com.zomato.ui.lib.molecules

import android.os.Handler
import android.os.Looper
import android.view.View
import com.zomato.ui.atomiclib.data.BaseAnimationData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewRenderer
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.ViewSwitcherAnimContainer
import java.lang.ref.WeakReference

/*
    You can use this abstract viewswitcher anim class to add a new kind of anim
 */
abstract class AbstractViewSwitcherAnim<T>(
    val view: View?,
    val animDuration: BaseAnimationData,
    val communicator: SwitcherCommunicator<T>
) : ViewRenderer, AnimationPauserListener {

    /**
     * Index of the item now at the front, kept in step with the container.
     */
    var currentPos: Int = 0

    var viewSwitcherContainer: ViewSwitcherAnimContainer<T>? = null

    abstract fun bindContainer(container: ViewSwitcherAnimContainer<T>)

    /**
     * Any registered pauser stops the scroll; it may resume only when the set is empty.
     */
    override fun addAnimationPauser(key: String) {
        viewSwitcherContainer?.animationPauserSet?.add(key)
        stopAutoScroll()
    }

    override fun removeAnimationPauser(key: String) {
        viewSwitcherContainer?.animationPauserSet?.remove(key)
        // scheduleNext checks canStartAnimation, so removing one key does not restart while others
        // remain.
        scheduleNext()
    }

    protected abstract fun showPosition(position: Int)

    /**
     * Returns 1 for null, empty or single-item data, so callers can use it as a modulus without
     * dividing by zero.
     */
    internal fun getDataSize(): Int = viewSwitcherContainer?.data?.takeIf { it.size > 1 }?.size
        ?: 1

    protected abstract fun scheduleNext()

    internal val handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Holds this object weakly so a pending post does not keep it alive.
     */
    internal val autoScrollRunnable = AutoScrollRunnable(WeakReference(this))

    internal fun stopAutoScroll() {
        if (getDataSize() > 1) {
            // Drops every pending callback on this handler, not only the auto-scroll one.
            handler.removeCallbacksAndMessages(null)
            viewSwitcherContainer?.isAnimationRunning = false
        }
    }

    /**
     * Starts only when idle, with two or more items and no active pausers.
     */
    internal fun canStartAnimation() = viewSwitcherContainer?.isAnimationRunning == false &&
            getDataSize() > 1 &&
            (viewSwitcherContainer?.animationPauserSet.isNullOrEmpty())

    override fun onAttachToWindow() {
        scheduleNext()
    }

    companion object {
        const val initialIndex: Int = 0
    }

    /**
     * Moves a switcher on to its next item (the switcher wraps the position round). The switcher
     * is held weakly, so a post still pending when the view goes away does not keep it alive.
     */
    class AutoScrollRunnable(private val switcher: WeakReference<AbstractViewSwitcherAnim<*>>) : Runnable {
        override fun run() {
            val anim = switcher.get() ?: return
            anim.viewSwitcherContainer?.isAnimationRunning = false
            anim.showPosition(anim.currentPos + 1)
        }
    }
}
