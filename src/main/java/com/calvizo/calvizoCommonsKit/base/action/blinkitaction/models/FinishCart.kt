/*
 * Holds a Gson-mapped, serializable list of snippet-list ids read from
 * mandatory_saved_snippet_list_ids, or null when the key is absent.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FinishCart(
    @SerializedName("mandatory_saved_snippet_list_ids")
    @Expose
    val mandatorySavedSnippetListIds : List<String>? = null
) : Serializable
