package com.zomato.walletkit

import android.content.Context
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetData
import com.zomato.android.zcommons.init.TagRegistry
import com.zomato.android.zcommons.kyc.OpenKycFlowActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.DismissActionItemData
import com.zomato.ui.lib.data.action.RefreshPagesData
import com.zomato.walletkit.models.BaseWalletKitPageData
import com.zomato.walletkit.wallet.utils.ApiConfig
import payments.zomato.paymentkit.PaymentSdk

/**
 * The wallet kit as one host service builds it: made for a [serviceType], then configured once
 * with [configureWalletSdk], after which [config] gives the commons configuration of that service.
 * The companion holds the kit's global state, set by the host at startup: its communicator, the
 * company it runs for and how its API calls are configured.
 */
class WalletKitSdk(context: Context, private val serviceType: String) {

    /** The application context, so a kit held by a long-lived handler keeps no screen alive. */
    val context: Context = context.applicationContext

    /** The commons configuration of this kit's service; set by [configureWalletSdk]. */
    lateinit var config: WalletCommonsConfig
        private set

    /**
     * Builds the commons configuration for this kit's service type, falling back to the payment
     * SDK's current service when the type is blank (see [resolveServiceType]).
     */
    fun configureWalletSdk() {
        config = WalletCommonsConfig(resolveServiceType(serviceType))
        // The commons screens of the service (forms, sheets) find it under its service type.
        TagRegistry.configs[config.getServiceType()] = config
    }

    companion object {

        @JvmStatic
        var communicator: ZomatoWalletSdkCommunicator? = null

        @JvmStatic
        var companyId: String? = null

        @JvmStatic
        var source: ApiConfig? = null

        /**
         * The service type the wallet screens send in "x-service-type": the host's own, or the
         * payment SDK's current service when the host gives none. The screens require one, so this is
         * never null.
         */
        @JvmStatic
        fun resolveServiceType(serviceType: String?): String =
            serviceType?.takeIf { it.isNotBlank() } ?: PaymentSdk.globalServiceType.orEmpty()

        /**
         * The class that the data of a wallet kit action of [actionType] parses into, as the wallet
         * action handler reads it; null for a type the wallet kit does not own.
         */
        @JvmStatic
        fun getActionDataType(actionType: String?): Class<*>? =
            when (actionType) {
                "open_money_generic_bottom_sheet" -> GenericFormBottomSheetData::class.java
                "open_money_faq", "open_gc_claim", "open_add_money" -> BaseWalletKitPageData::class.java
                "dismiss_page" -> DismissActionItemData::class.java
                "open_kyc_flow" -> OpenKycFlowActionData::class.java
                // The action to run once a gift card is claimed (the claim page's success action).
                "gift_card_claim_success" -> ActionItemData::class.java
                "refresh_pages" -> RefreshPagesData::class.java
                else -> null
            }
    }
}
