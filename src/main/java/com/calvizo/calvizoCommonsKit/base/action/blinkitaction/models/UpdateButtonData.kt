/*
 * Gson-mapped, Serializable pair of a button with loader and the identity it applies to; each
 * field stays null when its JSON key is missing.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.calvizo.calvizoCommonsKit.models.ButtonDataWithLoader
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IdentificationData
import java.io.Serializable

data class UpdateButtonData(
    @Expose @SerializedName("button") val button: ButtonDataWithLoader? = null,
    @Expose @SerializedName("identity") val identificationData: IdentificationData? = null
) : Serializable
