/*
 * Gson model for the type 48 snippet. It maps the JSON keys title, subtitle, image, button and
 * bg_color onto the constructor properties, each defaulting to null when absent. Being a data
 * class, it gets equals, hashCode and copy over exactly these five properties. bgColor is a var,
 * so it can be replaced after parsing, for example through the BgColorHolder contract.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type48

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasBgColor
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

data class V2ImageTextSnippetDataType48(
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose override val subtitleData: TextData? = null,
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    @SerializedName("button") @Expose val bottomButton: ButtonData? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null
) : BaseSnippetData(), HasClickAction, HasBgColor, UniversalRvData, RvItemHelper, BgColorHolder
