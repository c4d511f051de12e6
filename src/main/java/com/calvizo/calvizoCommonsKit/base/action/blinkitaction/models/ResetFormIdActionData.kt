/*
 * Serializable Gson model holding one form id, null when the JSON lacks form_id.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ResetFormIdActionData(

    @Expose
    @SerializedName("form_id")
    val formId: String? = null
) : Serializable
