/*
 * Adds nothing to BaseProductCardDataV2; it is the dataClass the aspiration card renderer is built
 * with.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.productCardTypeHorizontalAspiration

import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.BaseProductCardDataV2

class ProductCardTypeHorizontalAspirationData : BaseProductCardDataV2()
