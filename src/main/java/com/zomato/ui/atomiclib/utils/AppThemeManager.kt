package com.zomato.ui.atomiclib.utils

import com.zomato.ui.atomiclib.AppThemeType

/**
 * Holds the app theme currently in use so that it can be read at various places in the code.
 */
object AppThemeManager {

    // Default theme
    var defaultTheme: AppThemeType = AppThemeType.DEFAULT

    // This holds the current global theme
    var currentTheme: AppThemeType = defaultTheme

    /**
     * Compares by enum name, case-insensitively, so only a theme named DARK counts as dark.
     */
    fun isDarkTheme(): Boolean = "DARK".equals(currentTheme.name, ignoreCase = true)
}
