/*
 * Holds a header snippet parsed from JSON by Gson, made of a title, a subtitle, a background
 * image, a click action and a background gradient. Unlike SnippetHeaderType2Data, the subtitle
 * comes from the plain "subtitle" key, and the image comes from "bg_image".
 */
package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HeaderTitleSubtitleInterface
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

/**
 * Every property is nullable with a null default, so missing keys stay null. Data-class equals and
 * hashCode compare only these five properties.
 */
data class SnippetHeaderType3Data(
    @SerializedName("title")
    @Expose
    override val title: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    override val subtitle: TextData? = null,

    @SerializedName("bg_image")
    @Expose
    val backgroundImage: ImageData? = null,

    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,

    @SerializedName("gradient")
    @Expose
    val bgGradient: GradientColorData? = null,

) : BaseSnippetData(), UniversalRvData, RvItemHelper, HeaderTitleSubtitleInterface
