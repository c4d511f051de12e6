@file:JvmName("StatusBarExtensions")

package com.calvizo.calvizoCommonsKit.utils.extensions

import android.app.Activity
import android.graphics.Color
import android.view.WindowManager
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Dark status bar: the bar keeps a dark background, so its icons are drawn light.
 */
fun Activity.setDarkStatusBar() {
    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = false
}

/**
 * Light status bar: the bar keeps a light background, so its icons are drawn dark.
 */
fun Activity.setLightStatusBar() {
    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true
}

/**
 * Lays the content out behind the status bar and makes the bar itself transparent; the icon
 * appearance is left as it is.
 */
fun Activity.setTransparentStatusBar() {
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    WindowCompat.setDecorFitsSystemWindows(window, false)
    window.statusBarColor = Color.TRANSPARENT
}

/**
 * Form of [setDarkStatusBar] that takes the activity as an argument.
 */
fun setDarkStatusBarIcons(activity: Activity) {
    activity.setDarkStatusBar()
}

/**
 * Form of [setLightStatusBar] that takes the activity as an argument.
 */
fun setLightStatusBarIcons(activity: Activity) {
    activity.setLightStatusBar()
}

/**
 * Form of [Activity.setTransparentStatusBar] that takes the activity as an argument.
 */
@JvmName("setTransparentStatusBarFor")
fun setTransparentStatusBar(activity: Activity) {
    activity.setTransparentStatusBar()
}

/**
 * Undoes [setTransparentStatusBar]: the content is laid out below the status bar again, which
 * then draws its own background over nothing of the page.
 */
fun setStatusBarOverlay(activity: Activity) {
    val window = activity.window
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    WindowCompat.setDecorFitsSystemWindows(window, true)
}
