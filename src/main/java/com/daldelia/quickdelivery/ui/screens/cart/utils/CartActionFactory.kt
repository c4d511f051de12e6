package com.daldelia.quickdelivery.ui.screens.cart.utils

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.deserializer.CalvizoGenericActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.CalvizoDeeplinkActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ChangePageUriActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.CheckoutSuccessActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.OpenWebViewForResultActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.RedirectToPaymentsActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.TriggerObserversActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateCartLoadingStatusActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateToolbarData
import com.calvizo.calvizoCommonsKit.utils.DeeplinkBuilder
import com.calvizo.calvizoCommonsKit.utils.intenthandler.IntentRequestCode
import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager
import com.daldelia.quickdelivery.base.action.blinkitaction.OpenSelectPaymentPageActionData
import com.daldelia.quickdelivery.base.action.blinkitaction.payment.FetchDefaultInstrumentPayload
import com.daldelia.quickdelivery.base.action.blinkitaction.payment.PaymentActionData
import com.daldelia.quickdelivery.base.cart.CartDataProvider
import com.daldelia.quickdelivery.common.ruleEvaluator.base.RuleEngine
import com.daldelia.quickdelivery.service.store.cart.selectors.getCartState
import com.daldelia.quickdelivery.ui.pagetransformer.transformers.cart.models.CartData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.ToastActionData

object CartActionFactory {

    /**
     * Fetches the default payment instrument of the cart kept in the store, which brings its
     * promotions along: the same request a cart response makes when its payment needs a refresh.
     */
    @JvmStatic
    fun getFetchPromotionsAction(): ActionItemData {
        val cartData = getDefaultPreferencesManager().state.getCartState().cartData
        val cartType = CartDataProvider.getCartType()
        val paymentOptionDetails = cartData.paymentOptionDetails
        return CalvizoGenericActionData(
            data = PaymentActionData(
                operation = PaymentActionData.FETCH_DEFAULT_INSTRUMENT,
                payload = FetchDefaultInstrumentPayload().apply {
                    useInstrumentCache = true
                    identifier = CartUtils.normalizeCartType(cartType)
                    // With no bill total, the rule engine's default remaining amount is payable.
                    payableAmount = cartData.billDetails?.billTotal?.toDouble() ?: RuleEngine.getRemainingDefault(null)
                    additionalParams = paymentOptionDetails?.additionalParams
                    serviceType = CartUtils.resolveServiceType(cartType, paymentOptionDetails)
                    creditsUsed = paymentOptionDetails?.creditsUsed?.toString()
                }
            )
        ).toActionItemData()
    }

    @JvmStatic
    fun emiCardSelectedObserversAction(): List<ActionItemData> {
        // Single-element list so callers can hand it straight to an action list consumer.
        return listOf(
            ActionItemData(
                actionData = TriggerObserversActionData(
                    "EMI_CARD_SELECTED",
                    isForced = true,
                ),
            )
        )
    }

    @JvmStatic
    fun updateToolbarActions(isCloseEnabled: Boolean, shouldHideToolbar: Boolean) = listOf(
        ActionItemData(
            actionType = "update_toolbar_data",
            actionData = if (isCloseEnabled) {
                UpdateToolbarData(rightButton = UpdateToolbarData.ToolbarButtonData(shouldHideToolbar))
            } else {
                UpdateToolbarData(rightLottie = UpdateToolbarData.LottieData(showLottie = shouldHideToolbar))
            }
        )
    )

    /**
     * Returns an [ActionItemData] object representing the action to open the select payment page.
     * Normalizes the cart type using [CartUtils.normalizeCartType].
     * Leaves the referrer ID at its default and sets the additional parameters from the payment option details.
     * Sets the bill total as the payable amount, the service type, the credits used, and the normalized cart type as the
     * payment identifier, based on the provided cart data and cart type.
     */
    @JvmStatic
    fun openSelectPaymentPageAction(cartData: CartData?, cartType: String?): ActionItemData {
        // The raw cartType, not the normalized one, is passed to resolveServiceType below.
        val normalizedCartType = CartUtils.normalizeCartType(cartType)
        // A null cartData yields billTotal 0f and no creditsUsed.
        val data = OpenSelectPaymentPageActionData(
            additionalParams = cartData?.paymentOptionDetails?.additionalParams,
            payableAmount = cartData?.billDetails?.billTotal ?: 0f,
            creditsUsed = cartData?.paymentOptionDetails?.creditsUsed?.toString(),
            identifier = normalizedCartType,
            serviceType = CartUtils.resolveServiceType(cartType, cartData?.paymentOptionDetails),
        )
        return ActionItemData(actionType = "open_select_payment_page", actionData = data)
    }

