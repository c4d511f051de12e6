/*
 * Picks a theme-specific config from a list by matching the app's current theme name.
 */
package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.ThemedConfigData
import com.zomato.ui.atomiclib.utils.AppThemeManager

interface ThemedConfigProvider {

    val themedConfig: List<ThemedConfigData>?

    /** The config for the current theme (see [findMatchingTheme]). */
    val themedDataFromConfig: ThemedConfigData?
        get() = findMatchingTheme()

    fun findMatchingTheme() : ThemedConfigData? {
        // The match ignores case and the first hit wins; a null list or no match gives null.
        return themedConfig?.firstOrNull {
            it.theme.equals(AppThemeManager.currentTheme.name, true)
        }
    }

}
