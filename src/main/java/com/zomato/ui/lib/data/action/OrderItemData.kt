/*
 * Serializable pair of item id and tracking source; both are nullable but must be passed, as
 * neither has a default.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OrderItemData(
        @Expose
        @SerializedName("id")
        val itemId: String?,
        @Expose
        @SerializedName("tracking_source")
        val trackingSource: String?
) : Serializable
