/*
 * Holds the parsed content of one image-text snippet: a background image, a title, a subtitle, a
 * primary click action and secondary click actions. It also holds a background color and a span
 * layout config that code can set after parsing. The view in this package reads this data and
 * binds it.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type28

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner

/**
 * Every property defaults to null, so a payload that leaves out any key still parses. The JSON key
 * subtitle1 fills subtitle. bgColor and spanLayoutConfig have no serialized key and are vars, so
 * they can be assigned later.
 */
data class V2ImageTextSnippetDataType28(
    @SerializedName("image")
    @Expose
    val imageData: ImageData? = null,
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("subtitle1")
    @Expose
    val subtitle: TextData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    override var bgColor: ColorData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
) : InteractiveBaseSnippetData(), UniversalRvData, BgColorHolder, SpanLayoutConfigOwner, RvItemHelper {
    
    /**
     * Lists all seven constructor properties; a property added to the constructor must also be
     * added here to show up in the printed form.
     */
    override fun toString(): String {
        return "V2ImageTextSnippetDataType28(imageData=$imageData, title=$title, subtitle=$subtitle, clickAction=$clickAction, secondaryClickActions=$secondaryClickActions, bgColor=$bgColor, spanLayoutConfig=$spanLayoutConfig)"
    }
}
