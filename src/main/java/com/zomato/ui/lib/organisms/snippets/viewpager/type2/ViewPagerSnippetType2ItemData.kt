/*
 * Gson-mapped data for one item card in a type-2 view pager. As a UniversalRvData, it is the model
 * that ViewPagerSnippetType2ItemRenderer binds.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * The JSON keys are offset from the property names: "subtitle" fills subtitle1, "subtitle1" fills
 * subtitle2, "subtitle2" fills subtitle3, and "type" fills id, which the renderer matches against
 * the tab id.
 */
data class ViewPagerSnippetType2ItemData(
    @SerializedName("header")
    @Expose
    val header: TextData? = null,

    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    val subtitle1: TextData? = null,

    @SerializedName("subtitle1")
    @Expose
    val subtitle2: TextData? = null,

    @SerializedName("subtitle2")
    @Expose
    val subtitle3: TextData? = null,

    @SerializedName("button")
    @Expose
    val button: ButtonData? = null,

    @SerializedName("type")
    @Expose
    val id: String? = null,

    @SerializedName("notice")
    @Expose
    val notice: TextData? = null
) : Serializable, UniversalRvData
