/*
 * Action payload holding a list of per-tab actions; a missing "tabs" key leaves the list null, not
 * empty.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

data class TabsActionData(
    @SerializedName("tabs") @Expose val tabs: List<TabSpecificActionData>? = null
) : ActionData
