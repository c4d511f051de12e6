@file:JvmName("WindowLayoutExtensions")

package com.calvizo.calvizoCommonsKit.utils.extensions

import android.app.Activity
import android.content.res.Configuration
import android.view.WindowManager
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Lets the activity's content run behind the system bars: the decor view no longer fits the
 * system windows, so the page draws from the top of the screen.
 */
fun prepareWindowLayout(activity: Activity) {
    WindowCompat.setDecorFitsSystemWindows(activity.window, false)
}

/**
 * Receiver form of [prepareWindowLayout], used by screens that go full screen.
 */
fun Activity.prepareFullScreenLayout() {
    prepareWindowLayout(this)
}

/**
 * Makes the window draw the status bar background itself, so that a later
 * `window.statusBarColor` takes effect instead of the translucent system scrim.
 */
fun prepareStatusBar(activity: Activity) {
    val window = activity.window
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
}

/**
 * Receiver form of [prepareStatusBar].
 */
@JvmName("prepareStatusBarOf")
fun Activity.prepareStatusBar() {
    prepareStatusBar(this)
}

/**
 * Hides the status bar for the activity's window by setting the full screen window flag.
 */
fun setFullScreen(activity: Activity) {
    activity.window.setFlags(
        WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN,
    )
}

/**
 * Styles the system bar icons for the window's theme: dark icons over the light day theme,
 * light icons in night mode, so they stay readable over a transparent status bar.
 */
fun applyWindowStyle(activity: Activity) {
    val window = activity.window
    val nightMode = activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars =
        nightMode != Configuration.UI_MODE_NIGHT_YES
}
