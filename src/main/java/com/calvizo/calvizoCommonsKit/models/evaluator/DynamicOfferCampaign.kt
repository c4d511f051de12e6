/*
 * Gson builds this through DynamicOfferDeserializer, pairing the offer's type string with its
 * parsed payload.
 */
package com.calvizo.calvizoCommonsKit.models.evaluator

import com.google.gson.annotations.JsonAdapter
import java.io.Serializable

@JsonAdapter(DynamicOfferDeserializer::class)
data class DynamicOfferCampaign(
    val type: String? = null,
    val data: Any? = null
) : Serializable
