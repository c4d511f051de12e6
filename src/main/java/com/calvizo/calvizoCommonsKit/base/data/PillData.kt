/*
 * Describes one side of a pill as an optional title and image parsed by Gson; titleData is a var,
 * so it can be replaced after parsing.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class PillData
(
    @SerializedName("title")
    @Expose
    var titleData:TextData? = null,

    @SerializedName("image")
    @Expose
    val imageData: ImageData? = null
): Serializable
