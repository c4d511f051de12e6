/*
 * Adapts the V2 scratch card screen to open and close with a shared-element transition when
 * initModel.shouldAnimate is true. onCreate hides the shimmer and postpones the enter transition.
 * handleOverlayContainerLoadTransition starts it once the overlay container is laid out and
 * attaches a SharedElementTransitionListener, which fades the shimmer in when the transition ends.
 * On dismiss, the "scratch_card" transition name moves to whichever card is on screen before
 * finishAfterTransition. The screen also reshapes the card, skips show delays, and treats a tap
 * released outside the card as a close.
 */
package com.zomato.android.zcommons.referralScratchCard.view

import android.app.Instrumentation
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import com.zomato.android.zcommons.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.setCornerRadius

class DetailedScratchCardActivityV3 : DetailedScratchCardActivityV2() {

    companion object {
        private const val SCRATCH_CARD_SHARED_ELEMENT_NAME = "scratch_card"

        const val ALPHA_ANIM_DURATION = 300.toLong()
        const val ALPHA_GONE = 0f

        const val ALPHA_VISIBLE = 1f
    }

    /**
     * Set before the finishing check, so a second call returns early even when the first one found
     * the activity finishing and did nothing.
     */
    private var hasTransitionStarted: Boolean = false

    override fun handleScratchSuccessState(data: ActionItemData?) {
        val apiCallActionData = data?.actionData as? ApiCallActionData
        handleSuccessAction(apiCallActionData?.successAction)
    }

    override fun activityTransitionInAnimateScratchCard() {
        // no-op
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The postponed enter transition stays on hold until handleOverlayContainerLoadTransition
        // calls startPostponedEnterTransition, so both places must test the same shouldAnimate
        // flag.
        if (initModel?.shouldAnimate == true) {
            binding.shimmerView.visibility = View.GONE
            postponeEnterTransition()
        }
        // The card is given a transparent background with no elevation, a fixed width from
        // size_220 and a minimum height from size_200, while the overlay gets rounded corners.
        val layoutParams = binding.cardView.layoutParams
        binding.cardView.setCardBackgroundColor(ResourceUtils.getColorFromContext(binding.cardView.context, R.color.color_transparent))
        binding.cardView.cardElevation = 0f
        binding.overlayLayout.setCornerRadius(ResourceUtils.getDimension3(R.dimen.sushi_spacing_extra))
        layoutParams.width = ResourceUtils.getDimensionPixelOffset2(R.dimen.size_220)
        binding.cardView.minimumHeight = ResourceUtils.getDimensionPixelOffset2(R.dimen.size_200)
        binding.cardView.layoutParams = layoutParams
    }

    override fun isSingleActionHandler() = true

    override fun onStop() {
        // On Q and later, when the activity is stopping without finishing, the save-state
        // callbacks run into a new Bundle that is then dropped, so only their side effects remain,
        // and this happens before super.onStop.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (!isFinishing) {
                Instrumentation().callActivityOnSaveInstanceState(this, Bundle())
            }
        }
        super.onStop()
    }

    override fun setVisibility(show: Boolean, applyDelay: Boolean, vararg animatableViews: View) {
        // applyDelay is always replaced by false, so views are shown or hidden at once whatever
        // the caller passes.
        super.setVisibility(show, false, *animatableViews)
    }

    override fun handleOverlayContainerLoadTransition() {
        if (hasTransitionStarted) {
            return
        }
        hasTransitionStarted = true
        if (isDestroyed || isFinishing) {
            return
        }
        // Waiting for layout gives the shared element its final size before the transition starts.
        // The cover card is shown first so that it is the view the transition animates onto.
        ViewUtils2.runWhenLaidOut(binding.overlayContainer) {
            if (initModel?.shouldAnimate == true) {
                binding.coverCard.visibility = View.VISIBLE
                startPostponedEnterTransition()
                val listener = SharedElementTransitionListener(this, this)
                val transition = window?.sharedElementEnterTransition
                transition?.addListener(listener)
            }
        }
    }

    /**
     * imageData is not read: the background image is hidden whenever the card animates and shown
     * otherwise.
     */
    override fun handleCardBgImageVisibility(imageData: ImageData?): Int {
        return if (initModel?.shouldAnimate == true) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    override fun handleOutSideTouchEvents(event: MotionEvent): Boolean {
        // Only ACTION_UP closes the screen, through the close button's click listener. The return
        // value is true only if that button has a listener. Other actions, such as DOWN or MOVE,
        // go to the parent class.
        return if (event.action == MotionEvent.ACTION_UP) {
            binding.closeButton.callOnClick()
        } else {
            super.handleOutSideTouchEvents(event)
        }
    }

    /**
     * Clearing the card view's transition name leaves one view named "scratch_card" for the return
     * transition. A scratchable card returns from the overlay container, with the reveal and cover
     * views hidden; otherwise the cover card carries the name.
     */
    override fun startDismissAnimation() {
        binding.cardView.transitionName = null
        if (isScratchable()) {
            binding.overlayContainer.visibility = View.VISIBLE
            binding.revealContainer.visibility = View.GONE
            binding.coverCard.visibility = View.GONE
            binding.overlayContainer.transitionName = SCRATCH_CARD_SHARED_ELEMENT_NAME
        } else {
            binding.coverCard.transitionName = SCRATCH_CARD_SHARED_ELEMENT_NAME
        }
        finishAfterTransition()
    }

    override fun handleScratchSnippetLayoutChanges() {
        super.handleScratchSnippetLayoutChanges()
        // INVISIBLE rather than GONE keeps the cover card's space in the layout while it is
        // hidden.
        if (initModel?.shouldAnimate == true) {
            binding.coverCard.visibility = View.INVISIBLE
        }
    }
}
