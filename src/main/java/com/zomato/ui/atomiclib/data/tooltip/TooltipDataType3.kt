/*
 * Carries a tooltip with a title, subtitle, left image and two bottom images, plus a position and
 * a list of focused view names, all filled by Gson.
 */
package com.zomato.ui.atomiclib.data.tooltip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.SnippetContentData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The SnippetContentData image comes from the JSON key "left_image" here. This is a plain class,
 * not a data class, so equality is by identity.
 */
class TooltipDataType3(
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle")
    override val subtitleData: TextData? = null,
    @Expose
    @SerializedName("left_image")
    override val imageData: ImageData? = null,
    @Expose
    @SerializedName("bottom_image_1")
    val bottomImage1Data: ImageData?  = null,
    @Expose
    @SerializedName("bottom_image_2")
    val bottomImage2Data : ImageData? = null,
    @Expose
    @SerializedName("position")
    val position : Position? = null,
    @Expose
    @SerializedName("focused_views")
    val focusedViews : ArrayList<String>? = null
) : BaseTooltipData(), SnippetContentData, Serializable{
    enum class Position (val value : String){
        @Expose
        @SerializedName("top")
        TOP("top"),

        @Expose
        @SerializedName("bottom")
        BOTTOM("bottom")
    }
}
