/*
 * Serializable Gson model for a header in an expanded state. It holds title and subtitle text, a
 * background image and color, an icon background color, a nested snippet response and a
 * TRSnippetHeader. Every property defaults to null, so any absent key leaves that part unset.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

data class TrExpandedStateHeaderData(
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
    @SerializedName("bg_image") @Expose val bgImage: ImageData? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("snippet") @Expose val snippetData: SnippetResponseData? = null,
    @SerializedName("icon_bg_color") @Expose val iconBgColor: ColorData? = null,
    @SerializedName("snippet_header") @Expose val snippetHeader: TRSnippetHeader? = null
) : Serializable
