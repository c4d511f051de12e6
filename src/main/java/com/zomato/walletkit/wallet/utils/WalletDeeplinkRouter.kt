/*
 * Turns wallet and gift-card deeplinks into screen launches. handleDeeplink reads the URI host and
 * first path segment, builds an Intent for the matching screen from the query parameters and the
 * service type, and hands it to launchIntent. launchIntent starts the Intent only on a live
 * Activity, and starts it for a result when a request code is given. Known hosts with an unknown
 * path reach the SDK communicator through launchIntent, so only when the context is a live
 * Activity; unknown hosts go to the communicator directly.
 */
package com.zomato.walletkit.wallet.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.walletkit.WalletKitSdk
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardBalanceActivity
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCardLandingPageActivity
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCardPageType
import com.zomato.walletkit.giftCard.purchaseFlow.ui.PurchaseGiftCardActivity
import com.zomato.walletkit.money.intro.ZomatoMoneyIntroPageActivity
import com.zomato.walletkit.wallet.ZWalletActivity
import com.zomato.walletkit.wallet.ZWalletPageType
import com.zomato.walletkit.wallet.commons.utils.ZWalletUtil

object WalletDeeplinkRouter {

    // Starts the intent on a live activity; without an intent the deeplink goes to the communicator.
    fun launchIntent(deeplink: String, context: Context, intent: Intent?, requestCode: Int?) {
        // A context that is not an Activity, such as an application context, makes this null, so
        // nothing is launched and even the communicator fallback is skipped.
        val activity = context as? Activity
        // A finishing or destroyed activity also gets nothing, so a deeplink that arrives late is
        // dropped silently.
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            if (intent != null) {
                // Only a null requestCode means a plain start; any value, 0 included, goes through
                // startActivityForResult.
                requestCode?.let {
                    activity.startActivityForResult(intent, requestCode)
                } ?: run {
                    activity.startActivity(intent)
                }
            } else {
                // Reached when handleDeeplink matched the host but not the path, or when a
                // gift-card details link had no usable order_id.
                WalletKitSdk.communicator?.openDeeplink(activity, deeplink)
            }
        }
    }
    /**
     * requestCode is only passed on to launchIntent, while serviceType is attached to every intent
     * built here, as an extra or as a factory argument.
     */
    fun handleDeeplink(url: String, context: Context, requestCode: Int?, serviceType: String) {
        // A URL with no host gives null here and falls into the else branch.
        val host = Uri.parse(url).host
        when(host) {
            "wallet" -> {
                var intent : Intent? = null
                val uri = Uri.parse(url)
                // Only the first path segment picks the screen; for example, wallet/dashboard/x
                // still opens the dashboard, and an empty path leaves intent null.
                when (uri.pathSegments.getOrNull(0)) {
                    "add_money" -> {
                        // The query string is turned into a map and copied into a HashMap that the
                        // target screen receives.
                        intent = ZWalletActivity.createIntent(
                            context,
                            ZWalletUtil.copyToHashMap(NetworkUtils.getQueryMap(uri.query)),
                            ZWalletPageType.ADD_MONEY,
                            serviceType
                        )
                    }
                    "money_intro" -> {
                        intent = Intent(context, ZomatoMoneyIntroPageActivity::class.java).apply {
                            putExtra("init_model", ZomatoMoneyIntroPageActivity.InitModel(deeplinkQueryParams = ZWalletUtil.copyToHashMap(NetworkUtils.getQueryMap(uri.query))))
                            putExtra("x-service-type", serviceType)
                        }
                    }
                    "dashboard" -> {
                        intent = ZWalletActivity.createIntent(
                            context,
                            ZWalletUtil.copyToHashMap(NetworkUtils.getQueryMap(uri.query)),
                            ZWalletPageType.DASHBOARD,
                            serviceType
                        )
                    }
                    "auto_add_mandate" -> {
                        // Uses the same page type as add_money, so the two paths build the same
                        // kind of intent.
                        intent = ZWalletActivity.createIntent(
                            context,
                            ZWalletUtil.copyToHashMap(NetworkUtils.getQueryMap(uri.query)),
                            ZWalletPageType.ADD_MONEY,
                            serviceType
                        )
                    }
                }
                launchIntent(url, context, intent, requestCode)
            }
            "gift_card" -> {
                var intent : Intent? = null
                val uri = Uri.parse(url)
                // source is read once for every gift-card path and is null when the URL has no
                // source parameter; it is passed on as null.
                val source = uri.getQueryParameter("source")
                when (uri.pathSegments.getOrNull(0)) {
                    "details" -> {
                        val orderId = uri.getQueryParameter("order_id")
                        // A missing or empty order_id leaves intent null.
                        if (!orderId.isNullOrEmpty()) {
                            intent = Intent(context, PurchaseGiftCardActivity::class.java).apply {
                                putExtra("KEY_ORDER_ID", orderId)
                                putExtra("KEY_SOURCE",source)
                                putExtra("x-service-type", serviceType)
                            }
                        }
                    }
                    "customization" -> {
                        intent = PurchaseGiftCardActivity.createIntent(
                            context,
                            ZWalletUtil.copyToHashMap(NetworkUtils.getQueryMap(uri.query)),
                            GiftCardPageType.CUSTOMISATION,
                            source,
                            serviceType
                        )
                    }
                    "history" -> {
                        intent = PurchaseGiftCardActivity.createIntent(
                            context,
                            ZWalletUtil.copyToHashMap(NetworkUtils.getQueryMap(uri.query)),
                            GiftCardPageType.HISTORY,
                            source,
                            serviceType
                        )
                    }
                    "claim_page" -> {
                        // The balance screen gets the literal page name claim_page here, while the
                        // gift_card_balance host below passes the host string itself.
                        intent = GiftCardBalanceActivity.createIntent(context,ZWalletUtil.copyToHashMap(NetworkUtils.getQueryMap(uri.query)),"claim_page",serviceType)
                    }
                    "landing" -> {
                        intent = Intent(context, GiftCardLandingPageActivity::class.java).apply {
                            putExtra("source", source)
                            putExtra("x-service-type",serviceType)
                        }
                    }
                }
                launchIntent(url,context,intent,requestCode)
            }
            "gift_card_balance" ->{
                var intent : Intent? = null
                // host is gift_card_balance in this branch, so it doubles as the page name; the
                // path is ignored and an intent is always built.
                intent = GiftCardBalanceActivity.createIntent(context,ZWalletUtil.copyToHashMap(NetworkUtils.getQueryMap(Uri.parse(url).query)),host,serviceType)
                launchIntent(url, context, intent, requestCode)
            }
            else -> {
                // Unlike launchIntent, this path has no Activity or lifecycle check and passes the
                // caller's context as it is.
                WalletKitSdk.communicator?.openDeeplink(context, url)

            }
        }
    }
}
