/*
 * Keeps AppThemeManager's current and default themes in step with stored preferences.
 * "app_appearance" holds the chosen dark or light theme, "system_theme" holds the default
 * appearance's name, and "is_follow_system" is read as a flag that defaults to false.
 */
package com.zomato.android.zcommons.utils

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.view.ContextThemeWrapper
import com.zomato.android.zcommons.init.CommonsEventSender
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.ui.atomiclib.AppThemeType
import com.zomato.ui.atomiclib.utils.AppThemeManager

const val initialValue = 0

fun createThemedContext(themeResId: Int, context: Context): ContextThemeWrapper =
    ContextThemeWrapper(context, themeResId).apply {
        if (CommonsEventSender.communicator != null) {
            CommonsEventSender.communicator
        }
    }

fun isFollowSystemTheme(): Boolean {
    return BasePreferencesManager.getBoolean("is_follow_system", false)
}

fun setAppearance(appearance: AppThemeType) {
    // Writing only on change means repeating the same appearance leaves the stored preference
    // untouched.
    if (AppThemeManager.defaultTheme != appearance) {
        AppThemeManager.defaultTheme = appearance
        BasePreferencesManager.putString("system_theme", appearance.name)
    }
}

/**
 * If the current theme is already DARK, this does nothing, even when isRefreshUi is true.
 */
fun setDarkTheme(isRefreshUi: Boolean ?= null) {
    if (AppThemeManager.currentTheme != AppThemeType.DARK) {
        AppThemeManager.currentTheme = AppThemeType.DARK
        BasePreferencesManager.putString(
            "app_appearance",
            AppThemeType.DARK.toString()
        )

        // Only true also switches AppCompat's default night mode. With null or false, the theme is
        // just recorded.
        when (isRefreshUi){
            true -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            else -> {}
        }
    }
}

/**
 * Mirrors setDarkTheme for LIGHT, and uses MODE_NIGHT_NO when isRefreshUi is true.
 */
fun setLightTheme(isRefreshUi: Boolean ?= null) {
    if (AppThemeManager.currentTheme != AppThemeType.LIGHT) {
        AppThemeManager.currentTheme = AppThemeType.LIGHT
        BasePreferencesManager.putString(
            "app_appearance",
            AppThemeType.LIGHT.toString()
        )

        when (isRefreshUi){
            true -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            else -> {}
        }
    }
}
