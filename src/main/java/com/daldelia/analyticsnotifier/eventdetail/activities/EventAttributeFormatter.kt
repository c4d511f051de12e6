package com.daldelia.analyticsnotifier.eventdetail.activities

import com.daldelia.analyticsnotifier.model.NotifierEvent

/**
 * Formats one important attribute of [event] as a "key: value" line, the value read from the
 * event's analytics map; a key missing from the map shows "null". [mode] is the caller's formatting
 * mode; the event list passes 1.
 */
class EventAttributeFormatter(
    val event: NotifierEvent<*, *>,
    val mode: Int
) : (Any?) -> CharSequence {

    override fun invoke(key: Any?): CharSequence = "$key: ${event.analyticMap[key]}"
}
