/*
 * Holds one text snippet as parsed from JSON: title, subtitle, a right tag, primary and secondary
 * click actions and a wrap flag, plus a layout config and background colour that have no JSON key.
 * TextSnippetType13View reads these fields in setData.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type13

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class TextSnippetType13Data(

    @Expose
    @SerializedName("title")
    val title: TextData? = null,

    @Expose
    @SerializedName("subtitle")
    val subtitle: TextData? = null,

    @Expose
    @SerializedName("right_tag")
    val rightTag: TagData? = null,

    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,

    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>?,

    var layoutConfigData: LayoutConfigData? = null,

    override var bgColor: ColorData? = null,

    @Expose
    @SerializedName("is_wrap")
    val isWrap: Boolean? = null

): InteractiveBaseSnippetData(), UniversalRvData, BgColorHolder
