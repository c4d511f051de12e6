/*
 * Wraps a single optional state string that Gson reads from the "state" key.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UpdateStateActionData(
    @Expose @SerializedName("state") val state: String? = null
) : Serializable
