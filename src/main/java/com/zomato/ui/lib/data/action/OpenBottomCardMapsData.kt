/*
 * Gson-mapped action payload whose only field is an optional identifier string, null when the JSON
 * omits it.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

data class OpenBottomCardMapsData(
    @Expose
    @SerializedName("identifier") val identifier: String? = null
) : ActionData
