/*
 * Type 2 product card data, inheriting all fields from BaseProductCardData.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.productcardtype2

import com.calvizo.calvizoCommonsKit.ui.base.productcard.BaseProductCardData

class ProductCardType2Data : BaseProductCardData()
