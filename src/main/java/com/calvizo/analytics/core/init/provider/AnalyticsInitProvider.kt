/*
 * Implemented by the Application so that the startup initializer can obtain its AnalyticsCallback.
 */
package com.calvizo.analytics.core.init.provider

import android.content.Context
import com.calvizo.analytics.core.init.interfaces.AnalyticsCallback

interface AnalyticsInitProvider {
    fun createAnalyticsCallback(context: Context): AnalyticsCallback
}
