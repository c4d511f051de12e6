/*
 * Gson-mapped, Serializable action data naming a snippet and a print type; both fields default to
 * null, so absent JSON keys stay null.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IdentificationData
import java.io.Serializable

data class UploadPersonalisedCardActionData(
    @Expose
    @SerializedName("snippet_id")
    val snippetId: IdentificationData? = null,
    @Expose
    @SerializedName("print_type")
    val printType: Int? = null
): Serializable
