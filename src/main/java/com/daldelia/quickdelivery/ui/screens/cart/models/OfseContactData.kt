/*
 * Pairs a receiver name and phone under the JSON keys receiver_name and receiver_phone; either one
 * stays null when its key is absent.
 */
package com.daldelia.quickdelivery.ui.screens.cart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OfseContactData(
    @Expose
    @SerializedName("receiver_name")
    val receiverName: String? = null,
    @Expose
    @SerializedName("receiver_phone")
    val receiverPhone: String? = null
) : Serializable
