/*
 * Supplies the analytics library's session id from SessionTracker, creating a random UUID when
 * none is set.
 */
package com.daldelia.quickdelivery.init.callbacks

import com.daldelia.blinkitanalytics.base.init.AnalyticsCallback
import com.daldelia.quickdelivery.base.tracking.SessionTracker
import com.library.zomato.jumbo2.Jumbo
import java.util.UUID

class CalvizoAnalyticsLibCallbackImpl : AnalyticsCallback {
    override fun getSessionId(): String {
        // Storing the new id lets later calls reuse it without starting another Jumbo session.
        val sessionId = SessionTracker.sessionId ?: "${UUID.randomUUID()}".also {
            SessionTracker.sessionId = it
            Jumbo.startNewSession()
        }
        return sessionId
    }

}
