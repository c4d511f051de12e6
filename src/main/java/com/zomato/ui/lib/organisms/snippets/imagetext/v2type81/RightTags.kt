/*
 * Describes one item of a right-side view list, which Gson fills from the keys top_image, title,
 * subtitle, bg_color and corner_radius. Each property is null until its key appears. The image,
 * tooltip and background interfaces let shared code read the image, texts and color without
 * knowing this class.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type81

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasBgColor
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.interfaces.HasTooltipData
import com.zomato.ui.atomiclib.data.text.TextData

class RightTags: HasRightImage, HasTooltipData, BgColorHolder, HasBgColor {
    @SerializedName("top_image")
    @Expose
    override val imageData: ImageData? = null

    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null

    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null

    /**
     * This is a plain integer with no unit defined here, and it belongs to none of the implemented
     * interfaces.
     */
    @SerializedName("corner_radius")
    @Expose
    val cornerRadius: Int? = null
}
