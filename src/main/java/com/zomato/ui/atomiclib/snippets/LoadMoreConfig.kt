/*
 * Gson-mapped holder for a single optional ApiCallActionData read from the JSON key "api"; it
 * stays null when that key is absent.
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import java.io.Serializable

data class LoadMoreConfig(
    @Expose @SerializedName(value = "api") val api: ApiCallActionData? = null
) : Serializable
