package com.daldelia.blinkitanalytics.base.mapper

interface PayloadMapper {

  /**
   * Properties may be null; the result keeps insertion order.
   */
  fun mapProperties(
    name: String,
    properties: HashMap<String, Any>?
  ): LinkedHashMap<String, Any>
}
