/*
 * Vibrates the device once for a given time, and holds a map of media players by integer key that
 * stopPlayerAfterDelay stops, releases and removes. The vibration runs only when the VIBRATE
 * permission is granted, and any failure is logged rather than thrown.
 */
package com.calvizo.base.core.utils.haptic

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.os.Build
import androidx.core.content.ContextCompat
import android.os.VibrationEffect
import com.calvizo.devicedetails.DeviceDetails
import com.calvizo.devicedetails.extensions.getVibrator
import timber.log.Timber

class HapticManager {

    val activePlayers = HashMap<Int, MediaPlayer>()

    companion object {
        const val DEFAULT_KEY = 0

        @JvmStatic
        fun vibrate(context: Context, durationMs: Long) {
            if (ContextCompat.checkSelfPermission(DeviceDetails.applicationContext, Manifest.permission.VIBRATE)
                == PackageManager.PERMISSION_GRANTED) {
                try {
                    // A null vibrator ends the call without vibrating.
                    val vibrator = context.getVibrator() ?: return

                    // From API 26 a one-shot effect at default amplitude is used; older versions
                    // take the plain duration.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(VibrationEffect.createOneShot(durationMs, VibrationEffect.DEFAULT_AMPLITUDE))
                    } else {
                        vibrator.vibrate(durationMs)
                    }
                } catch (e: Throwable) {
                    Timber.d(e)
                }
            }
        }
    }

}
