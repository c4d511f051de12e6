/*
 * Sends each event to Jumbo with its table name, API URL and field map. Any exception from
 * building the map or from tracking is caught and logged only at debug level.
 */
package com.calvizo.analytics.core.jumbo

import com.calvizo.analytics.core.jumbo.base.BaseJumboAnalytics
import com.calvizo.analytics.core.jumbo.tables.base.BaseEvent
import com.library.zomato.jumbo2.Jumbo
import timber.log.Timber

class JumboAnalytics : BaseJumboAnalytics() {

    override fun <E : BaseEvent> sendEvent(event: E) {
        kotlin.runCatching {
            val tableName = event.tableName
            val map = event.toMap()
            Jumbo.trackParams(
                tableName,
                event.apiUrl,
                map
            )
        }.onFailure {
            Timber.d(it)
        }
    }

}
