/*
 * Describes one image-text snippet as Gson parses it from JSON. It holds an optional top container
 * and an optional bottom container, plus a click action and the card-wide corner radius, border
 * colour and background colour. Every serialized field is nullable and defaults to null, so a
 * missing key leaves that field unset.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type58

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.AccessibleItem
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

/**
 * clickAction overrides a member of the implemented interfaces. Unlike the other fields,
 * layoutConfigData has no Gson annotations. It defaults to a new LayoutConfigData and is var, so
 * it can be replaced after construction.
 */
data class V2ImageTextSnippetDataType58(
    @SerializedName("top_container")
    @Expose
    val topContainerData: V2ImageTextSnippetDataType58TopContainer? = null,
    @SerializedName("bottom_container")
    @Expose
    val bottomContainer: V2ImageTextSnippetDataType58BottomContainer? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("corner_radius")
    @Expose
    val cornerRadius: Int? = null,
    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,
    var layoutConfigData: LayoutConfigData = LayoutConfigData()
) : BaseSnippetData(), UniversalRvData, AccessibleItem, RvItemHelper
