/*
 * Gson-mapped, Serializable data for a top container: a title read from the "title" key and a
 * background gradient from "bg_gradient", with titleData satisfying the HasRightImage contract.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class V4Type2TopContainerData(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("bg_gradient") val bgGradientColorData: GradientColorData? = null
) : Serializable, HasRightImage
