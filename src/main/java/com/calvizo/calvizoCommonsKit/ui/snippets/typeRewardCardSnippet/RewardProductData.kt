/*
 * Holds one reward product as Gson parses it, with each property read from the snake_case JSON key
 * named in its annotation. @Expose lets a Gson instance that excludes unannotated fields still
 * include all of them. The class implements AccessibleItem through its clickAction override. The
 * companion's copyWithCta builds a new instance that reuses the source's property values as they
 * are and puts a different CTA in their place.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeRewardCardSnippet

import com.calvizo.calvizoCommonsKit.models.LayoutConfig
import com.calvizo.calvizoCommonsKit.models.product.BCtaData
import com.calvizo.calvizoCommonsKit.ui.snippets.productCard.ProductCardTypeUnboundedData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.AccessibleItem
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Every property defaults to null, so a key missing from the JSON leaves its property null. The
 * CTA is read from either "cta" or "cta_data". title, clickAction and the three subtitles are var
 * and can be changed after parsing, while the other properties are read-only.
 */
data class RewardProductData(
    @SerializedName("title") @Expose var title: TextData? = null,
    @SerializedName("click_action") @Expose override var clickAction: ActionItemData? = null,
    @SerializedName("subtitle1") @Expose var subtitle: TextData? = null,
    @SerializedName("subtitle2") @Expose var subtitle2: TextData? = null,
    @SerializedName("subtitle3") @Expose var subtitle3: TextData? = null,
    @SerializedName("image") @Expose val image: ImageData? = null,
    @SerializedName("right_button") @Expose val rightButton: ButtonData? = null,
    @SerializedName("bg_image") @Expose val bgImage: ImageData? = null,
    @SerializedName("right_icon") @Expose val rightIconData: IconData? = null,
    @SerializedName("layout_config") @Expose val layoutConfig: LayoutConfig? = null,
    @SerializedName("grouped_product_info") @Expose val groupedProductInfo: ProductCardTypeUnboundedData.GroupedProductInfo? = null,
    @SerializedName("cta", alternate = ["cta_data"]) @Expose val bCtaData: BCtaData? = null
) : AccessibleItem {

    companion object {

        // Copies every field of the given item, replacing only its CTA data
        @JvmStatic
        fun copyWithCta(
            bItemData: RewardProductData,
            ctaData: BCtaData?
        ) = RewardProductData(
            title = bItemData.title,
            clickAction = bItemData.clickAction,
            subtitle = bItemData.subtitle,
            subtitle2 = bItemData.subtitle2,
            subtitle3 = bItemData.subtitle3,
            image = bItemData.image,
            rightButton = bItemData.rightButton,
            bgImage = bItemData.bgImage,
            rightIconData = bItemData.rightIconData,
            layoutConfig = bItemData.layoutConfig,
            groupedProductInfo= bItemData.groupedProductInfo,
            bCtaData = ctaData,
            
        )
    }
}
