package com.zomato.chatsdk.activities.fragments

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View

/**
 * Touch listener telling a tap from a press held [longPressDelayMs] ms: a tap runs [onClick], a
 * long press runs [onLongClick] when the delay passes and [onRelease] when the finger lifts. The
 * view plays [feedbackConstant] as haptic feedback on a tap.
 */
class LongPressHelper(
    private val longPressDelayMs: Int,
    private val feedbackConstant: Int,
    private val onClick: () -> Unit,
    private val onLongClick: () -> Unit,
    private val onRelease: () -> Unit,
) : View.OnTouchListener {

    private val handler = Handler(Looper.getMainLooper())
    private var isLongPressed = false
    private var pressedView: View? = null

    private val longPressRunnable = Runnable {
        isLongPressed = true
        pressedView?.performHapticFeedback(InteractionFeedbackConstants.INTERACTION_LONG_PRESS)
        onLongClick()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                isLongPressed = false
                pressedView = view
                handler.postDelayed(longPressRunnable, longPressDelayMs.toLong())
            }
            MotionEvent.ACTION_UP -> {
                handler.removeCallbacks(longPressRunnable)
                if (isLongPressed) {
                    onRelease()
                } else {
                    view.performHapticFeedback(feedbackConstant)
                    onClick()
                }
                pressedView = null
            }
            MotionEvent.ACTION_CANCEL -> {
                handler.removeCallbacks(longPressRunnable)
                if (isLongPressed) onRelease()
                pressedView = null
            }
        }
        return true
    }
}
