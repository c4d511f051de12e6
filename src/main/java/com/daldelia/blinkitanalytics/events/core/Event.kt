package com.daldelia.blinkitanalytics.events.core

/**
 * Base class for events.
 *
 * @param eventName Name of the event
 */
abstract class Event(val eventName: String) {

    /**
     * Holds the actual properties map
     */
    abstract fun getProperties(): HashMap<String, Any>
}
