/*
 * Turns a deeplink URI string into the screen model to open, or null when nothing matches.
 * resolveUriToModel takes a type from the URI host, or from the first path segment when the host
 * is grocery, copies the query parameters and passes both to createHostModel, which maps each
 * known type to a model. Screens that need a signed-in user go through ensureLoggedIn, which parks
 * the target in CommonUtils.currentModel and hands back the login model while the user is logged
 * out.
 */
package com.calvizo.consumerappsdk.deeplink

import android.net.Uri
import com.calvizo.calvizoCommonsKit.models.base.QDBaseModel
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.getQueryParameters as getQueryParameterMap
import com.calvizo.commonWidgetizedUiKit.ui.view.activity.CwActivity
import com.calvizo.consumerappsdk.init.ConsumerAppSdkInit
import com.calvizo.consumerappsdk.ui.screens.aboutUs.AboutUsActivity
import com.calvizo.consumerappsdk.ui.screens.address.searchAddress.view.SearchAddressActivity
import com.calvizo.consumerappsdk.ui.screens.address.userAddresses.views.UserAddressModel
import com.calvizo.consumerappsdk.ui.screens.login.constants.LoginEntrySource
import com.calvizo.consumerappsdk.ui.screens.login.utils.LoginUtils
import com.calvizo.consumerappsdk.ui.screens.login.view.ActivityLogin
import com.calvizo.consumerappsdk.ui.screens.nonServiceableView.NonServiceableViewActivity
import com.calvizo.consumerappsdk.ui.screens.profile.views.ProfileActivity
import com.calvizo.consumerappsdk.ui.screens.support.views.CustomerSupportActivity
import com.calvizo.consumerappsdk.ui.screens.wallet.views.WalletActivity
import com.calvizo.consumerappsdk.ui.webview.QDCustomTabModel
import com.daldelia.quickdelivery.common.deeplink.QuickDeliveryDeeplinkResolver
import com.zomato.commons.helpers.ListUtils

object DeeplinkModelResolver {

    /**
     * Clears CommonUtils.currentModel on every call, so a pending target from an earlier deeplink
     * only survives if this resolution sets it again.
     */
    @JvmStatic
    fun resolveUriToModel(uri: String, data: Map<String, Any?>?): QDBaseModel? {
        val deeplinkUri = Uri.parse(uri)
        val type =
            if ("grocery" == deeplinkUri.host) ListUtils.getItemAt(0, deeplinkUri.pathSegments) else deeplinkUri.host

        val uriParams = LinkedHashMap<String, Any?>(deeplinkUri.getQueryParameterMap(null))

        CommonUtils.currentModel = null

        // Only deeplinks flagged with requires_login fall back to the quick delivery resolver, behind login
        return if ((uriParams["requires_login"] as? String).toBoolean()) {
            // String?.toBoolean is true only for the text true in any letter case, so
            // requires_login=TRUE turns the fallback on while a missing value or yes does not.
            createHostModel(host = type, uriParams = uriParams) ?: QuickDeliveryDeeplinkResolver.resolveModel(uriString = uri, extraData = data)?.ensureLoggedIn()
        } else {
            // Without the flag an unknown type simply yields null.
            createHostModel(host = type, uriParams = uriParams)
        }
    }

    @JvmStatic
    fun createHostModel(host: String?, uriParams: LinkedHashMap<String, Any?>): QDBaseModel? {
        // For profile, toBooleanStrictOrNull accepts only the exact strings true or false, so
        // show_toolbar=False counts as unset and the toolbar defaults to shown. The account
        // deletion page gets the parameters with null values dropped, and login resolves to null
        // when the user is already signed in.
        return when (host) {
            "login" -> if (!LoginUtils.isLoggedIn()) ActivityLogin.loginArgsFromQueryParams(uriParams) else null

            "webpage-full" -> QDCustomTabModel(uriParams["url"] as String?)

            "web-external" -> QDCustomTabModel(uriParams["web_url"] as String?)

            "search_address" -> SearchAddressActivity.getSearchAddressScreenModel(uriParams)

            "wallet" -> WalletActivity.getModel().ensureLoggedIn()

            "profile" -> ProfileActivity.ProfileModel(1880, (uriParams["show_toolbar"] as? String)?.toBooleanStrictOrNull() ?: true)

            "user-address" -> UserAddressModel(2200).ensureLoggedIn()

            "delete_account_privacy_page" -> CwActivity.getModel(
                ConsumerAppSdkInit.getCallback().deleteAccountCallback.getApiParams(),
                uriParams.entries.mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
            )

            "about-us" -> AboutUsActivity.getModel()

            "customer-support-chat" -> CustomerSupportActivity.CustomerSupportModel(
                orderId = uriParams["order_id"] as? String,
                cartId = uriParams["cart_id"] as? String,
            ).ensureLoggedIn()

            "non_serviceable" -> NonServiceableViewActivity.getModel()

            else -> null
        }
    }

    // Keeps the model to open after login and returns the login model while the user is logged out
    @JvmStatic
    fun QDBaseModel.ensureLoggedIn(): QDBaseModel? {
        // When logged in, this stores null and returns the receiver unchanged. When logged out, it
        // stores the receiver and returns a login model whose source is OTHERS.
        val model = if (!LoginUtils.isLoggedIn()) this else null
        CommonUtils.currentModel = model
        return (if (!LoginUtils.isLoggedIn()) ActivityLogin.loginArgsFromQueryParams(hashMapOf("source" to LoginEntrySource.OTHERS.name)) else this)
    }
}
