/*
 * Gson model for an unbounded product card that adds grouped product images and a background
 * colour to the base card data, with a hash built only from base display fields.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.productCard

import com.calvizo.calvizoCommonsKit.base.HasBgColorHex
import com.calvizo.calvizoCommonsKit.ui.base.productcard.BaseProductCardData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

data class ProductCardTypeUnboundedData(
    @Expose
    @SerializedName("grouped_product_info")
    val groupedProductInfo: GroupedProductInfo? = null,

    @Expose
    @SerializedName("bg_color_hex")
    override var bgColorHex: String? = null,
) : BaseProductCardData(),
    HasBgColorHex {
    companion object {
        const val DEFAULT_FIXED_LINES = 3
    }

    /**
     * Images, a "more" count label and an image background colour for showing several grouped
     * products together.
     */
    data class GroupedProductInfo(
        @Expose
        @SerializedName("images")
        var images: List<ImageData>? = null,

        @Expose
        @SerializedName("more_count_label")
        val moreCountLabel: TextData? = null,

        @Expose
        @SerializedName("image_bg_color")
        val imageBgColor: ColorData? = null
    )

    /**
     * Adds up the hash codes of text, price, merchant, id, image URL and stepper fields, counting
     * each null as 0, and ignores groupedProductInfo and bgColorHex; e.g. with only merchantId and
     * displayName text set, the result is those two hash codes summed, wrapping on Int overflow.
     */
    override fun hashCode(): Int {
        var result = 0
        result += variant?.textVariantData?.text?.hashCode() ?: 0
        result += inventoryText?.text?.hashCode() ?: 0
        result += mrpData?.text?.hashCode() ?: 0
        result += normalPriceData?.text?.hashCode() ?: 0
        result += merchantType?.hashCode() ?: 0
        result += merchantId?.hashCode() ?: 0
        result += identificationData?.id?.hashCode() ?: 0
        result += displayName?.text?.hashCode() ?: 0
        result += mediaContainer?.imageData?.url?.hashCode() ?: 0
        result += stepperData?.inventory?.hashCode() ?: 0
        result += stepperData?.count?.hashCode() ?: 0
        return result
    }
}
