/*
 * Holds a nullable string that ValueModelDeserializer converts to and from a plain JSON string
 * value.
 */
package com.calvizo.commonWidgetizedUiKit.models.valuemodels

import com.google.gson.annotations.JsonAdapter

import java.io.Serializable

@JvmInline
@JsonAdapter(ValueModelDeserializer::class)
value class SerializedCwPageResponse(val value: String? = null) : Serializable
