package com.calvizo.calvizoCommonsKit.ui.popup

import com.calvizo.calvizoCommonsKit.base.tracking.constants.AnalyticsEvent
import com.daldelia.blinkitanalytics.SafeAnalytics

/**
 * Events of the generic dialog (CalvizoDialogFragment) that are sent on the user's taps; the
 * visit event is sent by the dialog itself.
 */
object GenericDialogAnalytics {

    /**
     * A tap on one of the dialog's buttons: the click event with the button's text as its
     * cta_text, and the dialog's extra parameters merged last (so they can overwrite both keys).
     */
    fun sendAnalyticsClickEvent(extraParams: Map<String, Any?>?, buttonText: String?) {
        val map = hashMapOf<String, Any?>(
            "event_name" to AnalyticsEvent.GenericDialogClicked.event,
            "cta_text" to buttonText,
        )
        extraParams?.let(map::putAll)
        SafeAnalytics.logEvent(map)
    }
}
