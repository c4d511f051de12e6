package com.calvizo.calvizoCommonsKit.base.globalStore.productVariant.state

import java.io.Serializable

/**
 * A data class mapping a product group to its selected variant.
 *
 * @property groupId The identifier of the product group.
 * @property variantProductId The product identifier of the variant.
 * @property groupTypeId The group type identifier of the variant.
 * @property bundleOfferId The bundle offer identifier of the variant.
 */
data class ProductIdToVariantIdMapper(
    val groupId: Int,
    val variantProductId: Int,
    val groupTypeId:String? = null,
    var bundleOfferId: String? = null
): Serializable
