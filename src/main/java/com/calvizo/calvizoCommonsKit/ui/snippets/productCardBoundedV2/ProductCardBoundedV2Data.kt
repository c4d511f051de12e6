/*
 * Concrete data type for the bounded product card; it adds nothing to BaseProductCardDataV2.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.productCardBoundedV2

import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.BaseProductCardDataV2

class ProductCardBoundedV2Data : BaseProductCardDataV2()
