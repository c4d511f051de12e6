package com.daldelia.blinkitanalytics.base.mapper

interface PayloadMapper {

  /**
   * Properties may be null; the result keeps insertion order. A null result adds nothing.
   */
  fun mapProperties(
    eventName: String,
    properties: HashMap<String, Any?>?
  ): LinkedHashMap<String, Any?>?
}
