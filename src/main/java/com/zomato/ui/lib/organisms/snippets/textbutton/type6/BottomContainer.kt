/*
 * Holds the optional left and right button data read from the bottom_container JSON object; either
 * button, or both, may be absent.
 */
package com.zomato.ui.lib.organisms.snippets.textbutton.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

data class BottomContainer(
    @SerializedName("left_button") @Expose val leftButtonData: ButtonData? = null,
    @SerializedName("right_button") @Expose val rightButtonData: ButtonData? = null
): Serializable
