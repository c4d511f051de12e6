package com.calvizo.calvizoCommonsKit.models.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * When an unavailable product is next in stock: a title and a text that product cards join into
 * one line, shown only when both are non-empty.
 */
data class NextAvailableAt(
    @SerializedName("next_available_title") @Expose
    val nextAvailableTitle: String? = null,
    @SerializedName("next_available_text") @Expose
    val nextAvailableText: String? = null
) : Serializable
