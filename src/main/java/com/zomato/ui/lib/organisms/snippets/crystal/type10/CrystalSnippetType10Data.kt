/*
 * A Gson model for the snippet, mapping the JSON keys title, subtitle and image onto nullable
 * fields. CrystalSnippetType10 and its renderer consume it.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type10

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SnippetInteractionListener

/**
 * Every field defaults to null, so a missing key leaves that part hidden or empty when the view
 * binds it.
 */
data class CrystalSnippetType10Data(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitleData: TextData? = null,
    @Expose @SerializedName("image") val imageData: ImageData? = null,
) : BaseSnippetData(),
    UniversalRvData,
    HasRightImage,
    SnippetInteractionListener
