/*
 * Carries a type 6 text snippet's content: a title, two subtitles, an expandable description and
 * an optional footer, all nullable and filled by Gson from JSON. It enters list data as
 * UniversalRvData and exposes its background colour through BgColorHolder. Java serialization also
 * writes each non-null nested value, so those values must be serializable too.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import java.io.Serializable

/**
 * As a data class, equals, hashCode and copy cover all six constructor fields, including the
 * nested footer.
 */
data class TextSnippetType6Data(
    @Expose
    @SerializedName("title")
    val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle1")
    val subtitle1Data: TextData? = null,
    @Expose
    @SerializedName("subtitle2")
    val subtitle2Data: TextData? = null,
    @Expose
    @SerializedName("expandable_description")
    val expandableDescription: TextData? = null,
    @Expose
    @SerializedName("bottom_container")
    val bottomContainer: TextSnippetType6BottomContainer? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null
) : BaseSnippetData(), Serializable, UniversalRvData, BgColorHolder
