/*
 * Abstract base for page responses read from JSON with Gson, giving every subclass an optional
 * page_meta block.
 */
package com.calvizo.calvizoCommonsKit.models.base

import com.calvizo.calvizoCommonsKit.models.PageMeta
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

abstract class BasePageResponse : Serializable {
  /**
   * Stays null when the JSON has no page_meta key, so readers must check for null.
   */
  @SerializedName("page_meta") @Expose val pageMeta:  PageMeta? = null
}
