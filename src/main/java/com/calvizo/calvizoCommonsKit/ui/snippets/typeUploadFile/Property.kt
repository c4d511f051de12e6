/*
 * Pairs an optional TextData title with an optional ImageData, read from the JSON keys title and
 * image; each stays null when its key is absent.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class Property(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("image")
    @Expose
    val image: ImageData? = null
) : Serializable
