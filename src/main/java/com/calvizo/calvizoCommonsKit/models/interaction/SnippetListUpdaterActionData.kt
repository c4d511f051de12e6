/*
 * Gson-mapped holder for the string ids under "snippet_list_updater_ids", null when that key is
 * absent.
 */
package com.calvizo.calvizoCommonsKit.models.interaction

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SnippetListUpdaterActionData(

    @SerializedName("snippet_list_updater_ids")
    @Expose
    val snippetListUpdaterIds: List<String>? = null
)
