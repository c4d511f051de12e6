package com.calvizo.base.core.extensions

import androidx.core.view.WindowCompat
import androidx.core.view.w0
import androidx.fragment.app.FragmentActivity

fun FragmentActivity.setNavigationBarColor(color: Int) {
    // Decor fits system windows here, so content is laid out above the navigation bar.
    WindowCompat.setDecorFitsSystemWindows(window, true)
    window.navigationBarColor = color
    w0(window, window.decorView).a.c(true)
}

fun FragmentActivity.setStatusBarColor(color: Int, lightAppearance: Boolean) {
    val window = window
    w0(window, window.decorView).a(lightAppearance)
    window.statusBarColor = color
}
