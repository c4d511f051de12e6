/*
 * Holds the title and top image for the type-11 image-text snippet, which
 * ZV2ImageTextSnippetType11 binds. Gson reads the two values from the "title" and "top_image"
 * keys.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type11

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HasBgColor
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import java.io.Serializable

/**
 * Equality, hashCode and copy cover only titleData and imageData. Java serialization of an
 * instance also needs the TextData and ImageData it holds to be serializable.
 */
data class V2ImageTextSnippetDataType11(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("top_image")
    @Expose
    override val imageData: ImageData? = null
) : BaseSnippetData(), HasBgColor, HasRightImage, UniversalRvData, RvItemHelper, Serializable
