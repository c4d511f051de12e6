/*
 * Defines an ActionData payload that carries an address id, a tab id, a source and two
 * delivery-instruction strings, all read from JSON by Gson.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

/**
 * The two delivery-instruction strings are var, so code can reassign them after parsing. The
 * address id, tab id and source stay fixed, and every field may be null.
 */
data class DeliveryInstructionAction(
    @Expose
    @SerializedName("address_id")
    val addressId: String? = null,

    @Expose
    @SerializedName("tab_id")
    val tabId: String? = null,

    @Expose
    @SerializedName("source")
    val source: DeliveryInstructionDataSource? = null,

    @Expose
    @SerializedName("delivery_instruction_postback_params")
    var deliveryInstructionPostBackParams: String? = null,

    @Expose
    @SerializedName("delivery_instruction_v2")
    var deliveryInstructionV2Data: String? = null
) : ActionData
