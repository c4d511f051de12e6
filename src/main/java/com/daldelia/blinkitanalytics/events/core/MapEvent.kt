/*
 * Builds the event's properties once, at construction: first the page attributes current at that
 * moment, then the extra properties on top, so an extra key overrides a page attribute with the
 * same name.
 */
package com.daldelia.blinkitanalytics.events.core

import com.daldelia.blinkitanalytics.screen.pageattributes.PageAttributesTracker

open class MapEvent(eventName: String,
                    extraProperties: Map<String, Any?>? = null
): Event(eventName){

  private val extraProperties: Map<String, Any?>?
  private val mergedProperties = HashMap<String, Any?>()

  init{
    this.extraProperties = extraProperties
    mergedProperties.putAll(PageAttributesTracker.getCurrentAttributes())
    extraProperties?.let { mergedProperties.putAll(extraProperties) }
  }



  final override fun getProperties(): HashMap<String, Any> {
    // The same map is returned on each call, and it may still hold null values.
    return mergedProperties as HashMap<String, Any>
  }

}
