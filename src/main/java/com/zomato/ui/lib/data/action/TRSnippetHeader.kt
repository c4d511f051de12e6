/*
 * Serializable Gson model for a snippet header with title, subtitle, background color and corner
 * radius. TrExpandedStateHeaderData nests it under "snippet_header", and an absent "corner_radius"
 * stays null rather than 0.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class TRSnippetHeader(
   @SerializedName("title") @Expose val titleData: TextData? = null,
   @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
   @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
   @SerializedName("corner_radius") @Expose val cornerRadius: Int? = null
) : Serializable
