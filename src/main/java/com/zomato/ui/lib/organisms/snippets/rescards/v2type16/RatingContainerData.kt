/*
 * Holds a card's rating block as read by Gson from JSON: the rating item, an optional button, a
 * tooltip and a click action.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type16

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData

data class RatingContainerData(
    @Expose
    @SerializedName("rating")
    val ratingData: RatingSnippetItemData? = null,

    @Expose
    @SerializedName("button")
    val buttonData: ButtonData? = null,

    @Expose
    @SerializedName("tooltip")
    val tooltipData: ZTooltipDataContainer? = null,

    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null

): BaseSnippetData()
