package com.daldelia.blinkitanalytics.events.core

import com.daldelia.blinkitanalytics.screen.pageattributes.PageAttributesTracker

/**
 * Event class whose properties are the current page attributes merged with extra properties.
 *
 * @param name Name of the event
 * @param extraProperties Any extra properties to be appended to the event.
 */
class PageAttributesEvent(
  name: String,
  val extraProperties: Map<String, Any?>?
): Event(name){

  /**
   * Page attributes go in first, so extra properties with the same key override them.
   */
  private val mergedProperties = HashMap<String, Any?>()

  init{
    // Snapshot taken at construction; later page changes do not alter this event.
    mergedProperties.putAll(PageAttributesTracker.getCurrentAttributes())
    extraProperties?.let { mergedProperties.putAll(it) }
  }

  override fun getProperties(): HashMap<String, Any> {
    // Unchecked cast; values stored as null still come back as null.
    return mergedProperties as HashMap<String, Any>
  }
}
