/*
 * Mutable model recording the active offer card, by identity and index, and the confetti identity
 * already shown.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IdentificationData
import java.io.Serializable

/**
 * The fields are var, so equals and hashCode change whenever one is reassigned.
 */
data class SetOfferStripGlobalData(
    @Expose @SerializedName("identity")var activeOfferCardId: IdentificationData? = null,
    @Expose @SerializedName("index")  var activeOfferCardIndex: Int? = null,
    @Expose @SerializedName("confetti_identity") var shownConfettiId: IdentificationData? = null) : Serializable
