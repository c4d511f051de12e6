/*
 * Describes a snackbar request that Gson reads from JSON. It holds a plain message or a styled
 * title and subtitle, a left image, a background colour, an action label, a duration and click
 * actions. Every field defaults to null, so any key may be missing.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Java serialization of this object succeeds only if each nested value it holds (TextData,
 * ImageData, ColorData, ActionItemData) is itself serializable.
 */
data class ShowSnackBarActionData(
    @Expose
    @SerializedName("message")
    val message: String? = null,

    @Expose
    @SerializedName("title")
    val title: TextData? = null,

    @Expose
    @SerializedName("subtitle")
    val subtitle: TextData? = null,

    @Expose
    @SerializedName("left_image")
    val leftImage: ImageData? = null,

    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,

    @Expose
    @SerializedName("action_text")
    val actionText: String? = null,

    @Expose
    @SerializedName("duration")
    val duration: SnackBarDuration? = null,

    @Expose
    @SerializedName("click_actions")
    val clickActions: List<ActionItemData>? = null
) : Serializable
