/*
 * Holds the data for a sneak-peek card, filled by Gson from JSON keys such as bg_image, image_360,
 * title and click_action. It covers a background image, a 360 image, a title, a right icon, a
 * bottom tag, an animation action, a bottom container and a click action.
 */
package com.zomato.android.zcommons.sneakpeek

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

import java.io.Serializable

/**
 * Every property defaults to null, so a JSON key that is not present leaves that property null.
 * Serializable lets the object be written with Java serialization.
 */
data class SneakPeekData(
    @SerializedName("bg_image")
    @Expose
    val bgImage: ImageData? = null,
    @SerializedName("image_360")
    @Expose
    val dining360ImageData: Dining360ImageData? = null,
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("right_icon")
    @Expose
    val rightIconData: IconData? = null,
    @SerializedName("bottom_tag")
    @Expose
    val bottomTagData: TagData? = null,
    @SerializedName("animation")
    @Expose
    val animation: ActionItemData? = null,
    @SerializedName("bottom_container")
    @Expose
    val bottomContainerData: SneakPeekBottomContainerData? = null,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null
) : BaseTrackingData(), Serializable
