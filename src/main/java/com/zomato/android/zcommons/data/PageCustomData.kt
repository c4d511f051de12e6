/*
 * Page type plus payload; the @JsonAdapter annotation routes Gson parsing of this class through
 * PageDataJsonDeserializer, which fills pageData only for the search type.
 */
package com.zomato.android.zcommons.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

import java.io.Serializable

@JsonAdapter(PageDataJsonDeserializer::class)
data class PageCustomData(
    @Expose @SerializedName("type") var pageType: String? = null,
    @Expose @SerializedName("data") var pageData: Any? = null
) : Serializable
