/*
 * Describes a widget as a list of image items plus layout fields, all nullable and read by Gson
 * from snake_case JSON keys, with each element of the JSON items array becoming one nested Item.
 * clickSource and scaleType are typed Any, so they take whatever JSON value arrives without a
 * fixed shape.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Grid of image items. The class and its nested Item are both Serializable, so an instance with a
 * non-null items list can be Java-serialized.
 */
data class BType52Data(
    @SerializedName("click_source") @Expose val clickSource: Any? = null,
    @SerializedName("column_count") @Expose val columnCount: Int? = null,
    @SerializedName("items") @Expose val items: List<Item>? = null,
    @SerializedName("scale_type") @Expose val scaleType: Any? = null,
    @SerializedName("view_type") @Expose val viewType: String? = null,
    @SerializedName("widget_name") @Expose val widgetName: String? = null
) : BaseWidgetData(), Serializable {
    /**
     * Each item keeps deeplink and web_deeplink as separate optional strings, and aspect_ratio as
     * a nullable Double, so a missing ratio arrives as null rather than zero.
     */
    data class Item(
        @SerializedName("aspect_ratio") @Expose val aspectRatio: Double? = null,
        @SerializedName("deeplink") @Expose val deeplink: String? = null,
        @SerializedName("id") @Expose val id: String? = null,
        @SerializedName("image") @Expose val image: String? = null,
        @SerializedName("image_title") @Expose val imageTitle: String? = null,
        @SerializedName("web_deeplink") @Expose val webDeeplink: String? = null
    ) : Serializable
}
