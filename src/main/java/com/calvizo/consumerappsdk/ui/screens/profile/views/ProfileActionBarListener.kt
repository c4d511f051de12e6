/*
 * Handles taps on the profile action bar. Each tap first writes a click_source into the
 * clickParams map and logs that map through SafeAnalytics. It then routes on the item's action
 * type: payments settings (or login when signed out), a wallet or support deeplink, or the raw
 * click action handed to the QuickDeliveryLib callback.
 */
package com.calvizo.consumerappsdk.ui.screens.profile.views

import com.calvizo.consumerappsdk.deeplink.DeeplinkRouter
import com.calvizo.consumerappsdk.ui.screens.login.utils.LoginUtils
import com.calvizo.consumerappsdk.ui.screens.profile.snippets.actionBar.ActionBarItemData
import com.calvizo.consumerappsdk.ui.screens.profile.snippets.actionBar.ActionItemsBarVH
import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.daldelia.blinkitanalytics.SafeAnalytics
import com.daldelia.quickdelivery.init.QuickDeliveryLib

/**
 * clickParams is supplied by the caller and changed in place, so the click_source written here
 * stays in the map after the click.
 */
class ProfileActionBarListener(val clickParams : HashMap<String, Any?>,val fragment: ProfileFragment) : ActionItemsBarVH.OnActionClickListener {
    override fun onActionClick(actionBarItemData: ActionBarItemData) {
        // A null clickAction gives a null actionType, which matches none of the named cases and
        // falls to the else branch.
        val actionType = actionBarItemData.clickAction?.actionType
        // Context can be null, for example when the fragment is detached. The deeplink branches
        // then still log the click but skip navigation.
        val context = fragment.getContext()
        when (actionType) {
            "open_payments_settings" -> {
                clickParams["click_source"] = "manage payments"
                SafeAnalytics.logEventLegacy(clickParams)
                // Signed-out users are sent to login instead of payments, but the click is logged
                // either way.
                if (LoginUtils.isUserLoggedIn()) {
                    fragment.openManagePayments(fragment.pageId)
                } else {
                    fragment.openLogin()
                }

            }
            "deeplink" -> {
                // This branch does not read the item's own action; it always builds the wallet
                // deeplink.
                clickParams["click_source"] = "wallet"
                SafeAnalytics.logEventLegacy(clickParams)

                if (context != null) {
                    val url = ProfileFragment.buildDeeplinkUrl("wallet", null)
                    DeeplinkRouter.handleDeeplink(context, null, url, null)
                }

            }
            "open_support" -> {
                clickParams["click_source"] = "customer support"
                SafeAnalytics.logEventLegacy(clickParams)

                if (context != null) {
                    val url = ProfileFragment.buildDeeplinkUrl("customer-support-chat", null)
                    DeeplinkRouter.handleDeeplink(context, null, url, null)
                }
            }
            else -> {
                clickParams["click_source"] = "wallet"
                SafeAnalytics.logEventLegacy(clickParams)
                (CommonsKitConfig
                    .getCalvizoCommonsKitCallback() as QuickDeliveryLib).performActions(
                    fragment.getActivity(),
                    listOf(actionBarItemData.clickAction)
                )
            }
        }
    }

}
