/*
 * Action data listing ids read from the JSON "ids" array. The list is null when the array is
 * absent.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

data class RefreshSubTabsData(
    @SerializedName("ids")
    @Expose
    val ids: List<String>? = null
) : ActionData
