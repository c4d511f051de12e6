/*
 * Runs at app startup through androidx.startup, stores the callback that the application creates,
 * and builds Jumbo's config from it. No dependencies are declared, so startup imposes no order on
 * it relative to other initializers.
 */
package com.calvizo.analytics.core.init

import android.content.Context
import androidx.startup.Initializer
import com.calvizo.analytics.core.CalvizoAnalytics
import com.calvizo.analytics.core.init.provider.AnalyticsInitProvider
import com.calvizo.analytics.core.jumbo.communicator.JumboConfig
import com.library.zomato.jumbo2.Jumbo

class AnalyticsInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        // Startup passes the application context here, so the Application class itself must
        // implement the interface, or startup fails.
        if (context !is AnalyticsInitProvider) {
            val message = "Analytics could not be initialized properly." +
                    " Your Application must implement AnalyticsInitProvider."
            throw IllegalStateException(message)
        }
        CalvizoAnalytics.callback = context.createAnalyticsCallback(context)
        Jumbo.config = JumboConfig(CalvizoAnalytics.callback)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
