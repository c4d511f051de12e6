/*
 * Gathers the five attribute groups into one shared singleton and turns their change signals into
 * a single debounced notification. Each group gets this object as a callback, so any change
 * reaches onEvent here. onEvent restarts a 10 ms timer on the handler, and only when it fires are
 * this object's own registered callbacks told. Handler() binds to the looper of the thread that
 * first touches this object, so that thread must have one.
 */
package com.daldelia.blinkitanalytics.identification

import android.os.Handler
import com.daldelia.blinkitanalytics.identification.attributes.AcquisitionAttributesImpl
import com.daldelia.blinkitanalytics.identification.attributes.BaseAnalyticsAttributes
import com.daldelia.blinkitanalytics.identification.attributes.CustomBackendAttributesImpl
import com.daldelia.blinkitanalytics.identification.attributes.CustomFrontendAttributesImpl
import com.daldelia.blinkitanalytics.identification.attributes.SessionAttributesImpl
import com.daldelia.blinkitanalytics.identification.attributes.UserAttributesImpl

object AnalyticsIdentity : BaseAnalyticsAttributes() {

    private val handler = Handler()
    // Notifies the registered callbacks once the debounce delay has passed
    private val refreshTask = Runnable { super.onEvent() }

    /**
     * Each group is created with this object already registered, so its later onEvent calls land
     * in the debounced override below.
     */
    val userAttributes = UserAttributesImpl().apply { addCallback(this@AnalyticsIdentity) }
    val sessionAttributes = SessionAttributesImpl().apply { addCallback(this@AnalyticsIdentity) }
    val backendAttributes = CustomBackendAttributesImpl().apply { addCallback(this@AnalyticsIdentity) }
    val acquisitionAttributes = AcquisitionAttributesImpl().apply { addCallback(this@AnalyticsIdentity) }
    val frontendAttributes = CustomFrontendAttributesImpl().apply { addCallback(this@AnalyticsIdentity) }

    override fun onEvent() {
        // Cancelling first keeps at most one refresh pending: changes at 0, 4 and 8 ms give one
        // notification at about 18 ms.
        handler.removeCallbacks(refreshTask)
        handler.postDelayed(refreshTask, 10L)
    }

}
