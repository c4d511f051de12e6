/*
 * Holds a receiver-strip update keyed by identity and product_id, which Gson maps from JSON and
 * Java serialization can carry.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.calvizo.calvizoCommonsKit.models.ReceiverStripStates
import com.calvizo.calvizoCommonsKit.models.ReceiverStripStatesProvider
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.IdentificationDataHolder
import java.io.Serializable

/**
 * Overrides one property for each interface: identificationData for IdentificationDataHolder and
 * receiverStripStates for ReceiverStripStatesProvider. productId belongs to this class alone, and
 * all three stay mutable.
 */
data class UpdateReceiverStripPayload(
    @Expose @SerializedName("identity") override var identificationData: IdentificationData? = null,
    @Expose @SerializedName("product_id") var productId: String? = null,
    @Expose @SerializedName("receiver_strip_states") override var receiverStripStates: ReceiverStripStates? = null) :
    Serializable,
    IdentificationDataHolder,
    ReceiverStripStatesProvider
