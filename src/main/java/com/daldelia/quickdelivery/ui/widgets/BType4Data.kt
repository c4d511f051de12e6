/*
 * Holds the parsed JSON payload of one banner widget, mapping snake_case keys onto nullable
 * properties through Gson's SerializedName, so any key missing from the JSON leaves its property
 * null.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.quickdelivery.ui.widgets.common.models.Merchant
import com.daldelia.quickdelivery.ui.widgets.common.models.PlaceholderData
import java.io.Serializable

/**
 * Every property carries Expose, so a Gson instance that skips unexposed fields still reads and
 * writes all eight of them.
 */
data class BType4Data(
    @SerializedName("banner_category") @Expose val bannerCategory: String? = null,
    @SerializedName("headline_1") @Expose val headline1: String? = null,
    @SerializedName("headline_2") @Expose val headline2: String? = null,
    @SerializedName("id") @Expose val id: String? = null,
    @SerializedName("image") @Expose val image: String? = null,
    @SerializedName("merchant") @Expose val merchant: Merchant? = null,
    @SerializedName("title") @Expose val title: String? = null,
    @SerializedName("placeholder_data") @Expose val placeholderData: PlaceholderData? = null
) : BaseWidgetData(), Serializable
