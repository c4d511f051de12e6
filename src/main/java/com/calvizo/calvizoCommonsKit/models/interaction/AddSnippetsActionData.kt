/*
 * Gson-mapped payload that names a target by its "identity" key and lists the UniversalRvData
 * items to add to it.
 */
package com.calvizo.calvizoCommonsKit.models.interaction

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
data class AddSnippetsActionData(
    @SerializedName("identity")
    @Expose
    val snippetIdToAddItems: String? = null,
    @SerializedName("items_to_add")
    @Expose
    val itemsToAdd: List<UniversalRvData>? = null
) : Serializable
