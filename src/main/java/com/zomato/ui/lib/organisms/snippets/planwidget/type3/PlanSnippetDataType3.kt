/*
 * Holds the server payload for a type-3 plan snippet, which Gson maps from the JSON keys named in
 * each SerializedName annotation.
 */
package com.zomato.ui.lib.organisms.snippets.planwidget.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.TextDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * TextDataProvider and BgColorHolder expose the title, the first two subtitles and the background
 * to shared binders. Subtitle3, header, borderColor and clickAction must be read directly.
 * clickAction has no default, so code that constructs this class must pass it. bgColor is the only
 * mutable property and can be reassigned after parsing.
 */
data class PlanSnippetDataType3(
    @Expose
    @SerializedName("header")
    val header: PlanSnippetDataType3HeaderData? = null,

    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,

    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData? = null,

    @Expose
    @SerializedName("subtitle2")
    override val subtitle2Data: TextData? = null,

    @Expose
    @SerializedName("subtitle3")
    val subtitle3Data: TextData? = null,

    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,

    @Expose
    @SerializedName("border_color")
    val borderColor: ColorData? = null,

    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData?,
) : Serializable, TextDataProvider, BgColorHolder
