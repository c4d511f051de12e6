/*
 * Describes a two-state social button. Gson fills the on and off looks from "state_on" and
 * "state_off" and an optional animation from "animation", leaving the field null for any missing
 * key.
 */
package com.zomato.ui.lib.organisms.snippets.icontext

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.AnimationData
import java.io.Serializable

data class SocialButtonConfig(
    @Expose
    @SerializedName("state_on")
    val buttonStateON: SocialButtonStateData? = null,
    @Expose
    @SerializedName("state_off")
    val buttonStateOFF: SocialButtonStateData? = null,
    @Expose
    @SerializedName("animation")
    var animationData: AnimationData? = null
) : Serializable
