/*
 * Holds the display settings for a list widget: header visibility, text and colour, a view-all
 * toggle, animation switch and delay, product-name line count, theme, and action strings. Gson
 * fills them through the snake_case keys named in each @SerializedName annotation.
 */
package com.daldelia.quickdelivery.ui.widgets.superkvi

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON stays null and
 * each reader must pick its own fallback. Implementing Serializable lets an instance go through
 * Java serialization together with BaseWidgetData.
 */
data class SuperKVIListWidgetData(
    @SerializedName("animation_delay") @Expose val animationDelay: Int? = null,
    @SerializedName("deeplink_action") @Expose val deeplinkAction: String? = null,
    @SerializedName("header_text_color") @Expose val headerTextColor: String? = null,
    @SerializedName("is_animated") @Expose val isAnimated: Boolean? = null,
    @SerializedName("is_for_gifting") @Expose val isForGifting: Boolean? = null,
    @SerializedName("product_name_no_of_lines") @Expose val productNameNoOfLines: Int? = null,
    @SerializedName("show_header") @Expose val showHeader: Boolean? = null,
    @SerializedName("show_view_all") @Expose val showViewAll: Boolean? = null,
    @SerializedName("subtitle") @Expose val subtitle: String? = null,
    @SerializedName("theme") @Expose val theme: String? = null,
    @SerializedName("title") @Expose val title: String? = null,
    @SerializedName("title_action") @Expose val titleAction: String? = null
) : BaseWidgetData(), Serializable
