/*
 * Models a container of images with an optional tail button, click action and max_count value,
 * parsed by Gson and carrying BaseTrackingData fields.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * Unlike the block models, its properties are var and can be reassigned after parsing; nothing
 * here caps items at maxCount.
 */
data class BottomContainer(

    @SerializedName("max_count")
    @Expose
    var maxCount: Int? = null,

    @SerializedName("tail_button")
    @Expose
    var tailButton: ButtonData? = null,

    @SerializedName("click_action")
    @Expose
    var clickAction: ActionItemData? = null,

    @SerializedName("items")
    @Expose
    var items: List<ImageData>? = null

) : BaseTrackingData(), Serializable
