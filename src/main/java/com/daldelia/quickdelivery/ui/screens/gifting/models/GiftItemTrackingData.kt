/*
 * Gson-mapped product id carried under the "product_id" key; it stays null when absent.
 */
package com.daldelia.quickdelivery.ui.screens.gifting.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GiftItemTrackingData(
    @SerializedName("product_id")
    @Expose
    val id: Int? = null
) : Serializable
