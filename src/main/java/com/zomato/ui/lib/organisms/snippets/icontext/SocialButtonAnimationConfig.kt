/*
 * Holds an optional click animation that Gson reads from the "click_animation" key; it is
 * Serializable so Java serialization can carry it.
 */
package com.zomato.ui.lib.organisms.snippets.icontext

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.AnimationData
import java.io.Serializable

data class SocialButtonAnimationConfig(
    @Expose
    @SerializedName("click_animation")
    var animationData: AnimationData? = null
) : Serializable
