/*
 * Cycles a ViewSwitcher through a container's list of items, binding each into the off-screen view
 * before flipping to it with the configured in and out animations. bindContainer stores the data,
 * resets the switcher and calls scheduleNext, which either posts the auto-scroll runnable or, when
 * animation cannot start, shows the first item statically. showPosition does the per-page binding,
 * calling onBindPage before the flip and onPageShown after it. resetSwitcher clears every pending
 * handler callback, and onDetachFromWindow uses it to stop cycling.
 */
package com.zomato.ui.lib.molecules

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ViewSwitcher
import com.zomato.ui.atomiclib.data.AnimationComponent
import com.zomato.ui.atomiclib.data.SwitchAnimData
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.ViewSwitcherAnimContainer

class ViewSwitcherAnimator<T>(
    data: SwitchAnimData,
    val viewSwitcher: ViewSwitcher?,
    inAndOutViews: Pair<View?, View?>,
    communicator: SwitcherCommunicator<T>,
) : AbstractViewSwitcherAnim<T>(
    viewSwitcher,
    data,
    communicator,
) {
    /**
     * Both animations are null when viewSwitcher or its context is null.
     */
    val inAnimation: Animation? = createAnimation(data.inAnimationComponent)
    val outAnimation: Animation? = createAnimation(data.outAnimationComponent)

    init {
        viewSwitcher?.visibility = View.GONE
        viewSwitcher?.inAnimation = inAnimation
        viewSwitcher?.outAnimation = outAnimation
    }

    /**
     * Resetting first drops any callbacks queued for the previous container before scheduling
     * starts for the new one.
     */
    override fun bindContainer(data: ViewSwitcherAnimContainer<T>) {
        viewSwitcherContainer = data
        resetSwitcher()
        scheduleNext()
    }

    override fun showPosition(position: Int) {
        if (viewSwitcher == null) return

        // The position wraps by getDataSize(), so if that returns 3, position 4 reads item 1; a
        // missing item hides the switcher instead.
        val data =
            viewSwitcherContainer
                ?.data
                ?.getListItemOrNull(position % getDataSize()) ?: run {
                viewSwitcher?.visibility = View.GONE
                return
            }

        viewSwitcher.visibility = View.VISIBLE

        val view = viewSwitcher.nextView

        communicator.onBindPage(view, data, viewSwitcher)

        // A failed showNext is logged, not thrown, and currentPos still advances.
        if (getDataSize() > 1) {
            try {
                viewSwitcher.showNext()
            } catch (e: Exception) {
                UiLibBridge.delegate?.logException(e)
            }

            currentPos = position
        }
        communicator.onPageShown(viewSwitcher, data)
    }

    override fun scheduleNext() {
        if (canStartAnimation()) {
            // isAnimationRunning records whether the handler accepted the runnable.
            viewSwitcherContainer?.isAnimationRunning = handler.post(autoScrollRunnable)
        } else {
            val data =
                viewSwitcherContainer
                    ?.data
                    ?.getListItemOrNull(0) ?: run {
                    viewSwitcher?.visibility = View.GONE
                    return
                }
            resetSwitcher()
            viewSwitcher?.visibility = View.VISIBLE
            val view = viewSwitcher?.nextView
            viewSwitcher?.let { communicator.onBindPage(view, data, it) }
            viewSwitcher?.let { communicator.onPageShown(it, data) }
            // The flip is done by hand with visibility, so the first item appears without playing
            // the animations.
            viewSwitcher?.currentView?.visibility = View.GONE
            viewSwitcher?.nextView?.visibility = View.VISIBLE
            currentPos = 1
        }
    }

    /**
     * Utility method to stop and reset the view switcher with the correct visibility and views.
     */
    fun resetSwitcher() {
        viewSwitcher?.reset()
        // Passing null removes every queued runnable and message, including the auto-scroll
        // runnable.
        handler.removeCallbacksAndMessages(null)
        viewSwitcherContainer?.isAnimationRunning = false
        viewSwitcher?.visibility = View.GONE
        currentPos = 0
    }

    /**
     * Creates and sets up the [Animation] component on Ui and returns the created object.
     *
     * @param [animationComponent] object holding all data to be passed to create animation
     */
    fun createAnimation(animationComponent: AnimationComponent): Animation? =
        viewSwitcher?.context?.let {
            val animation =
                AnimationUtils.loadAnimation(
                    it,
                    animationComponent.animationLayout,
                )
            animation.duration = animationComponent.durationMillis
            animationComponent
                .interpolator
                ?.let { interpolator ->
                    animation.interpolator = interpolator
                }
            animation
        }

    override fun onDetachFromWindow() {
        // stop any running auto scroll and reset the switcher
        if (getDataSize() > 1) {
            // With one item or none, nothing is stopped or reset here.
            stopAutoScroll()
            resetSwitcher()
        }
    }
}
