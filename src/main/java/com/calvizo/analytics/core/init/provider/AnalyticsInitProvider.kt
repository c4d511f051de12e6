package com.calvizo.analytics.core.init.provider

import android.content.Context
import com.calvizo.bistro.callbacks.analytics.AppAnalyticsCallback

/**
 * The Application context must implement this, or AnalyticsInitializer throws.
 */
interface AnalyticsInitProvider {
    fun createAnalyticsCallback(context: Context): AppAnalyticsCallback
}
