package com.zomato.ui.lib.organisms.snippets.imagetext.v3type74

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Bottom row of a V3 image-text snippet of type 74: a left and a right title and a right button
 * whose text is the edit title while [shouldShowEditTitle] is true and the default title
 * otherwise; the renderer switches it back to the default title.
 */
data class BottomContainerData(
    @Expose @SerializedName("left_title") val leftTitleData: TextData? = null,
    @Expose @SerializedName("right_title") val rightTitleData: TextData? = null,
    @Expose @SerializedName("right_button") val rightButtonData: ButtonData? = null,
    @Expose @SerializedName("should_show_edit_title") var shouldShowEditTitle: Boolean? = null,
    @Expose @SerializedName("edit_button_title") val editButtonTitle: String? = null,
    @Expose @SerializedName("default_button_title") val defaultButtonTitle: String? = null,
) : Serializable
