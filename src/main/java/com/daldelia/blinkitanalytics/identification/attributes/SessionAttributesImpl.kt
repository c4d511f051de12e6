/*
 * Supplies the session part of an event's extras: the current session id from the host library and
 * the deeplink that launched the session.
 */
package com.daldelia.blinkitanalytics.identification.attributes

import com.daldelia.blinkitanalytics.base.init.AnalyticsState
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.daldelia.blinkitanalytics.identification.model.SessionLaunchModel

class SessionAttributesImpl : BaseAnalyticsAttributes() {

        private val label = "Session Properties"
        /** The name this group of attributes goes under in an event's extras. */
        val key: String
            get() = label
        /**
         * The deeplink stays "#-NA" until a new model is assigned, and assigning one notifies no
         * callbacks.
         */
        var sessionDetails = SessionLaunchModel(deeplink = ("#-NA"))

        fun buildSessionMap() = HashMap<String, Any?>().apply {
                // The LiveData value is read at build time, so it is null if no session id has
                // been posted yet.
                put("session_uuid", (AnalyticsState.callback as QuickDeliveryLib).quickDeliverySDKCallback.getSessionIdLiveData().value)
                put("session_launch_source", sessionDetails.deeplink)
        }
}
