/*
 * Serializable Gson model holding one optional id, read from the JSON key "id", otherwise null.
 */
package com.calvizo.commonWidgetizedUiKit.models.actions

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RemoveTagActionData(
    @SerializedName("id")
    @Expose
    val id: String? = null
) : Serializable
