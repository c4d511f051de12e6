/*
 * Builds the StepperData for a product's quantity stepper. The count is read from
 * CartActionHelper.getItemQuantity on each call, and the inventory is copied from the product. The
 * increment and decrement actions come from the product's atcActions and rfcActions. When either
 * is null, it is built with createStepperActions from the deprecated list plus cart item data of
 * type ADD or REMOVE. buildStepperData uses fixed styling, while buildStepperDataFromExisting
 * reuses the styling of an earlier StepperData where it has any.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.calvizo.calvizoCommonsKit.models.product.Product
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.constants.StepperSize
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.constants.StepperStyle
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.models.StepperData
import com.calvizo.calvizoCommonsKit.utils.enums.CartActionType
import com.calvizo.calvizoCommonsKit.utils.extensions.getCartActionItemData
import com.calvizo.calvizoCommonsKit.utils.stepper.createStepperActions
import com.daldelia.quickdelivery.base.cart.CartActionHelper
import com.daldelia.quickdelivery.base.cart.toActionItem
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData

/**
 * Size is always SMALL and both layout configs use the CUSTOM style with fixed colours, so the
 * product only supplies the count, inventory and actions.
 */
fun buildStepperData(product: Product): StepperData {
  val stepperDataSize = StepperSize.SMALL
  // The quantity comes from the cart helper rather than from the product, so calling this again
  // after a cart change gives the new count.
  val quantity = CartActionHelper.getItemQuantity(product.productId)
  val inventory = product.inventory
  // The text is null in both configs, so these only set colours and sizes.
  val zeroStepperStyle = StepperData.LayoutConfig(
    text = TextData(
      text = null,
      colorData = ColorData("green", "700"),
      sizeData = TextSizeData("semibold", "300")
    ),
    stepperStyle = StepperStyle.CUSTOM,
    countTextColorData = ColorData("white", "900"),
  )

  val nonZeroStepperStyle = StepperData.LayoutConfig(
    text = TextData(
      text = null,
      colorData = ColorData("black", "900")
    ),
    bgColor = ColorData("green", "700"),
    countTextColorData = ColorData("white", "900"),
    stepperStyle = StepperStyle.CUSTOM
  )

  // The fallback runs only when atcActions is null; an empty but non-null list is used as it is.
  val atcActions = product.atcActions ?: createStepperActions(
    product.deprecatedAtcActions,
    getCartActionItemData(
      CartActionType.ADD,
      product.toActionItem,
      product.imageUrl
    )
  )

  // This mirrors the increment path, using rfcActions and REMOVE instead of ADD.
  val rfcActions = product.rfcActions ?: createStepperActions(
    product.deprecatedRfcActions,
    getCartActionItemData(
      CartActionType.REMOVE,
      product.toActionItem,
      product.imageUrl
    )
  )

  return StepperData(
    size = stepperDataSize,
    count = quantity,
    inventory = inventory,
    zeroLayoutConfig = zeroStepperStyle,
    nonZeroLayoutConfig = nonZeroStepperStyle,
    incrementActions = atcActions,
    decrementActions = rfcActions
  )
}

/**
 * Each styling field falls back on its own. For example, a data whose size is set but whose
 * zeroLayoutConfig is null keeps that size and gets an OUTLINE zero config. A null data gives
 * SMALL, OUTLINE and FILL.
 */
fun buildStepperDataFromExisting(
  product: Product,
  data: StepperData?
): StepperData {
  val stepperDataSize = data?.size ?: StepperSize.SMALL
  // The count, inventory and actions are never taken from data; they are always recomputed from
  // the product and the cart.
  val quantity = CartActionHelper.getItemQuantity(product.productId)
  val inventory = product.inventory
  val zeroStepperStyle = data?.zeroLayoutConfig ?: StepperData.LayoutConfig(stepperStyle = StepperStyle.OUTLINE)
  val nonZeroStepperStyle = data?.nonZeroLayoutConfig ?: StepperData.LayoutConfig(stepperStyle = StepperStyle.FILL)

  val atcActions = product.atcActions ?: createStepperActions(
          product.deprecatedAtcActions,
          getCartActionItemData(
                    CartActionType.ADD,
            product.toActionItem,
            product.imageUrl
          )
  )

  val rfcActions = product.rfcActions ?: createStepperActions(
          product.deprecatedRfcActions,
          getCartActionItemData(
                    CartActionType.REMOVE,
            product.toActionItem,
            product.imageUrl
          )
  )

  return StepperData(
    size = stepperDataSize,
    count = quantity,
    inventory = inventory,
    zeroLayoutConfig = zeroStepperStyle,
    nonZeroLayoutConfig = nonZeroStepperStyle,
    incrementActions = atcActions,
    decrementActions = rfcActions
  )
}
