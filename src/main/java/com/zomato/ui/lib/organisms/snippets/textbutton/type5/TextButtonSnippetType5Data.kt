/*
 * Holds the parsed payload for a row of text buttons, with JSON keys "button_data" and "bg_color"
 * mapped onto its fields.
 */
package com.zomato.ui.lib.organisms.snippets.textbutton.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import java.io.Serializable

data class TextButtonSnippetType5Data(@SerializedName("button_data") @Expose val buttonLayoutData: ButtonLayoutData? = null, @SerializedName("bg_color") @Expose override var bgColor: ColorData?) : BaseSnippetData(), UniversalRvData, BgColorHolder {

    /**
     * The view reads both lists by index, so weights[i] sets the width share of items[i]; either
     * list may be null or shorter than the other.
     */
    data class ButtonLayoutData(@SerializedName("weights") @Expose val weights: List<Float>? = null, @SerializedName("items") @Expose val items: List<ButtonData>? = null): Serializable

}
