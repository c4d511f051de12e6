/*
 * Shows a horizontal strip of pages that rotates on its own. The leading page fills the spare
 * width and shows its title, the others wrap their content, and every 3300 ms the leading page is
 * moved to the end. bindContainer lays out one page per item, starting from the container's saved
 * position, then calls scheduleNext, which posts the base class runnable. That runnable calls
 * showPosition with the next position, which swaps the pages, reports tracking and position, and
 * schedules again until a pauser or detach removes the pending post.
 */
package com.zomato.ui.lib.molecules

import android.content.Context
import android.transition.Slide
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.BaseAnimationData
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.ViewSwitcherAnimContainer

class BottomViewSwitcher<T>(
    data: BaseAnimationData,
    val bottomContainer: LinearLayout?,
    val placeholderView: View?,
    communicator: SwitcherCommunicator<T>
) : AbstractViewSwitcherAnim<T>(bottomContainer, data, communicator) {

    init {
        resetViews()
    }

    override fun bindContainer(container: ViewSwitcherAnimContainer<T>) {
        // reset first
        this.viewSwitcherContainer = container
        // Drops any step still pending for the previous container, so it cannot fire against the
        // new data; clearing isAnimationRunning afterwards lets scheduleNext post again.
        this.handler.removeCallbacksAndMessages(null)
        this.viewSwitcherContainer?.isAnimationRunning = false
        resetViews()

        this.currentPos = this.viewSwitcherContainer?.currentPos ?: initialIndex

        container.data?.takeIf { it.isNotEmpty() }?.let {
            bottomContainer?.visibility = View.VISIBLE
            placeholderView?.visibility = View.VISIBLE
            bottomContainer?.removeAllViews()

            it.forEachIndexed { index, _ ->
                val pos = (currentPos + index) % getDataSize()
                val snippetDataToShow = it.getListItemOrNull(pos)
                val showText = index == 0 && this.viewSwitcherContainer?.shouldDisableAnimation != true
                val layoutInflater =
                    bottomContainer?.context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as? LayoutInflater
                layoutInflater?.inflate(
                    com.zomato.ui.lib.R.layout.v2_res_cart_type_3_bottom_switcher,
                    null,
                    false
                )
                    .apply {
                        this?.layoutParams = createItemLayoutParams(showText)
                        this?.findViewById<ZTextView>(com.zomato.ui.lib.R.id.bottom_container_title)
                            ?.visibility = if (showText) View.VISIBLE else View.GONE
                        bottomContainer?.let {
                            communicator.onBindPage(
                                this,
                                snippetDataToShow,
                                bottomContainer
                            )
                        }
                    }
            }
        } ?: run {
            bottomContainer?.visibility = View.GONE
            placeholderView?.visibility = View.INVISIBLE
        }
        scheduleNext()
    }

    override fun showPosition(position: Int) {
        if (bottomContainer == null) {
            return
        }
        // The position is wrapped only for this lookup: with 3 items, position 5 reads item 2,
        // while currentPos keeps 5.
        this.viewSwitcherContainer?.data?.getListItemOrNull(position % getDataSize())
            ?.let { pageItem ->
                if (getDataSize() > 1) {
                    // A failing swap or tracking call is only logged; the position still advances
                    // and the next step is still scheduled, so the rotation does not stall.
                    try {
                        animateSwap()
                        communicator.sendTracking(pageItem as? TrackingSource)
                    } catch (e: Exception) {
                        UiLibBridge.communicator?.logException(e)
                    }
                    currentPos = position
                    communicator.setCurrentPosition(position)
                    scheduleNext()
                }
            }
            ?: run {
                // If there is no item at the wrapped index, the strip is hidden, and because
                // scheduleNext is not called the rotation ends.
                resetViews()
            }
    }

    override fun scheduleNext() {
        if (canStartAnimation() && this.viewSwitcherContainer?.shouldDisableAnimation != true) {
            // postDelayed returns true once the runnable is queued, so the flag blocks a second
            // post until the runnable runs or stopAutoScroll clears it.
            this.viewSwitcherContainer?.isAnimationRunning =
                handler.postDelayed(autoScrollRunnable, VIEW_TO_VIEW_DELAY)
        }
    }

    /**
     * The leading page gets width 0 with weight 1, so it fills whatever the wrapped pages leave.
     * Every page is size_36 tall, or wraps its height when the strip is null.
     */
    private fun createItemLayoutParams(showText: Boolean) =
        if (showText) {
            LinearLayout.LayoutParams(
                0,
                bottomContainer?.context?.resources?.getDimensionPixelSize(com.zomato.ui.lib.R.dimen.size_36)
                    ?: ViewGroup.LayoutParams.WRAP_CONTENT,
                1f
            )
        } else {
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                bottomContainer?.context?.resources?.getDimensionPixelSize(com.zomato.ui.lib.R.dimen.size_36)
                    ?: ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

    private fun resetViews() {
        bottomContainer?.visibility = View.GONE
        placeholderView?.visibility = View.INVISIBLE
    }

    private fun animateSwap() {
        bottomContainer ?: return
        // Needs at least two children: child 1 becomes the new leading page and child 0 is moved
        // to the end; otherwise no swap happens.
        val frontView = (bottomContainer.getChildAt(1) as? ViewGroup) ?: return
        val slideHorizontal = Slide(Gravity.END)
        val backView = bottomContainer.getChildAt(0) ?: return
        with(TransitionSet()) {
            addTransition(InterceptBoundsTransition(backView))
            addTransition(slideHorizontal)
            interpolator = DecelerateInterpolator()
            val titleTextView =
                frontView.findViewById<ZTextView>(com.zomato.ui.lib.R.id.bottom_container_title)
            titleTextView?.visibility = View.VISIBLE
            // The transition has to begin before the children are reordered, so that it records
            // the old layout as its start. Removing child 0 and adding it back turns [A, B, C]
            // into [B, C, A].
            TransitionManager.beginDelayedTransition(bottomContainer, this)
            bottomContainer.removeViewAt(0)
            frontView.layoutParams = createItemLayoutParams(viewSwitcherContainer?.shouldDisableAnimation != true)
            backView.layoutParams = createItemLayoutParams(false)
            bottomContainer.addView(backView)
            backView.findViewById<ZTextView>(com.zomato.ui.lib.R.id.bottom_container_title)?.visibility = View.GONE
        }
    }

    override fun onDetachFromWindow() {
        if (getDataSize() > 1) {
            stopAutoScroll()
        }
    }

    companion object {
        private const val VIEW_TO_VIEW_DELAY = 3300L
    }
}
