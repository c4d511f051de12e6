/*
 * Serializable Gson model holding the "state" map, with values left as JsonElement so any JSON
 * type fits.
 */
package com.calvizo.commonWidgetizedUiKit.models.actions

import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UpdatePtState(
  @SerializedName("state")
  @Expose
  val state: Map<String, JsonElement>? = null): Serializable
