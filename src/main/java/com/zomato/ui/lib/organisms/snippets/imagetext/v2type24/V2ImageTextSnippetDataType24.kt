/*
 * Gson model for raw type 24 snippet data, read from the JSON keys title, right_image and
 * subtitle1. Every field defaults to null, so a missing key leaves it null.
 * ZV2ImageTextSnippetDataType24 turns this model into styled display data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type24

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ImageTextProvider
import com.zomato.ui.atomiclib.data.interfaces.SubtitleTextProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

data class V2ImageTextSnippetDataType24(
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("right_image") @Expose override val imageData: ImageData? = null,
    @SerializedName("subtitle1") @Expose override val subtitleData: TextData? = null,
) : BaseSnippetData(),
    ImageTextProvider,
    SubtitleTextProvider,
    UniversalRvData,
    RvItemHelper
