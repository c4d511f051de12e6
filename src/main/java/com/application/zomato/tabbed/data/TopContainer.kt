/*
 * Maps a top container from JSON: an id, a title, an image, a right-side icon button, a background
 * gradient and the action taken on click, plus the tracking data it inherits from
 * BaseTrackingData.
 */
package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * Every property defaults to null, so Kotlin callers may build one with only the parts they need;
 * the "right_icon_button" key fills rightIcon.
 */
data class TopContainer(
    @Expose
    @SerializedName("id")
    val id: String? = null,

    @Expose
    @SerializedName("title")
    val title: TextData? = null,

    @Expose
    @SerializedName("image")
    val image: ImageData? = null,

    @Expose
    @SerializedName("right_icon_button")
    val rightIcon: IconData? = null,

    @Expose
    @SerializedName("gradient")
    val gradientColorData: GradientColorData? = null,

    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null,
) : BaseTrackingData(), Serializable
