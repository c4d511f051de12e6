/*
 * Carries a nullable selected pill id, an optional map from string keys to product lists, and
 * identification data that can be reassigned later.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.calvizo.calvizoCommonsKit.models.product.Product
import com.zomato.ui.atomiclib.data.IdentificationData
import java.io.Serializable

data class HorizontalProductRailUpdaterData(
    val selectedPillId: String?,
    val recommendationsProductMap: Map<String, List<Product>>? = null,
    var identificationData: IdentificationData? = null
) : Serializable
