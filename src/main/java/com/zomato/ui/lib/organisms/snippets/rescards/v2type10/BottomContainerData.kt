/*
 * Gson model for a bottom strip holding a title and a background gradient. Both fields are null
 * when their keys are absent.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type10

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.text.TextData

data class BottomContainerData(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("bg_gradient") @Expose val bgGradient: GradientColorData? = null
)
