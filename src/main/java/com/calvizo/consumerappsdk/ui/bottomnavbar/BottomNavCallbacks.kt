package com.calvizo.consumerappsdk.ui.bottomnavbar

import com.daldelia.quickdelivery.config.response.BottomTabData

/**
 * Interface for handling bottom navigation events.
 *
 * This interface defines callbacks for the bottom navigation bar's setup and visibility changes.
 */
interface BottomNavCallbacks {
    /**
     * Called when the bottom navigation bar setup is complete.
     */
    fun onBottomNavSetupComplete(tab: BottomTabData?)

    /**
     * Called when the bottom navigation bar is hidden.
     *
     * @param animate Whether the change is animated.
     */
    fun onBottomNavHidden(animate: Boolean)

    /**
     * Called when the bottom navigation bar is shown.
     *
     * @param animate Whether the change is animated.
     */
    fun onBottomNavShown(animate: Boolean)

    /**
     * Called when the ViewPager setup for the bottom navigation is complete.
     */
    fun onBottomNavViewPagerSetupComplete()

    /**
     * Returns the currently processed deeplink for the bottom navigation, if any.
     */
    fun getProcessedDeeplink(): String?
}
