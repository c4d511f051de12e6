package com.daldelia.blinkitanalytics.events.core

/**
 * Event class for tracking event which can be enriched by passing specific properties. In addition,
 * the current page attributes are present by default.
 */
class DefaultPropertiesEvent(eventName: String,
                             properties: Map<String, Any?>? = null
): MapEvent(eventName, properties)
