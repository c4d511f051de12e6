/*
 * Describes one row of the type-8 snippet as parsed by Gson: title and subtitle texts, left and
 * right images, a title tag, a bottom button and a click action. It also extends BaseTrackingData.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * JSON keys such as "title" map to the Data-suffixed properties, so renaming a property leaves the
 * wire format unchanged; every field defaults to null.
 */
data class V3ImageTextSnippetType8ItemData(
    @Expose
    @SerializedName("title")
    val titleData: TextData? = null,

    @Expose
    @SerializedName("subtitle1")
    val subtitle1Data: TextData? = null,

    @Expose
    @SerializedName("left_image")
    val leftImageData: ImageData? = null,

    @Expose
    @SerializedName("right_image")
    val rightImageData: ImageData? = null,

    @Expose
    @SerializedName("title_tag")
    val titleTagData: TagData? = null,

    @Expose
    @SerializedName("bottom_button")
    val bottomButton: ButtonData? = null,

    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null

) : BaseTrackingData(), Serializable
