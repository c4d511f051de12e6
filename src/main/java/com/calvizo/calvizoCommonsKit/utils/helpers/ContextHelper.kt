package com.calvizo.calvizoCommonsKit.utils.helpers

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat

object ContextHelper {
    /**
     * Returns silently without the VIBRATE permission. Otherwise vibrates once for 50 ms.
     */
    fun vibrate(context: Context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.VIBRATE) !=
            PackageManager.PERMISSION_GRANTED
        ) return

        // Handle backward compatibility and vibrate.
        val vibrator =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) { // For API 31 and above
                // From API 31 the vibrator comes from VibratorManager rather than
                // VIBRATOR_SERVICE.
                val vibratorManager = context.getSystemService(
                    Context.VIBRATOR_MANAGER_SERVICE
                ) as VibratorManager
                vibratorManager.defaultVibrator
            } else { // For API 30 and below
                @Suppress("DEPRECATION")
                context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            }

        // Handle backward compatibility for Oreo (API 26)
        @Suppress("DEPRECATION")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // VibrationEffect needs API 26, so older devices use the deprecated duration overload.
            vibrator.vibrate(
                VibrationEffect.createOneShot(
                    50,
                    VibrationEffect.DEFAULT_AMPLITUDE
                )
            )
        } else {
            vibrator.vibrate(50)
        }
    }

    /**
     * Hides the soft keyboard from the window of the activity that the context belongs to; does
     * nothing when the context has no activity or the keyboard is not shown.
     */
    fun hideKeyboard(context: Context?) {
        var current = context
        while (current is ContextWrapper && current !is Activity) {
            current = current.baseContext
        }
        val activity = current as? Activity ?: return
        val token = (activity.currentFocus ?: activity.window?.decorView)?.windowToken ?: return
        val inputMethodManager =
            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        inputMethodManager.hideSoftInputFromWindow(token, 0)
    }
}
