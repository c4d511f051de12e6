/*
 * Gson-mapped holder for one status string, null when the "status" key is absent.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UpdateCartLoadingStatusActionData(
    @Expose @SerializedName("status") var status: String? = null
) : Serializable
