/*
 * Action data holding one nullable id string, read from the JSON key "id".
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

data class ResetSnippetActionData(
    @Expose @SerializedName("id") val id: String? = null
) : ActionData
