package com.calvizo.calvizoCommonsKit.utils

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.core.content.ContextCompat

/**
 * Reads the size of the device's display as it really is, system bars included.
 */
object ScreenInfoHelper {

    /**
     * The full height of the display in pixels, status and navigation bars included; falls back
     * to the resources' display height when no window manager is at hand.
     */
    @JvmStatic
    fun getActualDisplayHeightPixels(context: Context): Int {
        val windowManager = ContextCompat.getSystemService(context, WindowManager::class.java)
            ?: return context.resources.displayMetrics.heightPixels
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowManager.maximumWindowMetrics.bounds.height()
        } else {
            val metrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getRealMetrics(metrics)
            metrics.heightPixels
        }
    }
}
