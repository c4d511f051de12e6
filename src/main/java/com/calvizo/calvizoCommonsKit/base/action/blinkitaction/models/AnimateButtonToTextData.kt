/*
 * Carries one nullable IdentificationData, read from the JSON key "identity", in a Serializable
 * holder.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IdentificationData
import java.io.Serializable

data class AnimateButtonToTextData(
    @SerializedName("identity")
    @Expose
    val identificationData: IdentificationData? = null,
) : Serializable
