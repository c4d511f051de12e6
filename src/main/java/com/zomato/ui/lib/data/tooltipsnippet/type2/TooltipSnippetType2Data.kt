/*
 * Gson model read by TooltipSnippetType2.setData. When tool_tip_container is absent the view hides
 * the bubble and pointer, and spacing_config sets the snippet's outer spacing.
 */
package com.zomato.ui.lib.data.tooltipsnippet.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.SnippetSpacingConfigData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * bgColor, clickAction and secondaryClickActions override members of InteractiveBaseSnippetData or
 * BgColorHolder; TooltipSnippetType2 reads none of them.
 */
data class TooltipSnippetType2Data(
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
    override val secondaryClickActions: List<ActionItemData?>? = null,

    @SerializedName("spacing_config")
    @Expose
    var spacingConfigData: SnippetSpacingConfigData? = null

) : InteractiveBaseSnippetData(), UniversalRvData, BgColorHolder
