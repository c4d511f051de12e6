/*
 * Turns horizontal drags on a view into swipes. The view follows the finger, and on release it
 * slides off by the swipe width, settles at an open offset, or settles back to 0. The
 * AeroBarInteraction decides whether touches are handled, which directions are allowed, how far
 * the open offset is, and whether the current offset is accepted. Per-gesture fields (down
 * position, velocity tracker, dragging flag) are reset on DOWN, and the position and tracker are
 * reset again on UP and CANCEL. isOpen and translationX carry over between gestures, so a later
 * drag continues from the open offset.
 */
package com.zomato.android.zcommons.aerobar

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.abs

open class AeroBarSwipeTouchListener(
    val mView: View,
    val interaction: AeroBarInteraction
) : View.OnTouchListener {
    private var downX = 0f
    private var downY = 0f
    /**
     * Set at the start of every settle, so it reflects where the view is heading, not where it is
     * yet.
     */
    var isOpen = false

    /**
     * Sixteen times the platform minimum, so only fast flicks count as flings; a scaled minimum of
     * 50 px/s gives 800 px/s.
     */
    private val minFlingVelocity: Int = ViewConfiguration.get(mView.context).scaledMinimumFlingVelocity * 16
    private val maxFlingVelocity: Int = ViewConfiguration.get(mView.context).scaledMaximumFlingVelocity
    /**
     * A fresh tracker is obtained on each DOWN, and the tracker is recycled on UP and on CANCEL.
     */
    private var velocityTracker: VelocityTracker = VelocityTracker.obtain()
    /**
     * Becomes true on the first mostly horizontal MOVE and stays true until the next DOWN or
     * CANCEL.
     */
    private var isDragging = false
    /**
     * Holds the last answer from onSwipeOffset; a settle opens the view when it is true and closes
     * it when it is false.
     */
    var isSwipeAccepted = false
    /**
     * Mirrors the view's translation so settles and later drags start from the current position.
     */
    var translationX = 0f

    /**
     * When both directions are allowed, the sign follows the current translation: with a distance
     * of 120 and translationX of -30, the result is -120. When neither direction is allowed, the
     * result is 0.
     */
    private fun computeSwipeOffset(): Float {
        return if (interaction.canSwipeRight() && interaction.canSwipeLeft()) {
            if (translationX > 0) interaction.getSwipeDistance() else (-interaction.getSwipeDistance())
        } else if (interaction.canSwipeLeft()) {
            -interaction.getSwipeDistance()
        } else if (interaction.canSwipeRight()) {
            interaction.getSwipeDistance()
        } else 0f
    }

    /**
     * Animates from translationX to the open offset when the swipe is accepted, or to 0 otherwise,
     * over 100 ms. Each frame writes both the field and the view.
     */
    private fun animateSettle() {
        val endValue: Float
        if (isSwipeAccepted) {
            isOpen = true
            endValue = computeSwipeOffset()
        } else {
            isOpen = false
            endValue = INITIAL_STATE.toFloat()
        }
        val animator = ValueAnimator.ofFloat(
            translationX, endValue
        )

        animator.addUpdateListener { animation ->
            translationX = animation.animatedValue as Float
            mView.translationX = translationX
        }
        animator.setDuration(100)
        animator.start()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(vo: View?, event: MotionEvent?): Boolean {
        // A non-interactive state passes every event through untouched, including DOWN, so no
        // gesture state is recorded.
        if (!interaction.isInteractive()) return false

        when (event?.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
                velocityTracker = VelocityTracker.obtain()
                velocityTracker.addMovement(event)
                isDragging = false
                // Returns false so the view's own touch handling also sees the press.
                return false
            }
            MotionEvent.ACTION_CANCEL -> {
                // The settle reads translationX before the field is zeroed below, so the animation
                // starts from the current offset; its frame updates overwrite the zero.
                animateSettle()

                velocityTracker.recycle()
                translationX = 0f
                downX = 0f
                downY = 0f
                isDragging = false
                return false
            }
            MotionEvent.ACTION_UP -> {
                velocityTracker.addMovement(event)
                // The unit is 1000, so velocities are in pixels per second; the fling thresholds
                // are compared in that same unit.
                velocityTracker.computeCurrentVelocity(1000)
                // Uses raw screen coordinates, so the view's own movement doesn't change the
                // measured drag.
                val deltaX: Float = event.rawX - downX
                val xVelocity = abs(velocityTracker.xVelocity)
                val yVelocity = abs(velocityTracker.yVelocity)
                var dismiss = false
                var dismissRight = false

                // A release dismisses by distance once the drag exceeds half the swipe width. A
                // width of 300 needs |deltaX| > 150, and so does 301, because the halving is
                // integer division.
                if (abs(deltaX) > interaction.getSwipeWidth() / 2 && isDragging) {
                    dismiss = true
                    dismissRight = deltaX > 0
                } else if (minFlingVelocity <= xVelocity && xVelocity <= maxFlingVelocity
                    && yVelocity < xVelocity && isDragging
                ) {
                    // A fling dismisses only when its direction matches the net drag: a drag of
                    // -40 px released at +900 px/s does not dismiss.
                    dismiss = (velocityTracker.xVelocity < 0) == (deltaX < 0)
                    dismissRight = velocityTracker.xVelocity > 0
                }
                if (dismiss) {
                    // If the chosen direction is not allowed, no animation starts and the view
                    // stays where the finger left it.
                    if (interaction.canSwipeLeft() && !dismissRight) {
                        // Slides the view a full swipe width off over 50 ms, then reports
                        // completion with null data.
                        mView.animate()
                            .translationX(-interaction.getSwipeWidth().toFloat())
                            .setDuration(50)
                            .setListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    interaction.onSwipeCompleted(null)
                                }
                            })
                    } else if (interaction.canSwipeRight() && dismissRight) {
                        mView.animate()
                            .translationX(interaction.getSwipeWidth().toFloat())
                            .setDuration(50)
                            .setListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    interaction.onSwipeCompleted(null)
                                }
                            })
                    }
                } else {
                    // A release without a drag, such as a tap, leaves the translation as it is.
                    if (isDragging) animateSettle()
                }
                velocityTracker.recycle()
                downX = 0f
                downY = 0f
                // The release is consumed only after a drag, so a plain tap still reaches click
                // handling.
                return isDragging
            }
            MotionEvent.ACTION_MOVE -> {
                velocityTracker.addMovement(event)
                val deltaX: Float = event.rawX - downX
                val deltaY: Float = event.rawY - downY
                // Dragging starts once horizontal movement is more than twice the vertical. With
                // dx = 20, dy = 9 starts a drag but dy = 10 does not. Blocking parent interception
                // then keeps an enclosing scroller from taking the gesture.
                if (abs(deltaX) > 0 && abs(deltaY) < abs(deltaX) / 2) {
                    isDragging = true
                    val mParent = mView.parent
                    mParent.requestDisallowInterceptTouchEvent(true)
                }
                if (isDragging) {
                    interaction.onSwipeProgress(null)

                    if (deltaX < 0) {
                        if (interaction.canSwipeLeft()) {
                            // INITIAL_STATE is 0, so this adds the drag to the open offset when
                            // open: an open offset of -120 plus a drag of -30 gives -150.
                            translationX = deltaX - INITIAL_STATE + (if (isOpen) computeSwipeOffset() else INITIAL_STATE.toFloat())
                            mView.translationX = translationX
                            isSwipeAccepted = interaction.onSwipeOffset(translationX)
                        } else if (isOpen) {
                            isSwipeAccepted = false
                            animateSettle()
                        }
                    } else if (deltaX > 0) {
                        if (interaction.canSwipeRight()) {
                            translationX = deltaX - INITIAL_STATE + (if (isOpen) computeSwipeOffset() else INITIAL_STATE.toFloat())
                            mView.translationX = translationX
                            isSwipeAccepted = interaction.onSwipeOffset(translationX)
                        } else if (isOpen) {
                            isSwipeAccepted = false
                            animateSettle()
                        }
                    }
                    // MOVE is consumed while dragging; non-drag moves fall through to false.
                    return true
                }
            }
        }
        return false
    }

    companion object {
        /**
         * The resting translation, which the settle returns to when a swipe is not accepted.
         */
        const val INITIAL_STATE: Int = 0
    }
}
