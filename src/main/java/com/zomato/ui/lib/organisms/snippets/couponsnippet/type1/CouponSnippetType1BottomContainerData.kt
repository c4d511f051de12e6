/*
 * Gson maps the bottom container's JSON keys onto these fields by their SerializedName. When Gson
 * excludes fields without @Expose, only annotated fields take part.
 */
package com.zomato.ui.lib.organisms.snippets.couponsnippet.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import java.io.Serializable

/**
 * Every field defaults to null, so absent keys stay null. bgColor is a mutable override of
 * BgColorHolder's property and can be changed after parsing.
 */
data class CouponSnippetType1BottomContainerData(
    @Expose
    @SerializedName("separator")
    val separator: SnippetConfigSeparator? = null,
    @Expose @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("left_image")
    val leftImageData: ImageData? = null,
    @Expose
    @SerializedName("title")
    val titleData: TextData? = null
) : Serializable, BgColorHolder
