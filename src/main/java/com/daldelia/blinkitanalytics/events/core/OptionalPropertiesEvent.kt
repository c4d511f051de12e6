/*
 * Adds nothing to MapEvent: current page attributes merged with the optional extra properties.
 */
package com.daldelia.blinkitanalytics.events.core

class OptionalPropertiesEvent(
  eventName: String,
  properties: Map<String, Any?>? = null
): MapEvent(eventName, properties)
