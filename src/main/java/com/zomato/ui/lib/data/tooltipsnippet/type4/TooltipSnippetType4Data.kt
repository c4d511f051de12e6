package com.zomato.ui.lib.data.tooltipsnippet.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.tooltipsnippet.type3.TooltipContainerData

/**
 * Gson model of the type 4 tooltip snippet ("tool_tip_snippet_type_4"): a bubble with a title, a
 * subtitle and a left image, drawn on the snippet's background colour. When tooltipContainerData
 * is null the view hides its bubble. A tap reports the whole data to the interaction, which
 * handles [clickAction].
 */
data class TooltipSnippetType4Data(
    @SerializedName("tool_tip_container")
    @Expose
    val tooltipContainerData: TooltipContainerData? = null,

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,

    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,

    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null
) : InteractiveBaseSnippetData(), UniversalRvData, BgColorHolder
