/*
 * Top-level tooltip snippet item for a universal RecyclerView list, built by Gson from snake_case
 * keys. TooltipSnippetType3 reads only tooltipContainerData from it, hiding the box and triangles
 * when that is null, and hands the whole object to its click listener.
 */
package com.zomato.ui.lib.data.tooltipsnippet.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Every field is nullable with a null default, so a JSON key that is absent simply leaves its
 * field null.
 */
data class TooltipSnippetType3Data(
    @SerializedName("tool_tip_container")
    @Expose
    val tooltipContainerData: TooltipContainerData? = null,
    @SerializedName("should_show_animation")
    @Expose
    val shouldShowAnimation: Boolean? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("impression_action")
    @Expose
    val impressionActionData: ActionItemData? = null,
    @SerializedName("session_max_impression_count")
    @Expose
    val impressionMaxCountSession: Int? = null,
    @SerializedName("global_max_impression_count")
    @Expose
    val impressionMaxCountGlobal: Int? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
) : InteractiveBaseSnippetData(), UniversalRvData
