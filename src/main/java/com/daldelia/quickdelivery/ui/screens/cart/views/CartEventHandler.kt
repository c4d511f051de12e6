/*
 * Runs one of several cart-screen reactions, chosen by the index fixed at construction, each time
 * a single-argument callback fires. Each branch casts the argument to the type it expects and acts
 * on the CartFragment held in outer. The branches forward a cart status string, send a toolbar
 * update after a share, turn an order-status response into a stored polling state, a navigation
 * action and a status, refresh toolbar actions on an overlay error, or re-run snippet rules. Any
 * other index calls outer as a CartSupplier and drops its result.
 */
package com.daldelia.quickdelivery.ui.screens.cart.views

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateToolbarData
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.LoadingErrorState
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.calvizo.calvizoCommonsKit.utils.extensions.logToAnalytics
import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager
import com.calvizo.calvizoCommonsKit.utils.intenthandler.IntentRequestCode
import com.calvizo.preferences.appstore.AppStorePreferencesManager
import com.calvizo.preferences.appstore.AppStorePreferencesManager.Companion.putPreference
import com.daldelia.quickdelivery.base.cart.CartDataProvider
import com.daldelia.quickdelivery.ui.base.payments.models.OrderStatusResponse
import com.daldelia.quickdelivery.ui.screens.cart.models.ShareStatus
import com.daldelia.quickdelivery.ui.screens.cart.utils.CartActionFactory
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * outer must be a CartFragment for indices 0 to 4 and a CartSupplier for any other index, because
 * each branch casts it without checking.
 */
class CartEventHandler(val outer: Any, val index: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (index) {
            0 -> {
                // The cast is to a non-null String, so a null argument throws here, while branches
                // 1 and 2 accept null.
                val cartStatus = p1 as String
                (outer as CartFragment).cartStatusHandler.handleCartStatus(cartStatus)
            }
            1 -> {
                // A null status sends no toolbar update.
                val shareConfirmation = p1 as ShareStatus?
                if (shareConfirmation != null) {
                    // The toolbar update carries showLottie = false and is routed through the
                    // fragment's generic click-action handling.
                    val toolbarData = UpdateToolbarData(UpdateToolbarData.LottieData(showLottie = false))
                    (outer as CartFragment).handleClickActionEvent(
                        ActionItemData("update_toolbar_data", toolbarData)
                    )
                }
            }
            2 -> {
                // A null response fails both status checks and falls through to the last branch,
                // which reports "SUCCESS".
                val orderStatusResponse = p1 as OrderStatusResponse?
                with(outer as CartFragment) {
                    if (orderStatusResponse?.status == "ORDER_CREATED") {
                        // The UI data is saved under "polling_state_data" only when present; when
                        // uiData is null, nothing is written.
                        orderStatusResponse.uiData?.let { uiData ->
                            getDefaultPreferencesManager().putPreference(
                                "polling_state_data",
                                uiData
                            )
                        }
                        // With a null or blank confirmation URL, the deeplink-based checkout
                        // success action runs and then "SUCCESS" is reported. Otherwise a web view
                        // is opened for a result, and no cart status is reported here.
                        if (orderStatusResponse.orderConfirmationUrl.isNullOrBlank()) {
                            handleClickActionEvent(
                                CartActionFactory.checkoutSuccessAction(orderStatusResponse.deeplink).toActionItemData()
                            )
                            cartStatusHandler.handleCartStatus("SUCCESS")
                        } else {
                            // This branch is reached only after isNullOrBlank returned false, so
                            // the URL passed on is non-blank.
                            orderStatusResponse.orderConfirmationUrl?.let { orderConfirmationUrl ->
                                handleClickActionEvent(
                                    CartActionFactory.openWebViewForResultAction(
                                        url = orderConfirmationUrl,
                                        intentRequestCode = IntentRequestCode.ORDER_STATUS_CUSTOM_URL
                                    ).toActionItemData()
                                )
                            }
                        }
                    } else if (orderStatusResponse?.status == "PAYMENT_FAILED") {
                        // After logging, a failed payment reports the same "SUCCESS" status as the
                        // fallback branch.
                        logToAnalytics(0, "Payment Failed!")
                        cartStatusHandler.handleCartStatus("SUCCESS")
                    } else {
                        cartStatusHandler.handleCartStatus("SUCCESS")
                    }
                }
            }
            3 -> {
                val loadingErrorOverlayDataType = p1 as LoadingErrorOverlayDataType
                val fragment = outer as CartFragment
                // Overlay states other than ERROR are ignored.
                if (loadingErrorOverlayDataType.state == LoadingErrorState.ERROR) {
                    // The toolbar actions depend on whether the cart currently has items; the
                    // second flag is always passed as false.
                    val actions = CartActionFactory.updateToolbarActions(CartDataProvider.isCartNotEmpty(), false)
                    fragment.handleClickActionEvents(actions)
                }
            }
            // The callback argument is not used in this branch.
            4 -> (outer as CartFragment).viewModel.evaluateSnippetRuleSet()
            else -> (outer as CartSupplier).invoke()
        }
    }
}
