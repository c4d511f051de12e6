/*
 * Carries the data for an icon-and-text list snippet. It holds a left icon, a title and a subtitle
 * mapped from JSON keys, plus a background color and top and bottom corner radii that the
 * implemented holder interfaces expose.
 */
package com.zomato.ui.lib.organisms.snippets.icontext

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusHolder

/**
 * Both boolean flags default to true, and only the first three fields carry annotations.
 */
data class ZIconTextSnippetType1Data(
    @SerializedName("left_icon")
    @Expose
    val leftIcon: IconData? = null,
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("subtitle1")
    @Expose
    val subtitle1: TextData? = null,
    override var bgColor: ColorData? = null,
    override var topRadius: Float?=null,
    override var bottomRadius: Float?=null,
    val shouldHaveMinHeight: Boolean? = true,
    val shouldShowDashedUnderline: Boolean? = true
): UniversalRvData, BgColorHolder, CornerRadiusHolder
