/*
 * Carries a footer's type string and a payload typed as Any.
 */
package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.utils.FooterJsonDeserializer
import java.io.Serializable

/**
 * Gson hands this type to FooterJsonDeserializer rather than reflecting over its fields, so data,
 * which has no annotations, depends on that adapter.
 */
@JsonAdapter(FooterJsonDeserializer::class)
data class SnippetFooterResponseData(
    @Expose
    @SerializedName("type")
    private val type: String? = null,

    val data: Any? = null
) : Serializable {
    companion object
}
