/*
 * Gson-mapped data for the type-68 snippet: a left image, a title, a subtitle, a bottom container
 * with two subtitles and a background color. Each property is nullable and is named by its JSON
 * key through @SerializedName. Its supertypes let it be held as recycler data and read as a
 * background-color holder. bgColor is a mutable override, so it can be replaced after parsing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type68

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

data class V3ImageTextSnippetDataType68(

    @SerializedName("left_image")
    @Expose
    val leftImageData: ImageData? = null,

    @SerializedName("title")
    @Expose
    val titleData: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    val subtitleData: TextData? = null,

    @SerializedName("bottom_container")
    @Expose
    val bottomContainerData: BottomContainerData? = null,

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,

    ) : BaseSnippetData(), UniversalRvData, RvItemHelper, BgColorHolder
