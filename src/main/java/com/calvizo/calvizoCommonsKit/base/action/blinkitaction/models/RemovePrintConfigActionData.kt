/*
 * Gson-mapped Serializable payload carrying a list of print ids, which is null when "print_ids" is
 * missing.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RemovePrintConfigActionData(
    @Expose @SerializedName("print_ids") val printIds: List<String>? = null
) : Serializable
