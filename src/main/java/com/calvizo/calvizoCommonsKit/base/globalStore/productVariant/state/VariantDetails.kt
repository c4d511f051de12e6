/*
 * Holds a group's chosen variant: its product id and optional group type and bundle offer ids.
 */
package com.calvizo.calvizoCommonsKit.base.globalStore.productVariant.state

import java.io.Serializable

data class VariantDetails(
    val productId: Int,
    val groupTypeId: String?,
    var bundleOfferId: String?
) : Serializable
