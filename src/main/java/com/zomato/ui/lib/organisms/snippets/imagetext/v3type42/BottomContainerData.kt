/*
 * Gson-mapped, Serializable strip with an optional background colour and title; titleData
 * overrides the HasRightImage member, so callers can read the title through that interface.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type42

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class BottomContainerData(
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null) : Serializable, HasRightImage
