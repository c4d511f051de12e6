/*
 * Models an order-history snippet read from JSON: a top container, a list of items, server-sent
 * snippet items, a bottom container, click actions and an identifier. The mutable
 * curatedSnippetItems has no serialization annotations, so it is meant to be set in code after
 * parsing. getToggleButton finds a toggle by walking from the top container's right icon into its
 * tooltip items.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.tooltip.TooltipDataType1
import com.zomato.ui.atomiclib.data.tooltip.TooltipType1ItemData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardBorderProvider
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * Every property defaults to null, so any part may be missing. The id and both click-action
 * properties override members of the implemented types.
 */
data class OrderHistorySnippetType2Data(
    @SerializedName("top_container") @Expose val topContainer: OrderHistorySnippetType2TopContainer? = null,
    @SerializedName("items") @Expose val items: List<OrderHistorySnippetType2Item?>? = null,
    @SerializedName("snippets_items") @Expose val snippetItems: List<SnippetResponseData?>? = null,
    @SerializedName("bottom_container") @Expose val bottomContainer: OrderHistorySnippetType2BottomContainer? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("identifier") @Expose override val id: String? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    var curatedSnippetItems: List<UniversalRvData>? = null
) : InteractiveBaseSnippetData(), UniversalRvData, IdentifiableData, ResCardBorderProvider {

    // The toggle button sits among the tooltip items behind the top container's right icon.
    override fun getToggleButton(key: String?): ToggleButtonData? {

        // If any link in this chain is null, actionData is null and the method returns null.
        val actionData = topContainer?.rightIcon
            ?.clickAction
            ?.actionData

        // Only TooltipDataType1 action data is searched. The first item whose action is a
        // ToggleButtonData wins, and null items are passed over. Otherwise the result is null.
        return (actionData as? TooltipDataType1)?.items
            ?.firstOrNull { it?.actionItemData?.actionData is ToggleButtonData }
            ?.actionItemData
            ?.actionData as? ToggleButtonData
    }

}
