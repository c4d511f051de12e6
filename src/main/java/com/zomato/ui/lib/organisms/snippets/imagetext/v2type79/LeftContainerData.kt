/*
 * Holds the left part of the snippet as read from JSON through Gson. It has a title, a main image,
 * a top-left image, an icon and a background colour, plus an image-alignment flag and image layout
 * settings.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type79

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasBgColor
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The overridden fields meet BgColorHolder, HasRightImage and HasBgColor. imageLayoutConfigData
 * has no serialized name and starts as a fresh LayoutConfigData.
 */
data class LeftContainerData(
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    @SerializedName("top_left_image") @Expose val topLeftImageData: ImageData? = null,
    @SerializedName("icon") @Expose val icon: IconData? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
    @SerializedName("should_align_image") @Expose var shouldAlignImage: Boolean? = null,
    var imageLayoutConfigData: LayoutConfigData = LayoutConfigData(),
) : Serializable, BgColorHolder, HasRightImage, HasBgColor
