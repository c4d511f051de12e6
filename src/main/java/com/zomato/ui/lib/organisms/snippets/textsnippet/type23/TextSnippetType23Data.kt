/*
 * Holds a Gson-mapped payload for a titled group of radio options: an id, a title, the option
 * list, optional padding and a background colour. TextSnippetType23View reads the title, options
 * and padding to build one row per option.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type23

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.SnippetPaddingConfigData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class TextSnippetType23Data(
    @SerializedName("id")
    @Expose
    val id: String? = null,
    @SerializedName("title")
    @Expose
    val titleData: TextData? = null,
    @SerializedName("radio_buttons")
    @Expose
    val radioButtons: List<RadioButtonData>? = null,
    @SerializedName("snippet_padding_config")
    @Expose
    val snippetPaddingConfig: SnippetPaddingConfigData? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    var selectedId: String? = null
) : BaseSnippetData(), UniversalRvData, BgColorHolder
