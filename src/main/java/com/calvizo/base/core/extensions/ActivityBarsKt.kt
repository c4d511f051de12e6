/*
 * Extensions that recolour an activity's system bars and choose light or dark bar icons through
 * the window's insets controller.
 */
package com.calvizo.base.core.extensions

import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.FragmentActivity

fun FragmentActivity.setNavigationBarColor(color: Int) {
    WindowCompat.setDecorFitsSystemWindows(window, true)
    window.navigationBarColor = color
    // Light navigation-bar appearance is forced whatever colour is passed, so the bar's icons are
    // drawn dark.
    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightNavigationBars = true
}

fun FragmentActivity.setStatusBarColor(color: Int, lightAppearance: Boolean) {
    val window = window
    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = lightAppearance
    window.statusBarColor = color
}
