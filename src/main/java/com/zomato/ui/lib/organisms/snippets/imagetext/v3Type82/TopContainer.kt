/*
 * Holds the Gson-mapped title and background gradient of the banner at the top of a type-82
 * image-text snippet; the snippet view reads both while binding.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type82

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class TopContainer(
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("bg_gradient") @Expose val gradientColorData: GradientColorData? = null,
) : Serializable
