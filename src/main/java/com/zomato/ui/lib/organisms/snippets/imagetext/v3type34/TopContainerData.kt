/*
 * Holds the top area's background animation and right icon, which Gson reads from "bg_animation"
 * and "right_icon"; each stays null when its key is missing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type34

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.AnimationData
import java.io.Serializable

data class TopContainerData(
    @Expose
    @SerializedName("bg_animation")
    val animationData: AnimationData? = null,
    @Expose
    @SerializedName("right_icon")
    val rightIcon: IconData? = null
) : Serializable
