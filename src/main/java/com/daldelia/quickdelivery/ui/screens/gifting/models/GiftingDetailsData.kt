/*
 * Gson-mapped gifting payload that bundles the cart items, a delivery address id, recipient and
 * sender contacts, a contact id and print settings.
 */
package com.daldelia.quickdelivery.ui.screens.gifting.models

import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.PrintConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.quickdelivery.ui.screens.cart.models.Item
import com.daldelia.quickdelivery.ui.screens.cart.models.OfseContactData
import java.io.Serializable

data class GiftingDetailsData(
    @SerializedName("items")
    @Expose
    val items: ArrayList<Item> = arrayListOf(),
    @SerializedName("address_id")
    @Expose
    val addressId: Long = -1L,
    @SerializedName("contact_data")
    @Expose
    val contactData: OfseContactData? = null,
    @SerializedName("sender_details")
    @Expose
    val senderDetails: OfseContactData? = null,
    @SerializedName("contact_id")
    @Expose
    val contactId: String? = null,
    @SerializedName("print_config")
    @Expose
    val printConfig: List<PrintConfig>? = null

) : Serializable
