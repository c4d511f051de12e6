/*
 * Serializable holder for one optional service_type string, used as the params of
 * OpenGenericCartActionData.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OpenGenericCartParamsData(
    @Expose
    @SerializedName("service_type")
    val serviceType: String? = null
) : Serializable
