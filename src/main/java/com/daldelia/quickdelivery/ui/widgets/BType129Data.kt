/*
 * Holds the JSON payload of one widget, read through Gson: trending search keywords with image
 * URLs, tappable items, and layout values such as section count, visible cards, padding and corner
 * radius. Every field is nullable and defaults to null, so a missing key stays null. All three
 * classes implement Serializable, so an instance and its lists can be written together.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.quickdelivery.ui.widgets.common.models.Tracking
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class BType129Data(
    @SerializedName("trending_searches_list") @Expose val trendingSearches : List<TrendingSearches>? = null,
    @SerializedName("items") @Expose val items : List<ItemData>? = null,
    @SerializedName("section_count") @Expose val sectionCount : Int? = null,
    @SerializedName("visible_cards") @Expose val visibleCards : Double? = null,
    @SerializedName("padding") @Expose val padding : String? = null,
    @SerializedName("corner_radius") @Expose val cornerRadius : Float? = null
) : BaseWidgetData(), Serializable {
    /**
     * Each item has its own corner radius, tracking data and minimum title line count, apart from
     * the widget-level values.
     */
    data class ItemData(
        @SerializedName("image_data") @Expose val image : ImageData? = null,
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
        @SerializedName("corner_radius") @Expose val cornerRadius : Float? = null,
        @SerializedName("tracking") @Expose val tracking: Tracking? = null,
        @SerializedName("title_min_lines") @Expose val titleMinLines : Int? = null

    ) : Serializable

    /**
     * The JSON key "keyword" fills title and "image_url" fills image.
     */
    data class TrendingSearches(
        @SerializedName("image_url") @Expose val image : String?= null,
        @SerializedName("keyword") @Expose val title: String? = null
    ) : Serializable
}
