/*
 * Holds the Gson-parsed data for the type-8 snippet: a list of item entries, a center image, and
 * background and click fields that meet the base snippet and holder contracts. The snippet view
 * reads items and centerImage to build itself.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import java.io.Serializable

/**
 * Every field defaults to null, so a missing JSON key leaves it null; bgColor is var, so it can be
 * reassigned after parsing.
 */
data class V3ImageTextSnippetType8Data(
    @Expose
    @SerializedName("items")
    val items: List<V3ImageTextSnippetType8ItemData>? = null,

    @Expose
    @SerializedName("center_image")
    val centerImage: ImageData? = null,

    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,

    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,

    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null

) : InteractiveBaseSnippetData(), Serializable, UniversalRvData, RvItemHelper, BgColorHolder
