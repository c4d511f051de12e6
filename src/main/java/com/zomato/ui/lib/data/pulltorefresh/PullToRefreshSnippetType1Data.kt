/*
 * Holds the server-parsed model for the pull-to-refresh snippet: two display states, success
 * actions and a once-only flag, plus a local trigger flag.
 */
package com.zomato.ui.lib.data.pulltorefresh

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * pullToRefreshTriggered has no serialized name and defaults to false. It is the flag the view
 * reads to choose between post and pre data.
 */
data class PullToRefreshSnippetType1Data(
    @SerializedName("pre_refresh_data") @Expose val preRefreshData : PullToRefreshUIData?,
    @SerializedName("post_refresh_data") @Expose val postRefreshData : PullToRefreshUIData?,
    @SerializedName("success_actions") @Expose val successActionList : List<ActionItemData>?,
    @SerializedName("should_allow_only_once") @Expose val shouldAllowOnlyOnce : Boolean?,
    var pullToRefreshTriggered : Boolean = false
): UniversalRvData, Serializable
