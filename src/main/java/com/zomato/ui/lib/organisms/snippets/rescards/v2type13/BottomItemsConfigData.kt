package com.zomato.ui.lib.organisms.snippets.rescards.v2type13

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ContainerAnimationConfig
import java.io.Serializable

/**
 * Look of the rotating bottom items of a type 13 card: the border around them, whether their
 * container is raised with a shadow, and the animation that swaps one item for the next (its
 * duration and the interval between swaps).
 */
data class BottomItemsConfigData(
    @SerializedName("animation_config") @Expose val animationConfigData: ContainerAnimationConfig? = null,
    @SerializedName("border") @Expose val border: Border? = null,
    @SerializedName("should_add_shadow") @Expose val shouldAddShadow: Boolean? = null
) : Serializable
