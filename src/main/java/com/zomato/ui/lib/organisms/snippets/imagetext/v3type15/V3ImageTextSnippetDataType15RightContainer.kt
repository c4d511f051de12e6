/*
 * Models the snippet's right-hand block: a title and a subtitle drawn over an optional background
 * colour.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type15

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * bgColor is the only var, so the background colour can be replaced after parsing while the title
 * and subtitle stay fixed.
 */
data class V3ImageTextSnippetDataType15RightContainer(
    @SerializedName("title") @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("bg_color") @Expose
    override var bgColor: ColorData? = null
) : Serializable, HasClickAction, BgColorHolder
