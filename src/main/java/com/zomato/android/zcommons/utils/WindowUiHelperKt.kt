package com.zomato.android.zcommons.utils

import android.graphics.Color
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import com.zomato.android.zcommons.tabbed.home.base.ZToolBarActivity
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.init.AtomicLibInit

fun FragmentActivity.enableLightStatusBarIcons() {
    window.decorView.let{
        // The bitwise OR adds the flag and keeps the other visibility flags.
        it.systemUiVisibility = it.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}

fun FragmentActivity.disableLightStatusBarIcons() {
    window.decorView.let{
        it.systemUiVisibility = it.systemUiVisibility and
        // Masking with the inverse clears only the light status bar flag.
        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }
}

/**
 * Same as [FragmentActivity.disableLightStatusBarIcons], for callers that pass the activity as an
 * argument; a null activity is left alone.
 */
@JvmName("disableLightStatusBarIconsOf")
fun disableLightStatusBarIcons(activity: FragmentActivity?) {
    activity?.disableLightStatusBarIcons()
}

/**
 * Same as [FragmentActivity.setStatusBarColor2], for callers that pass the activity as an
 * argument; a null activity is left alone.
 */
@JvmName("setStatusBarColor2Of")
fun setStatusBarColor2(activity: FragmentActivity?, color: Int) {
    activity?.setStatusBarColor2(color)
}

fun FragmentActivity.setStatusBarColor2(color: Int) {
    try {
        // color is looked up as a color resource on this context; a failed lookup is logged and
        // the status bar is left unchanged.
        window.statusBarColor = ResourceUtils.getColorFromContext(this, color)
    } catch (e: Exception) {
        AtomicLibInit.logException(e)
    }
}

fun ZToolBarActivity.makeStatusBarTransparent() {
    try {
        // This replaces all existing visibility flags, so any light status bar flag set earlier is
        // cleared.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        // Lets the window draw behind the status bar so it can appear transparent.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
    } catch (e: Exception) {
        AtomicLibInit.logException(e)
    }
}
