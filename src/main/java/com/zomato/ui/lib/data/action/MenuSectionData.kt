/*
 * Describes one menu section with a selection flag, a title and a list of images, all read by Gson
 * and all null when absent from JSON.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class MenuSectionData(
    @SerializedName("is_selected")
    @Expose
    val isSelected: Boolean? = null,
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("images")
    @Expose
    val images: List<ImageData>? = null
) : Serializable
