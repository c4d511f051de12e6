/*
 * Product card data type with no members of its own, all inherited from BaseProductCardData.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.productCardWithOverlappingStepper

import com.calvizo.calvizoCommonsKit.ui.base.productcard.BaseProductCardData

class ProductCardWithOverlappingStepper : BaseProductCardData()
