/*
 * Pairs a permission type with its typed payload, which Gson builds through
 * AskPermissionDeserializer instead of field by field.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@JsonAdapter(AskPermissionDeserializer::class)
data class AskPermissionAction(
    @Expose
    @SerializedName(value = "permission_type")
    val permissionType: String? = null,

    val data: Any? = null) : Serializable
