/*
 * Describes the bottom strip of a type 28 snippet as read from JSON: a title, a suffix icon and a
 * background colour, each optional and null by default. titleData overrides the HasRightImage
 * member, so code that works with that interface can read it.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type28

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class V3Type28BottomContainer (

    @Expose
    @SerializedName(value = "title")
    override val titleData: TextData? = null,

    @Expose
    @SerializedName(value = "suffix_icon")
    val suffixIcon: IconData? = null,

    @Expose
    @SerializedName(value = "bg_color")
    val bgColor: ColorData? = null

): Serializable, HasRightImage
