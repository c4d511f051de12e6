/*
 * Turns the four in-app update listener callbacks into analytics events. Each callback builds a
 * fresh string map with an event name and an entry source, adds a click source for the two button
 * clicks, and sends it at once. Shown events go out as impressions through ImpressionAnalytics,
 * while clicks and failures go through SafeAnalytics.logEvent. No state is kept between calls, and
 * the update type argument is never recorded.
 */
package com.calvizo.consumerappsdk.inappupdate.helper

import com.calvizo.appupdate.core.constants.AppUpdateType
import com.calvizo.appupdate.core.interfaces.AppUpdateListener
import com.calvizo.appupdate.core.interfaces.AppUpdateMeta
import com.calvizo.consumerappsdk.inappupdate.models.CalvizoAppUpdateMeta
import com.daldelia.blinkitanalytics.ImpressionAnalytics
import com.daldelia.blinkitanalytics.SafeAnalytics

class InAppUpdateAnalyticsHelper : AppUpdateListener {
    override fun onAppUpdateShown(appUpdateType: AppUpdateType, appUpdateMeta: AppUpdateMeta?) {
        val eventMap = HashMap<String, String>()
        eventMap[COMMON_EVENT_NAME_KEY] = COMMON_EVENT_NAME_APP_UPDATE_SHOWN
        // Falls back to the default when the meta is null, is some other AppUpdateMeta type, or
        // has a null entrySource; for example, CalvizoAppUpdateMeta() yields "in app update".
        val entrySource =
            (appUpdateMeta as? CalvizoAppUpdateMeta)?.entrySource
                ?: CalvizoAppUpdateMeta.DEFAULT_ENTRY_SOURCE
        eventMap[EVENT_ENTRY_SOURCE_IDENTIFIER_KEY] = entrySource
        // Only this callback reports through impression tracking; the other three log ordinary
        // events.
        ImpressionAnalytics.events.trackImpression(eventMap)
    }

    /**
     * Uses the same event name as the positive click, so the click_source value is the only field
     * that tells the two buttons apart.
     */
    override fun onAppUpdateNegativeButtonClicked(
        appUpdateType: AppUpdateType,
        appUpdateMeta: AppUpdateMeta?,
    ) {
        val eventMap = HashMap<String, String>()
        eventMap[COMMON_EVENT_NAME_KEY] = COMMON_EVENT_NAME_APP_UPDATE_CLICK
        eventMap[APP_UPDATE_CLICK_SOURCE_KEY] = APP_UPDATE_CLICK_SOURCE_NEGATIVE_BUTTON

        val entrySource =
            (appUpdateMeta as? CalvizoAppUpdateMeta)?.entrySource
                ?: CalvizoAppUpdateMeta.DEFAULT_ENTRY_SOURCE
        eventMap[EVENT_ENTRY_SOURCE_IDENTIFIER_KEY] = entrySource
        SafeAnalytics.logEvent(eventMap)
    }

    /**
     * Adds no click source, so the logged map holds just two entries.
     */
    override fun onAppUpdateFailed(appUpdateType: AppUpdateType, appUpdateMeta: AppUpdateMeta?) {
        val eventMap = HashMap<String, String>()
        eventMap[COMMON_EVENT_NAME_KEY] = COMMON_EVENT_NAME_APP_UPDATE_FAILED
        val entrySource =
            (appUpdateMeta as? CalvizoAppUpdateMeta)?.entrySource
                ?: CalvizoAppUpdateMeta.DEFAULT_ENTRY_SOURCE
        eventMap[EVENT_ENTRY_SOURCE_IDENTIFIER_KEY] = entrySource
        SafeAnalytics.logEvent(eventMap)
    }

    override fun onAppUpdatePositiveButtonClicked(
        appUpdateType: AppUpdateType,
        appUpdateMeta: AppUpdateMeta?,
    ) {
        val eventMap = HashMap<String, String>()
        eventMap[COMMON_EVENT_NAME_KEY] = COMMON_EVENT_NAME_APP_UPDATE_CLICK
        eventMap[APP_UPDATE_CLICK_SOURCE_KEY] = APP_UPDATE_CLICK_SOURCE_POSITIVE_BUTTON

        val entrySource =
            (appUpdateMeta as? CalvizoAppUpdateMeta)?.entrySource
                ?: CalvizoAppUpdateMeta.DEFAULT_ENTRY_SOURCE
        eventMap[EVENT_ENTRY_SOURCE_IDENTIFIER_KEY] = entrySource

        SafeAnalytics.logEvent(eventMap)
    }

    /**
     * These strings are the keys and values sent to analytics, so renaming one changes the
     * recorded events.
     */
    private companion object {
        const val COMMON_EVENT_NAME_KEY = "event_name"
        const val EVENT_ENTRY_SOURCE_IDENTIFIER_KEY = "event_source_identifier"
        const val APP_UPDATE_CLICK_SOURCE_KEY = "click_source"

        const val COMMON_EVENT_NAME_APP_UPDATE_SHOWN = "In App Update Shown"
        const val COMMON_EVENT_NAME_APP_UPDATE_CLICK = "In App Update Click"
        const val COMMON_EVENT_NAME_APP_UPDATE_FAILED = "In App Update Failed"

        const val APP_UPDATE_CLICK_SOURCE_NEGATIVE_BUTTON = "negative_button"
        const val APP_UPDATE_CLICK_SOURCE_POSITIVE_BUTTON = "positive_button"
    }
}
