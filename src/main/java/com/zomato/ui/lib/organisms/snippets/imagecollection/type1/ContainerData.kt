/*
 * Gson model for one tile of the image collection, holding an optional image, title and corner
 * radius. Each field is read from its exposed JSON key and stays null when the key is absent.
 */
package com.zomato.ui.lib.organisms.snippets.imagecollection.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class ContainerData (
    @Expose @SerializedName("image")
    val imageData : ImageData? = null,
    @SerializedName("title")
    @Expose
    val titleData : TextData? = null,
    @SerializedName("corner_radius")
    @Expose
    var cornerRadius: Int?= null
) : Serializable
