/*
 * Holds a Gson-read update that pairs a snippet identity with a replacement subtitle text; either
 * field is null when its key is absent.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class UpdateSnippetTextProperties(
    @Expose @SerializedName("identity") val identificationData: IdentificationData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null
) : Serializable
