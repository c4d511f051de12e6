/*
 * Gson model for a bottom container that holds a background gradient and up to two tags.
 */
package com.zomato.android.zcommons.sneakpeek

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData

import java.io.Serializable

/**
 * tag1 and tag2 both reuse CustomTagData, so each tag carries its own action, colours, title and
 * icon; any of these fields may be null.
 */
data class SneakPeekBottomContainerData(
        @SerializedName("bg_gradient") @Expose val bgGradientColorData: GradientColorData? = null,
        @SerializedName("tag1") @Expose val tag1Data: CustomTagData? = null,
        @SerializedName("tag2") @Expose val tag2Data: CustomTagData? = null
) : Serializable
