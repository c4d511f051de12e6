/*
 * Card model that adds an optional layout config, applied to the whole card view, to the base
 * product card fields.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.productCardUnboundedHorizontal

import com.calvizo.calvizoCommonsKit.ui.base.productcard.BaseProductCardData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData

data class ProductCardUnboundedHorizontalData(
    val layoutConfigData: LayoutConfigData? = null
) : BaseProductCardData()
