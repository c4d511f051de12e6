/*
 * Watches touches on the audio pill and calls onPillDismissed on every event, which is all that
 * mode 0 does. In other modes, ACTION_DOWN locks the pill for AudioPillLongClickListener. A
 * release or cancel unlocks it and shakes the subtitle, and it starts recording when the finger
 * did not move or a long press came first.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.subviews.audioInstructionPill

import android.animation.ObjectAnimator
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

class AudioPillTouchListener(private val pillView: AudioInstructionPillView, private val mode: Int) : View.OnTouchListener {
  override fun onTouch(view: View?, event: MotionEvent?): Boolean {
    when (mode) {
      0 -> {
        pillView.onPillDismissed()
        return false
      }
      else -> {
        pillView.onPillDismissed()
        when (event?.getAction()) {
            MotionEvent.ACTION_DOWN -> {
                pillView.isLocked = true
                return false
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                pillView.isLocked = false
                val x = event!!.getX()
                val y = event.getY()
                var distanceLeft = pillView.translationX
                var distanceUp = pillView.translationY
                // Movement from the first historical sample to the final position is added; for
                // example, translationX 0, historical x 100 and final x 120 give distanceLeft 20,
                // so the release counts as moved.
                if (event.getHistorySize() > 0) {
                    val x1 = event.getHistoricalX(0, 0)
                    val y1 = event.getHistoricalY(0, 0)
                    distanceLeft += x - x1
                    distanceUp += y - y1
                }

                pillView.subtitle?.let {
                    // The offsets shrink from 15 to 6 pixels before settling at 0, over 600 ms.
                    ObjectAnimator.ofFloat(it, "translationX", 0f, 15f, -15f, 15f, -15f, 10f, -10f, 6f, -6f, 0f)
                        .setDuration(600)
                        .start()
                }
                // Released without any movement, or after a long press: finish the recording
                if ((!(abs(distanceLeft) > 0.0f) && !(abs(distanceUp) > 0.0f)) || pillView.isLongPressed) {
                    pillView.isLongPressed = false
                    val differenceTimestamp = System.currentTimeMillis() - pillView.timestamp
                    val animationDurationEnabled = pillView.animationDuration
                    val listener = pillView.listener
                    // timestamp comes from the long press; with timestamp 1000, release at 1300
                    // and animationDuration 500, 300 <= 500, so onAudioPillCancelled fires before
                    // recording starts.
                    if (differenceTimestamp <= animationDurationEnabled && listener != null) {
                        listener.onAudioPillCancelled(pillView.audioData?.recordErrorAction)
                    }
                    pillView.stateSource?.startRecording()
                    listener?.onPillTapped()
                    return true
                }
                return false
            }
            else -> return false
        }
      }
    }
  }
}
