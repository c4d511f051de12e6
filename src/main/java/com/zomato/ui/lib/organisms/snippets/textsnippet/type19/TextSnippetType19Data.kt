/*
 * Holds the JSON-mapped input for TextSnippetType19, which is the list of items to place side by
 * side plus a background colour.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type19

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A missing horizontal_items key stays null, and the view then keeps whatever it showed before.
 */
data class TextSnippetType19Data(
    @Expose
    @SerializedName("horizontal_items")
    val horizontalItemsList: List<TextSnippetType19Item>? = null,

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null

) : BaseSnippetData(), UniversalRvData, BgColorHolder
