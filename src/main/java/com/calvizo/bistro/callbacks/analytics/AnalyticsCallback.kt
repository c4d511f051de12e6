/*
 * Analytics callback for the base SDK that reports this app's type as "normal".
 */
package com.calvizo.bistro.callbacks.analytics

import android.content.Context
import com.calvizo.consumerappsdk.analytics.callbacks.BaseAnalyticsCallback

class AnalyticsCallback(context: Context) : BaseAnalyticsCallback(context) {

    override fun getAppType(): String = "normal"
}
