/*
 * Models the top section of a card: a title, two subtitles, a background gradient and a separator,
 * each filled by Gson from the JSON key in its @SerializedName.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type15

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.interfaces.TextDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import java.io.Serializable

/**
 * The JSON keys subtitle1 and subtitle2 land in subtitleData and subtitle2Data, which implement
 * TextDataProvider's text members.
 */
data class TopContainerData(
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,

    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData? = null,

    @Expose
    @SerializedName("subtitle2")
    override val subtitle2Data: TextData? = null,

    @Expose
    @SerializedName("bg_gradient")
    val bgGradient: GradientColorData? = null,

    @Expose
    @SerializedName("separator")
    val separator: SnippetConfigSeparator? = null

): Serializable, TextDataProvider
