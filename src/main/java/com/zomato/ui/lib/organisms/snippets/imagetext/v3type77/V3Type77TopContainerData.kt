/*
 * Holds a snippet's top title, subtitle and right image as Gson reads them from the keys title,
 * subtitle1 and right_image; a key missing from the JSON leaves its field null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type77

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Java serialization of this object succeeds only if TextData and ImageData are serializable too.
 */
data class V3Type77TopContainerData(

    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData? = null,

    @SerializedName("right_image")
    @Expose
    val rightImage: ImageData? = null

) : Serializable, HasClickAction
