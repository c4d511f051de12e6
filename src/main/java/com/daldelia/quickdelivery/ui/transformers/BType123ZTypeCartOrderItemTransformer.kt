/*
 * Turns one cart-item widget model into a single product card for a recycler list. It first fills
 * in any missing add and remove stepper actions on the product. It then works out padding, a
 * product deeplink, an underlined promo label and the stepper flag, and passes them all to
 * CartDataProvider to build the card. Properties set on the returned card afterwards replace what
 * the factory chose, and the snippet config is applied last, so its radii win.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.calvizo.calvizoCommonsKit.base.interaction.constants.ProductTriggerActions
import com.calvizo.calvizoCommonsKit.models.DashedUnderlineData
import com.calvizo.calvizoCommonsKit.models.LayoutConfig
import com.calvizo.calvizoCommonsKit.models.MarkdownData
import com.calvizo.calvizoCommonsKit.models.product.StepperActions
import com.calvizo.calvizoCommonsKit.utils.DeeplinkUtils
import com.daldelia.quickdelivery.base.cart.CartDataProvider
import com.daldelia.quickdelivery.common.utils.CartActions
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.widgets.BType123Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.DeeplinkActionData

class BType123ZTypeCartOrderItemTransformer : WidgetRvMapper<BType123Data> {
    /**
     * Always returns a list of exactly one card, even when the widget data or product is null;
     * missing fields reach the card factory as null.
     */
    override fun toUniversalRvData(data: WidgetModel<out BType123Data>): List<UniversalRvData> {
        val product = data.data?.product
        val hideCta = data.data?.hideCta ?: false
        // An absent flag counts as true, so ineligible items are shown in their disabled form
        // unless the payload turns this off.
        val showDisabledState = data.data?.showDisabledState ?: true
        if (product != null) {
            // Actions already on the product are kept, and only null ones are generated from the
            // widget's trigger actions. The product object is changed in place, so the card built
            // below sees these actions.
            product.atcActions = product.atcActions ?: StepperActions(
                CartActions.addToCartActions(data.triggerActions?.get(ProductTriggerActions.ADD.trigger), product)
                    .map { it.toActionItemData() }
            )
            product.rfcActions = product.rfcActions ?: StepperActions(
                CartActions.removeFromCartActions(data.triggerActions?.get(ProductTriggerActions.REMOVE.trigger), product)
                    .map { it.toActionItemData() }
            )
        }
        val imageData = data.data?.imageData
        val layoutConfigFromWidgetModel = data.data?.layoutConfig
        val isBgOverlayNull = data.data?.backgroundOverlay == null
        // Corners get a radius of 12 only when there is no background overlay; a snippet config
        // later replaces this value.
        val topRadius = if (isBgOverlayNull) 12 else 0
        val layoutConfig = if (layoutConfigFromWidgetModel != null) {
            // A provided config keeps its other fields but always gets 12 top and bottom padding.
            layoutConfigFromWidgetModel.copy(
                paddingBottom = 12,
                paddingTop = 12
            )
        } else {
            LayoutConfig(
                paddingBottom = 12,
                paddingTop = 12
            )
        }
        // With no product these become the text "null", because toString on a null receiver
        // returns that string; the milestone id stays nullable.
        val pID = data.data?.product?.productId.toString()
        val sID = data.data?.product?.merchantId.toString()
        val vID = data.data?.product?.milestoneId
        val deeplinkAction = ActionItemData(
            actionType = "calvizo_deeplink",
            actionData = DeeplinkActionData(
                DeeplinkUtils.getProductDeeplink(pID, sID, vID),
                null,
                null,
                null,
                null
            )
        )
        val promoOfferText = data.data?.promoOfferText
        val promoTextData = promoOfferText?.textData
        // Wrap the promo text in underline tags unless it already has them
        val promoText = promoTextData?.text?.let { if (!it.contains("<u>", false)) "<u>$it<u>" else it }
        val underlinedTextData = TextData(
            promoText,
            promoTextData?.color,
            promoTextData?.font,
            maxLines = 1,
            isMarkdown = 1
        )
        // The dashed underline is always drawn in green 700, whatever the promo text color is.
        val markdownData = MarkdownData(DashedUnderlineData(ColorData("green", "700"), 5f, 3f, 5f, 10f))
        val promoOfferTextData = promoOfferText?.copy(textData = underlinedTextData, markdownData = markdownData)
        // When the payload does not set the flag, the 3D stepper is enabled.
        val showStepper = data.data?.is3dStepperEnabled ?: run {
            QuickDeliveryLib.getQuickDeliverySDKCallback().quickDeliveryAreaInfo()
            true
        }
        val cartItemProductCardData = CartDataProvider.createCartItemProductCardData(
            product = product,
            isPrintCartIneligibleItem = showDisabledState,
            config = layoutConfig,
            bgClickAction = if (!hideCta) deeplinkAction else null,
            normalPriceData = data.data?.price,
            mrpData = data.data?.mrp,
            totalNormalPriceData = data.data?.totalPrice,
            totalMrpData = data.data?.totalMrp,
            backgroundOverlay = data.data?.backgroundOverlay,
            promoOfferText = promoOfferTextData,
            renderedTextData = data.data?.receiverDetails,
            deliveryRateImageData = imageData,
            multilineDetailsSecondLine = data.data?.product?.bundleData
        ).apply {
            shouldRemoveStateListAnimator = true
            identificationData = product?.identificationData
            is3dStepperEnabled = showStepper
            this.topRadius = topRadius.toFloat()
            // Runs after the default radius is set, so a snippet config supplies both the top and
            // bottom radius as well as the highlight data.
            data.data?.snippetConfig?.let { snippetConfig ->
                this.snippetConfig = snippetConfig
                this.topRadius = snippetConfig.topRadius
                bottomRadius = snippetConfig.bottomradius
                highlightData = snippetConfig.highlightData
            }

            // Set after the factory call, so it replaces any minimum the factory assigned.
            minimumValidQuantity = 1
            highlights = data.data?.highlights
            bottomHighlights = data.data?.bottomHighlights
        }
        return listOf(cartItemProductCardData)
    }
}
