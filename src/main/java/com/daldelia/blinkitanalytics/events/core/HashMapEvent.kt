package com.daldelia.blinkitanalytics.events.core

/**
 * Event class to pass a complete hashmap to be fired as an event.
 *
 * @param name Name of the event
 * @param properties Properties HashMap
 *
 */
internal class HashMapEvent(
  name: String,
  private val properties: HashMap<String, Any?>
): Event(name){

  override fun getProperties(): HashMap<String, Any> {
    // Returns the caller's map itself, so later changes by the caller show up here.
    return properties as HashMap<String, Any>
  }
}
