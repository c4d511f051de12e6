/*
 * Turns a BType241 widget payload into exactly one CustomSliderCardData for the recycler. Each
 * promotion item becomes a HorizontalProductItemData that carries its product, button, offer
 * strip, optional stepper and the cart add and remove actions built from the widget's ADD and
 * REMOVE trigger lists. The card is then assembled around that item list with the header, progress
 * bar, slider, margins, colours and animations taken from the same payload. The top and bottom
 * radii are set last, as properties on the finished card.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.calvizo.calvizoCommonsKit.R as CommonsKitR
import com.calvizo.calvizoCommonsKit.base.interaction.constants.ProductTriggerActions
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.constants.StepperSize
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.constants.StepperStyle
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.models.StepperData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCustomSliderCard.models.CustomSliderCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCustomSliderCard.models.HorizontalProductItemData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCustomSliderCard.models.SlideLayoutData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCustomSliderCard.models.SliderFillProgressData
import com.calvizo.calvizoCommonsKit.utils.extensions.copyWithOneTimeCheck
import com.calvizo.calvizoCommonsKit.utils.extensions.resolveSpacingDimen
import com.daldelia.quickdelivery.base.cart.CartActionHelper
import com.daldelia.quickdelivery.base.cart.productToDbEntity
import com.daldelia.quickdelivery.common.utils.CartActions
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.widgets.BType241Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.lib.R
import kotlin.math.max
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData

class BType241CustomCartWidgetTransformer : WidgetRvMapper<BaseWidgetData> {
    companion object {
        /**
         * Used only as the slider's corner radius when the payload has no cornerRadii; the card
         * itself receives the raw, possibly null value.
         */
        const val DEFAULT_CORNER_RADIUS = 12f
    }

    override fun toUniversalRvData(data: WidgetModel<out BaseWidgetData>): List<CustomSliderCardData> {
        // A null payload gives a null data1, so no items are produced and every payload-derived
        // field of the card is null; a non-null payload of another type makes this cast throw
        // ClassCastException.
        val data1 = (data.data as BType241Data?)
        val promotionData = data1?.promotionItems
        // Both trigger lists are looked up once and shared by every item; a missing key yields
        // null, which is passed on to the CartActions helpers as is.
        val addCartActions = data.triggerActions?.get(ProductTriggerActions.ADD.trigger)
        val removeCartActions = data.triggerActions?.get(ProductTriggerActions.REMOVE.trigger)

        val itemsDataList = mutableListOf<HorizontalProductItemData>()
        promotionData?.forEachIndexed { index, promotionItemData ->
            val product = promotionItemData.product
            // A product without an id gets 0 as the click action's product id.
            val actionProductId = product.productId ?: 0
            val cartItem = product.productToDbEntity()
            // The click action wraps the product's database entity and is attached only when the
            // item has isClickActionEnabled set.
            val clickAction =
                ActionItemData(actionData = cartItem, productId = actionProductId)
            val quantity = product.quantity
            itemsDataList.add(
                HorizontalProductItemData(
                    product = product,
                    buttonData = promotionItemData.buttonData,
                    key = promotionItemData.key,
                    clickAction = if (promotionItemData.isClickActionEnabled) clickAction else null,
                    addClickActions = CartActions.addToCartActions(addCartActions, product),
                    removeClickActions = CartActions.removeFromCartActions(
                        removeCartActions,
                        product
                    ),
                    layoutConfigData = LayoutConfigData(
                        // Only the first item gets the larger top padding
                        paddingTop = if (index == 0) R.dimen.sushi_spacing_base else R.dimen.sushi_spacing_femto,
                        paddingBottom = R.dimen.sushi_spacing_base,
                        paddingStart = R.dimen.sushi_spacing_base,
                        paddingEnd = R.dimen.sushi_spacing_base
                    ),
                    offerStrip = product.productOfferModel,
                    stepperData = promotionItemData.stepperData?.let {
                        // The payload's stepperData only switches the stepper on; none of its
                        // fields are read. The count comes from CartActionHelper when this mapping
                        // runs, so it reflects the cart at that moment, and the stepper is
                        // outlined at zero and filled otherwise.
                        StepperData(
                            size = StepperSize.SMALL,
                            count = CartActionHelper.getItemQuantity(product.productId),
                            inventory = product.inventory,
                            zeroLayoutConfig = StepperData.LayoutConfig(
                                stepperStyle = StepperStyle.OUTLINE
                            ),
                            nonZeroLayoutConfig = StepperData.LayoutConfig(
                                stepperStyle = StepperStyle.FILL
                            )
                        )
                    },
                )
            )
        }
        val customSliderCardData = CustomSliderCardData(
            header = data1?.header,
            subHeader = data1?.subHeader,
            nextStateHeader = data1?.nextStateHeader,
            headerSeparatorData = data1?.headerSeparatorData,
            progress = data1?.progressBar?.let {
                // The bar is drawn one step behind the payload: progress 3 of maxProgress 5
                // becomes 2 of 5. When progress exceeds maxProgress, for example 6 of 4, the max
                // is raised to 6, giving 5 of 6, so the bar never overflows.
                SliderFillProgressData(
                    progress = it.progress - 1,
                    maxProgress = max(it.progress, it.maxProgress),
                    trackColor = it.trackColor,
                    progressedTrackColor = it.progressedTrackColor,
                    layoutConfigData = LayoutConfigData(
                        marginTop = R.dimen.sushi_spacing_macro,
                        marginBottom = R.dimen.sushi_spacing_micro,
                        paddingStart = R.dimen.sushi_spacing_extra,
                        paddingEnd = R.dimen.sushi_spacing_extra,
                    )
                )
            },
            cartItems = ArrayList(itemsDataList),
            slider = data1?.slider?.let {
                SlideLayoutData(
                    trackTextInit = it.trackTextInit,
                    trackTextFinal = it.trackTextFinal,
                    thumbIconInit = it.thumbIconInit,
                    thumbIconFinal = it.thumbIconFinal,
                    trackColor = it.trackColor,
                    progressedTrackColor = it.progressedTrackColor,
                    trackRightIcon = it.trackRightIcon,
                    layoutConfigData = LayoutConfigData(
                        marginBottom = R.dimen.sushi_spacing_extra,
                        marginStart = R.dimen.sushi_spacing_base,
                        marginEnd = R.dimen.sushi_spacing_base,
                    ),
                    cornerRadii = data1?.cornerRadii ?: DEFAULT_CORNER_RADIUS
                )
            },
            layoutConfigData = data.layoutConfig?.let {
                // Each widget margin goes through resolveSpacingDimen with dimen_0 as the
                // fallback; with no layoutConfig the card gets no layout config at all.
                LayoutConfigData(
                    marginBottom = it.marginBottom.resolveSpacingDimen(CommonsKitR.dimen.dimen_0),
                    marginStart = it.marginLeft.resolveSpacingDimen(CommonsKitR.dimen.dimen_0),
                    marginEnd = it.marginRight.resolveSpacingDimen(CommonsKitR.dimen.dimen_0),
                    marginTop = it.marginTop.resolveSpacingDimen(CommonsKitR.dimen.dimen_0),
                )
            },
            backgroundColor = data1?.backgroundColor,
            cornerRadii = data1?.cornerRadii,
            cornerRadiusData = data1?.cornerRadiusData,
            animationData = if (itemsDataList.isEmpty()) {
                // With no promotion items the animation is copied with animate turned off;
                // otherwise it goes through the same copyWithOneTimeCheck step as the right image
                // animation.
                data1?.animationData?.copy(animate = false)
            } else {
                data1?.animationData.copyWithOneTimeCheck()
            },
            rightImageAnimationData = data1?.rightImageAnimationData.copyWithOneTimeCheck()
        )

        // Both radii come from the payload's snippetConfig and become null when the payload or its
        // config is missing.
        customSliderCardData.apply {
            topRadius = data.data?.snippetConfig?.topRadius
            bottomRadius = data.data?.snippetConfig?.bottomradius
        }

        // A single card is returned even for a null payload.
        return listOf(customSliderCardData)
    }
}
