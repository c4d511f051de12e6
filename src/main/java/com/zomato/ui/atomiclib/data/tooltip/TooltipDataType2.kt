/*
 * Describes a tooltip with a title, subtitle, image and icon, each read by Gson from the matching
 * JSON key. The first three fill the SnippetContentData contract, and Serializable lets instances
 * pass through Java serialization.
 */
package com.zomato.ui.atomiclib.data.tooltip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.SnippetContentData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class TooltipDataType2(
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle")
    override val subtitleData: TextData? = null,
    @Expose
    @SerializedName("image")
    override val imageData: ImageData? = null,
    @Expose
    @SerializedName("icon")
    val iconData: IconData? = null
) : BaseTooltipData(), SnippetContentData, Serializable
