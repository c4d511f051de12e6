/*
 * Gson model for the receiver-details bottom sheet, holding card texts, screen headings, form
 * templates and product, group and page identifiers.
 */
package com.daldelia.quickdelivery.ui.screens.receiverDetails.models

import com.calvizo.calvizoCommonsKit.cart.models.ReceiverDetail
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so a key missing from the JSON leaves its field
 * null and callers must check before use.
 */
data class ReceiverDetailsBottomSheetData(
    @SerializedName("form_id")
    @Expose
    var formId: String? = null,
    @SerializedName("card_title")
    @Expose
    var cardTitle: String? = null,
    @SerializedName("card_subtitle")
    @Expose
    var cardSubtitle: String? = null,
    @SerializedName("screen_heading")
    @Expose
    var screenHeading: String? = null,
    @SerializedName("screen_subheading")
    @Expose
    var screenSubheading: String? = null,
    @SerializedName("screen_sticky_heading")
    @Expose
    var screenStickyHeading: String? = null,
    @SerializedName("templates")
    @Expose
    var templates: List<ReceiverDetail.Template>? = null,
    @SerializedName("product_id")
    @Expose
    var productId: String? = null,
    @SerializedName("group_id")
    @Expose
    var groupId: Int? = null,
    @SerializedName("page_type")
    @Expose
    var pageType: String? = null
)
