/*
 * Holds the lower part of the type 58 snippet: a title, a subtitle read from the "subtitle1" key,
 * and a bottom button.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type58

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.interfaces.HasTooltipData
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

/**
 * titleData and subtitleData override interface members. All three fields default to null, and the
 * class implements Serializable.
 */
data class V2ImageTextSnippetDataType58BottomContainer(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("bottom_button")
    @Expose
    val buttonData: ButtonData? = null
) : Serializable, HasRightImage, HasTooltipData
