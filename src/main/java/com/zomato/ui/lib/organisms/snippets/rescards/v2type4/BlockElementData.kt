/*
 * Describes one block element: title and subtitle text with background and border colours, all
 * optional and mapped from JSON keys by Gson.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * titleData and subtitleData override properties declared by HasClickAction; the subtitle is read
 * from the subtitle1 key.
 */
data class BlockElementData(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,

    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData? = null,

    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData? = null

) : Serializable, HasClickAction
