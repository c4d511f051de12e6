/*
 * Wraps one nullable string, which Gson reads and writes as a bare JSON string through
 * ValueModelDeserializer.
 */
package com.calvizo.commonWidgetizedUiKit.models.valuemodels

import com.google.gson.annotations.JsonAdapter

import java.io.Serializable

@JvmInline
@JsonAdapter(ValueModelDeserializer::class)
value class CompressedCwPageResponse(val value: String? = null) : Serializable
