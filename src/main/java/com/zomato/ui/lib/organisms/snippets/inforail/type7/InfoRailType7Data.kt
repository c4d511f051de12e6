/*
 * Gson-mapped data for an info rail card, with optional title, subtitle, top and right images,
 * background colour or gradient, a button and a nested restaurant card; ZInfoRailType7.setData
 * renders it.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type7

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4

/**
 * Only subtitleData lacks a default, so Kotlin callers must pass it. In ZInfoRailType7, bgColor
 * wins over gradientColorData when it resolves to a colour, and a non-null bottomContainer is what
 * makes the nested card visible.
 */
data class InfoRailType7Data(
    @SerializedName("subtitle1") @Expose override val subtitleData: TextData?,
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("top_image") @Expose val topImageData: ImageData? = null,
    @SerializedName("right_image") @Expose val rightImageData: ImageData? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("button") @Expose val button: ButtonData? = null,
    @SerializedName("bottom_container") @Expose val bottomContainer: V2RestaurantCardDataType4? = null,
    @SerializedName("gradient") @Expose val gradientColorData: GradientColorData? = null
) : BaseSnippetData(), HasClickAction, RvItemHelper, UniversalRvData
