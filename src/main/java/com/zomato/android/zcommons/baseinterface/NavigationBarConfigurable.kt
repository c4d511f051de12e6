package com.zomato.android.zcommons.baseinterface

import android.os.Build
import android.view.View
import android.view.Window
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.init.AtomicLibInit

/**
 * Interface for screens that customize the Android system navigation bar
 * appearance, i.e. its background color and icon style.
 */
interface NavigationBarConfigurable {

    /**
     * Applies the given [NavigationBarConfig] to the system navigation bar.
     *
     * @param navigationBarConfig The configuration to apply.
     */
    fun configureNavigationBar(navigationBarConfig: NavigationBarConfig)

    /**
     * Window-level helpers that carry out NavigationBarConfig without crashing on failure.
     */
    object NavigationBarHelper {

        /**
         * Applies the provided [NavigationBarConfig] to this window.
         *
         * This method attempts to:
         *
         * - Set the navigation bar background color.
         * - Adjust the icon/button style based on [NavigationBarIconStyle].
         *
         * Any runtime exception encountered will be logged via
         * [AtomicLibInit.logException] and will not crash the activity.
         *
         * @param navigationBarConfig
         * Configuration describing the desired navigation bar color and icon style.
         */
        fun Window.applyNavigationBarConfig(navigationBarConfig: NavigationBarConfig) {

            // The colour is set first. If resolving the colour throws, the icon style is not
            // applied either, because both steps share this try block.
            try {
                navigationBarColor = ResourceUtils.getColorFromContext(context, navigationBarConfig.colorRes)
                applyIconStyle(this, navigationBarConfig.navigationBarIcon)
            } catch (exception: Exception) {
                AtomicLibInit.logException(exception)
            }
        }

        /**
         * Applies the desired navigation bar icon style.
         *
         * This method modifies the window decor system visibility flags
         * to either enable or disable the
         * `SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR` flag, depending on whether
         * the provided [NavigationBarIconStyle] is [NavigationBarIconStyle.DARK]
         * or [NavigationBarIconStyle.LIGHT].
         *
         * Behavior:
         * - [NavigationBarIconStyle.DARK]: Adds `SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR`
         *   to render navigation bar icons in a dark color.
         * - [NavigationBarIconStyle.LIGHT]: Removes the flag so navigation bar
         *   icons are rendered light.
         *
         * Note:
         * This method only applies the flags on API 26+ (Android 8.0);
         * on older API levels it does nothing.
         *
         * Any runtime exception encountered while modifying the
         * window system visibility flags will be logged and safely
         * ignored without crashing the app.
         *
         * @param window The window whose navigation bar is styled.
         * @param iconStyle The navigation bar icon style to apply.
         */
        fun applyIconStyle(window: Window, iconStyle: NavigationBarIconStyle) {

            // Each branch changes only the light-navigation-bar bit and leaves the other system UI
            // flags as they were.
            when (iconStyle) {

                NavigationBarIconStyle.DARK -> {
                    try {
                        // SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR exists only from API 26. Below that,
                        // the icon style is left unchanged.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // OR sets the one bit and keeps every other visibility flag already
                            // applied.
                            window.decorView.systemUiVisibility =
                                window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                        }
                    } catch (exception: Exception) {
                        AtomicLibInit.logException(exception)
                    }
                }

                NavigationBarIconStyle.LIGHT -> {


                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // AND with the inverted flag clears just that bit. Applying LIGHT
                            // twice has no further effect.
                            window.decorView.systemUiVisibility =
                                window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
                        }
                    } catch (exception: Exception) {
                        AtomicLibInit.logException(exception)
                    }
                }
            }
        }
    }
}
