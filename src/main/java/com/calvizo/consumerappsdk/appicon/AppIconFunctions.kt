package com.calvizo.consumerappsdk.appicon

import com.calvizo.analytics.core.CalvizoAnalytics
import com.calvizo.analytics.core.jumbo.tables.devlogging.DevLoggingEvent

/**
 * Dev-log events about the launcher icons. Each function returns a builder; the caller sends it
 * with [trackNow].
 */
object AppIconFunctions {

    /**
     * Reported when more than one launcher icon component is enabled at once; [appIcons] is the
     * sorted, comma-joined list of the enabled icon keys.
     */
    fun appIconMultipleEnabled(appIcons: String): DevLoggingEvent.Builder =
        DevLoggingEvent.createBuilder("APP_ICON_MULTIPLE_ENABLED").apply {
            metadata["app_icons"] = appIcons
        }
}

/**
 * Sends the event on the analytics thread. [dumpTagOrAppend] (a thread dump, or a tag) goes in
 * the error description, after any description already set.
 */
fun DevLoggingEvent.Builder.trackNow(dumpTagOrAppend: String? = null) {
    dumpTagOrAppend?.let {
        errorDescription = errorDescription?.let { existing -> "$existing\n$it" } ?: it
    }
    val event = build()
    CalvizoAnalytics.jumbo.track { event }
}
