/*
 * Card data that reuses BaseProductCardDataV2 as it is and defaults snippetHeight to -1 unless a
 * height is given.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.productCardUnboundedV2

import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.BaseProductCardDataV2

class ProductCardUnboundedV2Data(
    override var snippetHeight: Int = -1
) : BaseProductCardDataV2()
