/*
 * Action payload for fetching contacts: a mode string, an API call description, and separate
 * follow-up actions for success and failure. Each follow-up action is parsed as a full
 * ActionItemData.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData

data class FetchContactsActionItemData(

    @SerializedName("mode")
    @Expose
    val mode: String? = null,
    @SerializedName("api_data")
    @Expose
    val apiData: ApiCallActionData? = null,
    @SerializedName("failure_action")
    @Expose
    val failureAction: ActionItemData? = null,
    @SerializedName("success_action")
    @Expose
    val successAction: ActionItemData? = null

): ActionData
