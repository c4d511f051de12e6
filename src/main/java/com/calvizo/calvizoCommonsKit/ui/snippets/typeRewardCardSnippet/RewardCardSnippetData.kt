/*
 * Models the reward card snippet that Gson parses from JSON, with each property bound to its key
 * through SerializedName, so renaming a property is harmless but changing a key breaks parsing.
 * UniversalRvData lets it sit in a list, and the two overridden action properties feed
 * InteractiveBaseSnippetData.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeRewardCardSnippet

import com.calvizo.calvizoCommonsKit.base.data.ProgressData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Every property is nullable, so code reading a parsed instance must handle null.
 */
data class RewardCardSnippetData(
    @Expose @SerializedName("is_visible") var isVisible: Boolean? = false,
    @Expose @SerializedName("progress_config") var progressData: ProgressData?,
    @Expose @SerializedName("ui_data") var uiData: RewardCardSnippetUiData?,
    @Expose @SerializedName("ui_data_map") val uiDataMap: HashMap<String, RewardCardSnippetUiData>?,
    @Expose @SerializedName("state") var state: String?,
    @Expose @SerializedName("click_actions") override val clickAction: ActionItemData?,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>?
) : InteractiveBaseSnippetData(),UniversalRvData {

}
