package com.calvizo.consumerappsdk.monitoring

import android.app.Activity
import androidx.fragment.app.Fragment
import com.calvizo.base.core.analytics.ScreenInfo
import com.calvizo.base.utility.stack.activity.ActivityStack
import com.calvizo.consumerappsdk.BuildConfig
import com.calvizo.monitoring.base.provider.interfaces.ProviderCallback
import com.daldelia.quickdelivery.config.helper.ScreenNameHelper

open class DroidLibsMonitoringCallback : ProviderCallback {

    /**
     * Returns the screen name of the current activity, or "APP_START" when there is none.
     */
    final override fun getCurrentScreenName(): String {
        // With no tracked activity reference the name falls back to "APP_START".
        val activityRef = ActivityStack.getCurrentActivityReference() ?: return "APP_START"

        val mActivity: Activity? = activityRef.get()

        // The reference may already be cleared, which also yields "APP_START".
        return mActivity?.let {
            with(ScreenNameHelper) { it.getActivityScreenName() }
        } ?: "APP_START"
    }

    /**
     * Tracking is never suppressed here; subclasses may override this.
     */
    override fun isTrackingSuppressed(): Boolean {
        return false
    }

    /**
     * Debug logging follows the SDK's build type: the monitoring library asks before the
     * application's onCreate, when the host's flavour (read through the commons kit) is not known
     * yet.
     */
    override fun isDebugMode(): Boolean = BuildConfig.DEBUG

    fun getFragmentScreenName(currentFragment: Fragment): String {
        return with(ScreenNameHelper) { currentFragment.getFragmentScreenName() }
    }

    // Prefers the fragment's own screen URL, falling back to its screen name
    fun getScreenUrl(currentFragment: Fragment): String {
        // Only fragments implementing ScreenInfo supply a URL; a null URL also falls back to the
        // screen name.
        return (currentFragment as? ScreenInfo)?.screenUrl ?: getFragmentScreenName(currentFragment)
    }
}
