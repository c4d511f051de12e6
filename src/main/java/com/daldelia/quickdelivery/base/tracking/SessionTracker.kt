/*
 * Starts a new session when the app returns after staying in the background at least as long as a
 * remote-configured threshold. onBackground stores the time, and onForeground compares it with the
 * current time and then always clears it. A refresh sets a new random session id, starts a new
 * analytics session, clears the top activity's fragments and calls appStart with a
 * location-refresh flag.
 */
package com.daldelia.quickdelivery.base.tracking

import androidx.fragment.app.FragmentActivity
import com.calvizo.base.core.application.processobserver.AppStateListenersManager
import com.calvizo.base.utility.stack.activity.ActivityStack
import com.calvizo.calvizoCommonsKit.utils.extensions.clearFragments
import com.calvizo.consumerappsdk.utils.RemoteConfigUtils
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.library.zomato.jumbo2.Jumbo
import java.util.UUID

object SessionTracker : AppStateListenersManager.AppStateListener {
    var sessionId: String? = null
    /**
     * A null value means there has been no background since the last foreground, as on a cold
     * start, so no refresh check runs.
     */
    var backgroundTimeMillis: Long? = null

    override fun onForeground(isFirstScreen: Boolean) {
        val currentTimeMillis = System.currentTimeMillis()

        if (backgroundTimeMillis != null) {
            val timeDiff = currentTimeMillis - backgroundTimeMillis!!
            QuickDeliveryLib.quickDeliverySDKCallback
            val appRefreshTimeInMillis = RemoteConfigUtils.remoteConfig.getLong("app_refresh_time_in_ms")
            // With a threshold of 1800000, leaving at 1000000 and returning at 2900000 gives
            // 1900000, so a refresh happens; a threshold of 0 refreshes on every return.
            if (timeDiff >= appRefreshTimeInMillis) {
                sessionId = UUID.randomUUID().toString()
                Jumbo.startNewSession()
                (ActivityStack.getActivityReference()?.get() as? FragmentActivity)
                    ?.clearFragments(false)
                QuickDeliveryLib.quickDeliverySDKCallback.appStart(
                    QuickDeliveryLib.application,
                    hashMapOf("session_location_refresh" to true),
                    false
                )
            }
        }
        // Cleared so a later foreground without a background in between does not reuse an old
        // timestamp.
        backgroundTimeMillis = null
    }

    override fun onBackground() {
        backgroundTimeMillis = System.currentTimeMillis()
    }
}
