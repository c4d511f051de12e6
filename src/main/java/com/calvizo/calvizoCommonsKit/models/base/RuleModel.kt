/*
 * A validation rule made of a type string and an IRuleData payload, serializable and read from
 * JSON.
 */
package com.calvizo.calvizoCommonsKit.models.base

import com.calvizo.calvizoCommonsKit.base.data.RuleModelJsonDeserializer
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson passes the whole JSON object to RuleModelJsonDeserializer instead of reading the fields by
 * reflection, since IRuleData is an interface.
 */
@JsonAdapter(RuleModelJsonDeserializer::class)
data class RuleModel(@SerializedName(TYPE) @Expose val type: String? = null,
                     @SerializedName(DATA) @Expose val data: IRuleData? = null) : Serializable {
  /**
   * These keys are shared by the annotations and the deserializer.
   */
  companion object {
    const val TYPE = "type"
    const val DATA = "data"
  }
}
