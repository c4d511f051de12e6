/*
 * Lists where a delivery instruction originates; each constant's value repeats its Gson serialized
 * name, so parsed and outgoing strings agree.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

enum class DeliveryInstructionDataSource(val value: String) {
    @SerializedName("O2_CART")
    @Expose
    CART("O2_CART"),
    @SerializedName("O2_CRYSTAL")
    @Expose
    CRYSTAL("O2_CRYSTAL"),

    @SerializedName("ADDRESS_BOOK")
    @Expose
    ADDRESS_BOOK("ADDRESS_BOOK")
}
