/*
 * Snippet model parsed by Gson, with a top container color, two StickyContainerData blocks, a
 * background color and primary and secondary click actions, all null by default. Its override
 * members fill the background, span and click slots that its supertypes declare, so generic list
 * code can handle it like any other row.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner

data class StickySnippetType1Data(

    @Expose
    @SerializedName("top_container_color")
    val topContainerColor: ColorData? = null,

    @Expose
    @SerializedName("container1")
    val container1: StickyContainerData? = null,

    @Expose
    @SerializedName("container2")
    val container2: StickyContainerData? = null,

    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,

    override var spanLayoutConfig: SpanLayoutConfig? = null,

    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,

    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null

) : InteractiveBaseSnippetData(), UniversalRvData, RvItemHelper, BgColorHolder,
    SpanLayoutConfigOwner
