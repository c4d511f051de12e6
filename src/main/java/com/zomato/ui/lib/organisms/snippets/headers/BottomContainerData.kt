/*
 * Data for a header's bottom row, made of a title, an optional right button and a click action.
 * Each is filled from the JSON key shown, and the class is Serializable.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The class meets HasRightImage only by overriding titleData; it declares no right-image field of
 * its own.
 */
data class BottomContainerData(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("right_button")
    @Expose
    val rightButton: ButtonData? = null,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,
) : Serializable, HasRightImage