    @JvmStatic
    fun showToastAction(message: String) = ActionItemData(
        actionType = "show_toast",
        actionData = ToastActionData(message = message)
    )

    @JvmStatic
    fun nullableToastAction(message: String?): ActionItemData? {
        if (message != null) {
            val toastActionData = ToastActionData(message = message)
            return ActionItemData(actionType = "show_toast", actionData = toastActionData)
        }
        return null
    }

    @JvmStatic
    fun toastGenericAction(message: String?): CalvizoGenericActionData? {
        // Unlike showToastAction, this sets no actionType, only the toast data.
        return message?.let {
            CalvizoGenericActionData(
                data = ToastActionData(message = it)
            )
        }
    }

    @JvmStatic
    fun paymentFallbackObserversAction() = ActionItemData(actionType = "trigger_observers" ,actionData = TriggerObserversActionData(
        "PAYMENT_FALLBACK",
        isForced = true
    ))

    @JvmStatic
    fun checkoutSuccessAction(deeplink: String) = CalvizoGenericActionData(
        type = "checkout_success",
        data = CheckoutSuccessActionData(deeplink = deeplink)
    )

    /**
     * The action after a successful payment: the order's track-order page, built from the cart id
     * of the payment hash meta as the checkout_done cart state builds it. Without a cart id the
     * tracking link is useless, so the cart is reinitialised instead.
     */
    @JvmStatic
    fun getOrderSuccessAction(cartData: CartData?): CalvizoGenericActionData {
        val cartId = cartData?.zomatoPaymentHashMeta?.cartId
            ?: return CalvizoGenericActionData("reinit_cart")
        return checkoutSuccessAction(
            DeeplinkBuilder.buildPageDeeplink("track-order", "cart_id=${cartId.toInt()}")
        )
    }

    /**
     * Opens [deeplink] in the app, as the order status redirect asks.
     */
    @JvmStatic
    fun getDeeplinkAction(deeplink: String) = CalvizoGenericActionData(
        type = "calvizo_deeplink",
        data = CalvizoDeeplinkActionData(deeplink = deeplink)
    )

    @JvmStatic
    fun updateCartLoadingStatusActions(status: String, cartUtmParams: Map<String, Any?>?): ArrayList<ActionItemData> {

        // Order matters: loading status is set, instant cart data is cleared, then the page URI is
        // rebuilt from UTM params. Wrapped in ArrayList so callers can append more actions.
        return ArrayList(listOf(
            ActionItemData(
                actionData = UpdateCartLoadingStatusActionData(status = status)
            ),
            ActionItemData("clear_instant_cart_data"),
            ActionItemData(
                actionType = "change_page_uri",
                actionData = ChangePageUriActionData(
                    apiParams = CartApiUtils.buildCartParams(cartUtmParams.orEmpty()),
                )
            )))
    }

    @JvmStatic
    fun redirectToPaymentsAction(cartData: CartData?) = CalvizoGenericActionData(
        type = "redirect_to_payments",
        data = RedirectToPaymentsActionData(
            zomatoPaymentHashMeta = cartData?.zomatoPaymentHashMeta,
            paymentOptionDetails = cartData?.paymentOptionDetails,
            address = cartData?.address
        )
    )

    @JvmStatic
    fun openWebViewForResultAction(url: String, intentRequestCode: IntentRequestCode) = CalvizoGenericActionData(
        type = "open_web_view_for_result",
        data = OpenWebViewForResultActionData(
            url = url,
            intentRequestCode = intentRequestCode
        )
    )

}
