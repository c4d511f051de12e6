/*
 * Carries an address's identity as an action item that can be passed on as a Serializable.
 */
package com.calvizo.calvizoCommonsKit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * Only the "identity" key is declared here; every other action field comes from ActionItemData.
 */
data class AddressData(
    @Expose
    @SerializedName("identity")
    var identificationData: IdentificationData? = null,
): ActionItemData(), Serializable
