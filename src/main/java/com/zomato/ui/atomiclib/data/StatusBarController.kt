/*
 * Declares the status-bar styling operations a host supplies for an activity. Only
 * applyDefaultStatusBar has a body, and it passes StatusBarConfig.lightGreyConfig to
 * configureDefaultStatusBar.
 */
package com.zomato.ui.atomiclib.data

import android.app.Activity

interface StatusBarController {

    fun configureDefaultStatusBar(statusBarConfig: StatusBarConfig, activity: Activity?)
    fun configureStatusBar(statusBarConfig: StatusBarConfig, activity: Activity?)
    fun configureDarkLightStatusBar(
        lightStatusBarConfig: StatusBarConfig,
        darkStatusBarConfig: StatusBarConfig,
        activity: Activity?
    )
    fun addLightStatusBar(activity: Activity)
    fun clearLightStatusBar(activity: Activity)
    fun applyDefaultStatusBar(activity: Activity?) {
        configureDefaultStatusBar(StatusBarConfig.lightGreyConfig, activity)
    }
}
