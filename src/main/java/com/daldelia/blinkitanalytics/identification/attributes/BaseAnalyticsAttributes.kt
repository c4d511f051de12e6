package com.daldelia.blinkitanalytics.identification.attributes

import com.daldelia.blinkitanalytics.identification.interfaces.IdentificationCallback

abstract class BaseAnalyticsAttributes : IdentificationCallback {
    /**
     * A set, so registering the same callback twice notifies it once; order is unspecified.
     */
    private val callbacks = HashSet<IdentificationCallback>()

    override fun onEvent() {
        callbacks.forEach { it.onEvent() }
    }

    fun addCallback(callback: IdentificationCallback) {
        callbacks.add(callback)
    }
}
