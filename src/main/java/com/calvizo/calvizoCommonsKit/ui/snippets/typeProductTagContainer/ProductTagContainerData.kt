/*
 * Holds the Gson-mapped fields of one product tag container row, which ProductTagContainerVH reads
 * to show badges, padding and background color.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeProductTagContainer

import com.calvizo.calvizoCommonsKit.base.HasBgColorHex
import com.calvizo.calvizoCommonsKit.models.BadgeData
import com.calvizo.calvizoCommonsKit.models.product.ProductTag
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Every field is nullable, so a missing JSON key leaves it null; bgColorHex is a var overriding
 * the HasBgColorHex property, so it can be reassigned after parsing.
 */
data class ProductTagContainerData(
    @SerializedName("product_tags")
    @Expose
    val productTags: List<ProductTag>?,
    @SerializedName("merchant_type")
    @Expose
    val merchantType: String?,
    @SerializedName("merchant_id")
    @Expose
    val merchantId: String?,
    @SerializedName("product_id")
    @Expose
    val productId: String?,
    @SerializedName("product_badges")
    @Expose
    val productBadges: List<BadgeData>?,
    @SerializedName("bg_color_hex")
    @Expose
    override var bgColorHex: String? = null,
    @SerializedName("padding")
    @Expose
    val padding: String? = null
) : BaseSnippetData(), UniversalRvData, HasBgColorHex
