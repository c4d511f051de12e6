package com.zomato.android.zcommons.helpers

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import kotlin.math.abs

/**
 * Counts rapid accelerometer jumps and resets its state once enough of them land close together;
 * the lifecycle callbacks do nothing.
 */
class ShakeDetector : SensorEventListener, DefaultLifecycleObserver {

    /**
     * Zero marks that no shake sequence is in progress.
     */
    private var firstShakeTime: Long = 0
    private var lastShakeTime: Long = 0
    private var shakeCount = 0
    private var lastX = 0f
    private var lastY = 0f
    private var lastZ = 0f

    companion object {
        private const val SHAKE_THRESHOLD = 10f
        private const val MAX_SHAKE_TIME_WINDOW = 200L
        private const val SHAKE_COUNT_THRESHOLD = 5
        private const val MAX_SHAKE_DURATION = 400L
    }

    override fun onSensorChanged(event: SensorEvent) {
        val newX = event.values[0]
        val newY = event.values[1]
        val newZ = event.values[2]

        // Determine the overall magnitude of the shake
        val shakeMagnitude = abs(newX + newY + newZ - lastX - lastY - lastZ)

        // Compares the summed change across axes, so opposite-signed movements on different axes
        // can cancel out.
        if (shakeMagnitude > Companion.SHAKE_THRESHOLD) {
            val now = System.currentTimeMillis()

            // If this is the first shake, set the firstShakeTime
            if (firstShakeTime == 0L) {
                firstShakeTime = now
                lastShakeTime = now
            }

            // If the shake happened within the time window since the last shake
            if (now - lastShakeTime < Companion.MAX_SHAKE_TIME_WINDOW) {
                lastShakeTime = now
                shakeCount++

                lastX = newX
                lastY = newY
                lastZ = newZ

                // Reset once the desired number of shakes is reached within the allowed duration
                if (shakeCount >= Companion.SHAKE_COUNT_THRESHOLD && (now - firstShakeTime) < Companion.MAX_SHAKE_DURATION) {
                    resetShakeDetection()
                }

            } else {
                // Reset if the shake happened too long after the previous one
                resetShakeDetection()
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    }

    override fun onResume(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    private fun resetShakeDetection() {
        firstShakeTime = 0
        shakeCount = 0
        lastShakeTime = 0
        lastX = 0f
        lastY = 0f
        lastZ = 0f
    }
}
