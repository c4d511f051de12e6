/*
 * Base for the attribute groups: keeps a set of callbacks and passes each change signal on to all
 * of them.
 */
package com.daldelia.blinkitanalytics.identification.attributes

import com.daldelia.blinkitanalytics.identification.interfaces.IdentificationCallback

abstract class BaseAnalyticsAttributes : IdentificationCallback {
    /**
     * A HashSet, so adding the same callback twice registers it once, and the calling order is
     * unspecified.
     */
    private val callbacks = HashSet<IdentificationCallback>()

    /** The registered callbacks, for a caller that notifies them itself. */
    val listeners: Set<IdentificationCallback>
        get() = callbacks

    override fun onEvent() {
        callbacks.forEach { it.onEvent() }
    }

    fun addCallback(callback: IdentificationCallback) {
        callbacks.add(callback)
    }
}
