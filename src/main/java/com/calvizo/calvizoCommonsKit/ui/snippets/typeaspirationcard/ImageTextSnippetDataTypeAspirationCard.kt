/*
 * Gson model for the aspiration card, adding offer tag spacing, a display image and a card style
 * to BaseProductCardData. Each field is bound to its JSON key through @Expose and @SerializedName.
 * All fields default to null, so a missing key leaves the field null.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeaspirationcard

import com.calvizo.calvizoCommonsKit.ui.base.productcard.BaseProductCardData
import com.calvizo.calvizoCommonsKit.ui.spacing.models.SpacingConfigModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData

class ImageTextSnippetDataTypeAspirationCard(@Expose
                                        @SerializedName("offer_tag_spacing")
                                        val offerTagSpacing: SpacingConfigModel? = null,

                                             @Expose
                                             @SerializedName("display_product_image")
                                             val displayProductImage: ImageData? = null,

                                             @Expose
                                             @SerializedName("product_card_style")
                                             val productCardStyle: ProductStyle? = null,): BaseProductCardData() {
    /**
     * Gson maps "compact" and "regular" to these constants, and an unrecognized string leaves
     * productCardStyle null.
     */
    enum class ProductStyle {
        @Expose
        @SerializedName("compact")
        COMPACT,
        @Expose
        @SerializedName("regular")
        REGULAR
    }
}
