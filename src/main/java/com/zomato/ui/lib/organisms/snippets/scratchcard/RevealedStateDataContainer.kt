/*
 * Holds the title, subtitle, image and background image read by Gson from JSON, and exposes the
 * first three through SnippetContentData.
 */
package com.zomato.ui.lib.organisms.snippets.scratchcard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.SnippetContentData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The JSON key "subtitle1" fills the interface's subtitleData. bgImage is an extra field outside
 * SnippetContentData, so code that handles this only as SnippetContentData cannot reach it.
 */
data class RevealedStateDataContainer(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,
    @SerializedName("bg_image")
    @Expose
    val bgImage: ImageData? = null
) : Serializable, SnippetContentData
