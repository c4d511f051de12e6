/*
 * Gson-mapped data for the video product card; it adds a product-details toggle, on by default,
 * and an optional background color string to the base card fields.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typevideoproductcard

import com.calvizo.calvizoCommonsKit.ui.base.productcard.BaseProductCardData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VideoProductCardData(
        @Expose @SerializedName("show_product_details") val showProductDetails: Boolean = true,
        @Expose @SerializedName("card_bg_color") val cardBackgroundColor: String? = null
): BaseProductCardData()
