/*
 * Payload for bg_layout_type_3, which BGLayoutDeserializer selects by type string and fills with
 * Gson from the nested payload object.
 */
package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.ImageTagBottomContainerItem

/**
 * All five fields are nullable and default to null, so callers must cope with any of image,
 * pre_title, title, top_tag or action_button being absent.
 */
data class BGLayoutType3Data(
    @Expose
    @SerializedName("image")
    val image: ImageData? = null,
    @Expose
    @SerializedName("pre_title")
    val preTitle: TextData? = null,
    @Expose
    @SerializedName("title")
    val title: TextData? = null,
    @Expose
    @SerializedName("top_tag")
    val topTag: ImageTagBottomContainerItem? = null,
    @Expose
    @SerializedName("action_button")
    val actionButton: ButtonData? = null
) : HeaderFooterUtilsData() {
}
