/*
 * Holds the optional top tag of a type 15 image text snippet, read from JSON through Gson: a
 * title, a background color and a corner radius, all null by default.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type15

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataHolder
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The snippet view passes the raw cornerRadius through ViewUtils2.toPixels before using it.
 */
data class V3ImageTextSnippetDataType15TopTag(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("corner_radius") override var cornerRadius: Int? = null,
) : Serializable, HasRightImage, BgColorHolder, ActionDataHolder
