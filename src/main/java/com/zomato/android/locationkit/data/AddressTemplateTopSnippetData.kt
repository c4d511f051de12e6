/*
 * Models one top snippet of an address template as a list item with an id, a type and an untyped
 * payload.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Gson builds this class through the custom deserializer, which fills data based on type.
 */
@JsonAdapter(AddressTemplateTopSnippetDataDeserializer::class)
data class AddressTemplateTopSnippetData(
    @SerializedName("id")
    @Expose
    val id: String? = null,
    @SerializedName("type")
    @Expose
    val type: String? = null,
    @SerializedName("data")
    @Expose
    val data: Any? = null
) : UniversalRvData
