package com.zomato.ui.lib.data.progress

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.ContainerViewData
import com.zomato.ui.lib.data.RibbonData
import java.io.Serializable

/**
 * Gson model of the progress circle snippet (type 1): a card with a title and subtitle, a circle
 * filled to [ProgressData.progressValue], an optional ribbon above and an optional footer below.
 * [progressCircleSize] is the circle's side in pixels; without it the view's default applies.
 */
data class ZProgressCircleDataType1(
    @SerializedName("title")
    @Expose
    val titleData: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    val subTitleData: TextData? = null,

    @SerializedName("progress_data")
    @Expose
    val progressData: ProgressData? = null,

    @SerializedName("ribbon_data")
    @Expose
    val ribbonData: RibbonData? = null,

    @SerializedName("footer_data")
    @Expose
    val footerData: FooterData? = null,

    @SerializedName("card_details")
    @Expose
    val cardDetailData: CardDetailData? = null,

    @SerializedName("progress_circle_size")
    @Expose
    val progressCircleSize: Int? = null
) : BaseTrackingData(), UniversalRvData, Serializable {

    /**
     * The circle: its fill as a fraction (0.42 shows 42 percent), the active and inactive
     * colours, and the title, icon and subtitle drawn inside and below it.
     */
    data class ProgressData(
        @SerializedName("progress_value")
        @Expose
        val progressValue: Float? = null,

        @SerializedName("active_color")
        @Expose
        val activeColor: ColorData? = null,

        @SerializedName("inactive_color")
        @Expose
        val inactiveColor: ColorData? = null,

        @SerializedName("title")
        @Expose
        val titleData: TextData? = null,

        @SerializedName("icon")
        @Expose
        val iconData: IconData? = null,

        @SerializedName("subtitle")
        @Expose
        val subTitleData: TextData? = null
    ) : Serializable

    /**
     * The strip below the card: its title, fill colour and corners.
     */
    data class FooterData(
        @SerializedName("title")
        @Expose
        val titleData: TextData? = null,

        @SerializedName("bg_color")
        @Expose
        val bgColor: ColorData? = null,

        @SerializedName("corners")
        @Expose
        val cornerRadiusModel: CornerRadiusData? = null
    ) : Serializable

    /**
     * The card's container look, with its corner radius in dp.
     */
    class CardDetailData(
        @SerializedName("corner_radius")
        @Expose
        override val cornerRadius: Int? = null
    ) : ContainerViewData()
}
