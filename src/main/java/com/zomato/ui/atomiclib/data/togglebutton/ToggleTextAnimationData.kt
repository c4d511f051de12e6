/*
 * Holds a color and a message text that Gson reads from the "color" and "message" keys; each is
 * null when its key is absent.
 */
package com.zomato.ui.atomiclib.data.togglebutton

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class ToggleTextAnimationData(
    @SerializedName("color")
    @Expose
    val colorData: ColorData? = null,
    @SerializedName("message")
    @Expose
    val message: TextData? = null
) : Serializable
