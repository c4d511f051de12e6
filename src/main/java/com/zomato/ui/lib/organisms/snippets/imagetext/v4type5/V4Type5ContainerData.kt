/*
 * Holds one container's image, title, subtitle and button, read from the JSON keys "image",
 * "title", "subtitle" and "button"; each field defaults to null, so a missing key leaves that part
 * empty.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Only titleData is marked override, because HasRightImage declares it; the other three properties
 * belong to this class alone.
 */
data class V4Type5ContainerData(
    @Expose
    @SerializedName("image")
    val imageData: ImageData? = null,
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle")
    val subtitleData: TextData? = null,
    @Expose
    @SerializedName("button")
    val buttonData: ButtonData? = null
) : Serializable, HasRightImage
