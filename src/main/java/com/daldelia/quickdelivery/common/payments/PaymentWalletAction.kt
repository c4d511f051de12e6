/*
 * Turns a wallet payload into one wallet screen and runs as a callback that takes one untyped
 * argument. invoke picks one of five handlers by actionType and passes that argument on. Each
 * handler casts the argument to WalletSdkServiceHandler and does nothing if the cast fails. It
 * then converts the payload with toWalletSdkInput(inputType) and reads the service type from the
 * handler's walletService.config. Only if the host activity is neither finishing nor destroyed
 * does it start a wallet activity, show a bottom sheet or open a generic listing screen.
 */
package com.daldelia.quickdelivery.common.payments

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.daldelia.quickdelivery.ui.base.payments.wallet.WalletSdkLaunchConfig
import com.daldelia.quickdelivery.ui.base.payments.wallet.WalletSdkServiceHandler
import com.daldelia.quickdelivery.ui.base.payments.wallet.models.AddMoneyToWalletPayload
import com.daldelia.quickdelivery.ui.base.payments.wallet.models.BaseWalletsPayload
import com.daldelia.quickdelivery.ui.base.payments.wallet.models.LinkWalletPayload
import com.daldelia.quickdelivery.ui.base.payments.wallet.models.ShowWalletDetailsPayload
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetData
import com.zomato.android.zcommons.genericlisting.view.GenericListingActivity
import com.zomato.commons.network.BaseGsonParser
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.lib.utils.ImageUtils
import com.zomato.walletkit.WalletKitSdk
import com.zomato.walletkit.WalletKitUtils
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardBalanceActivity
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardClaimFragment
import com.zomato.walletkit.models.OpenAddMoneyRequestData
import com.zomato.walletkit.models.OpenGcClaimRequestData
import com.zomato.walletkit.models.OpenMoneyLinkingRequestData
import com.zomato.walletkit.models.OpenMoneySettingsData
import com.zomato.walletkit.wallet.ZWalletActivity
import com.zomato.walletkit.wallet.ZWalletPageType
import com.zomato.walletkit.wallet.linking.WalletGenericFormBottomSheet
import com.zomato.walletkit.wallet.moneyBottomsheet.ZMoneyBottomSheet
import com.zomato.walletkit.wallet.utils.MoneySelectionBottomSheetData

/**
 * Implements Function1 so an instance can be passed wherever an (Any?) -> Unit is expected. The
 * activity, payload, inputType and actionType are fixed at construction, so each instance always
 * opens the same screen for the same payload.
 */
class PaymentWalletAction(
    val activity: FragmentActivity,
    val payload: BaseWalletsPayload,
    val inputType: Int,
    val actionType: Int,
) : Function1<Any?, Unit> {

    /**
     * data is forwarded untouched, and each handler does its own cast, so a null or non-handler
     * argument makes the whole call a no-op whichever branch runs. Any actionType outside 0 to 3,
     * such as 7 or -1, opens wallet linking.
     */
    override operator fun invoke(data: Any?) {
        // 0: claim gift card, 1: money settings, 2: add money, 3: wallet details, else: link wallet
        when (actionType) {
            0 -> handleClaimGiftCard(activity, inputType, payload, data)
            1 -> handleMoneySettings(activity, inputType, payload, data)
            2 -> handleAddMoney(activity, inputType, payload, data)
            3 -> handleShowWalletDetails(activity, inputType, payload, data)
            else -> handleLinkWallet(activity, inputType, payload, data)
        }
    }

    private fun handleAddMoney(
        activity: FragmentActivity,
        inputType: Int,
        payload: BaseWalletsPayload,
        walletSdkService: Any?,
    ) {
        // A safe cast, so a wrong or null argument returns null and the let block below is skipped
        // without error.
        val walletSdkServiceHandler = walletSdkService as? WalletSdkServiceHandler
        walletSdkServiceHandler?.let {
            // The unified input supplies the source and additionalParams that every request object
            // in these handlers is built from.
            val unified = payload.toWalletSdkInput(inputType)
            // amount is set only when the payload is an AddMoneyToWalletPayload; for any other
            // payload type it is null and is later left out of the query map.
            val requestData =
                OpenAddMoneyRequestData(
                    amount = (payload as? AddMoneyToWalletPayload)?.amount,
                    source = unified.source,
                    additionalParams = unified.additionalParams
                )
            val walletSdkConfig = walletSdkServiceHandler.walletService.config
            ImageUtils.getActivity(activity)
                ?.takeIf { host -> !host.isFinishing && !host.isDestroyed }
                ?.let {
                    // Only non-null values become keys. For example, with source set,
                    // additionalParams null and amount 100, the map holds only "source" and
                    // "amount".
                    val queryParams = HashMap<String, Any>()
                    requestData.source?.let { source -> queryParams["source"] = source }
                    requestData.additionalParams?.let { params -> queryParams["postback_params"] = params }
                    requestData.amount?.let { amount -> queryParams["amount"] = amount }
                    // The mandate flag is added only when the request's flow type is auto add
                    // money; otherwise the key is absent rather than "false".
                    if (requestData.flowType == OpenAddMoneyRequestData.FLOW_TYPE.AUTO_ADD_MONEY) {
                        queryParams["is_mandate_transaction"] = "true"
                    }
                    val pageType = ZWalletPageType.ADD_MONEY
                    val serviceType = WalletKitSdk.resolveServiceType(walletSdkConfig.getServiceType())
                    // The intent is started from the handler's activity parameter, not the
                    // resolved host, with the page type fixed to add money.
                    activity.startActivity(ZWalletActivity.createIntent(activity, queryParams, pageType, serviceType))
                }
        }
    }

    private fun handleShowWalletDetails(
        activity: FragmentActivity,
        inputType: Int,
        payload: BaseWalletsPayload,
        walletSdkService: Any?,
    ) {
        val walletSdkServiceHandler = walletSdkService as? WalletSdkServiceHandler
        walletSdkServiceHandler?.let {
            val unified = payload.toWalletSdkInput(inputType)
            // Both postback params and post body stay null unless the payload is a
            // ShowWalletDetailsPayload.
            val postBackParams = (payload as? ShowWalletDetailsPayload)?.postbackParams
            val postBody = (payload as? ShowWalletDetailsPayload)?.postBody
            // This launch config bundles the unified input, the handler and the activity, and is
            // later attached to the sheet as its payment handler.
            val walletSdkLaunchConfig = WalletSdkLaunchConfig(unified, walletSdkServiceHandler, activity)
            val data = MoneySelectionBottomSheetData(postBackParams, postBody, false)
            val walletSdkConfig = walletSdkServiceHandler.walletService.config
            (activity as? AppCompatActivity)
                ?.takeIf { !it.isFinishing && !it.isDestroyed }
                ?.run {
                    val existingFragment =
                        this.supportFragmentManager.findFragmentByTag("ZMoneyBottomSheet")
                    // If a ZMoneyBottomSheet is already registered under this tag, the block
                    // returns at once so a second sheet is not stacked. return@run leaves only
                    // this lambda.
                    if (existingFragment is ZMoneyBottomSheet) return@run
                    val serviceType = WalletKitSdk.resolveServiceType(walletSdkConfig.getServiceType())
                    val sheet = ZMoneyBottomSheet()
                    val bundle = Bundle()
                    // The sheet receives its service type and init model through the arguments
                    // bundle under these keys.
                    bundle.putString("x-service-type", serviceType)
                    bundle.putSerializable("init_model", data)
                    sheet.arguments = bundle
                    sheet.show(this.supportFragmentManager, "ZMoneyBottomSheet")
                    // The handler is set directly on the instance after show is called, not passed
                    // through the bundle.
                    sheet.walletPaymentHandler = walletSdkLaunchConfig
                }
        }
    }

    private fun handleLinkWallet(
        activity: FragmentActivity,
        inputType: Int,
        payload: BaseWalletsPayload,
        walletSdkService: Any?,
    ) {
        val walletSdkServiceHandler = walletSdkService as? WalletSdkServiceHandler
        walletSdkServiceHandler?.let {
            // The phone number is present only for a LinkWalletPayload; for other payload types it
            // is null and is not added to the params.
            val phoneNumber = (payload as? LinkWalletPayload)?.phoneNumber
            val unified = payload.toWalletSdkInput(inputType)
            val walletSdkListener =
                WalletSdkLaunchConfig(
                    unified,
                    walletSdkServiceHandler,
                    activity
                )
            val requestData =
                OpenMoneyLinkingRequestData(
                    phoneNumber = phoneNumber,
                    source = unified.source,
                    additionalParams = unified.additionalParams
                )
            val walletSdkConfig = walletSdkServiceHandler.walletService.config
            ImageUtils.getActivity(activity)
                ?.takeIf { host -> !host.isFinishing && !host.isDestroyed }
                ?.let {
                    val rawServiceType = walletSdkConfig.getServiceType()
                    val serviceType = WalletKitSdk.resolveServiceType(rawServiceType)
                    // Request params are built from the request data, and the phone number is then
                    // added under "phone_number" only when it is non-null.
                    val params = WalletKitUtils.buildRequestParams(requestData)
                    requestData.phoneNumber?.let { number -> params["phone_number"] = number }
                    val postBody: String? =
                        try {
                            // If serialization throws, the exception is logged through the SDK
                            // communicator and postBody becomes null. The sheet is still built and
                            // shown with no post body.
                            BaseGsonParser.toJson(params, serviceType)
                        } catch (e: Exception) {
                            WalletKitSdk.communicator?.logException(e)
                            null
                        }
                    // The form sheet loads its content by calling this relative endpoint with the
                    // serialized params as the body.
                    val apiCallActionData =
                        ApiCallActionData(
                            url = "gw/payments/in/zomato_money/link_bottom_sheet",
                            postBody = postBody
                        )
                    val formData =
                        GenericFormBottomSheetData(
                            apiData = apiCallActionData,
                            shouldDismissOnSwipe = true
                        )
                    // The sheet is created before the duplicate check below, so a new instance is
                    // built even when it ends up not being shown.
                    val sheet =
                        WalletGenericFormBottomSheet.create(
                            formData,
                            WalletKitSdk.resolveServiceType(rawServiceType)
                        )
                    (activity as? AppCompatActivity)
                        ?.takeIf { host -> !host.isFinishing && !host.isDestroyed }
                        ?.let { host ->
                            val existingFragment =
                                host.supportFragmentManager.findFragmentByTag("WalletGenericFormBottomSheet")
                            // The sheet is shown when no fragment has this tag, or when the tagged
                            // fragment exists but is not added. An attached sheet blocks a second
                            // one.
                            if (existingFragment == null || !existingFragment.isAdded) {
                                sheet.show(host.supportFragmentManager, "WalletGenericFormBottomSheet")
                            }
                        }
                    // The listener is attached to the new sheet whether or not it was shown.
                    sheet.walletSdkHandler = walletSdkListener
                }
        }
    }

    private fun handleMoneySettings(
        activity: FragmentActivity,
        inputType: Int,
        payload: BaseWalletsPayload,
        walletSdkService: Any?,
    ) {
        val walletSdkServiceHandler = walletSdkService as? WalletSdkServiceHandler
        walletSdkServiceHandler?.let {
            val unified = payload.toWalletSdkInput(inputType)
            val requestData =
                OpenMoneySettingsData(
                    unified.source,
                    unified.additionalParams
                )
            val walletSdkConfig = walletSdkServiceHandler.walletService.config
            ImageUtils.getActivity(activity)
                ?.takeIf { host -> !host.isFinishing && !host.isDestroyed }
                ?.let {
                    val rawServiceType = walletSdkConfig.getServiceType()
                    val serviceType = WalletKitSdk.resolveServiceType(rawServiceType)
                    // postBody stays null if serialization fails, and the listing screen is still
                    // opened with no body.
                    var postBody: String? = null
                    try {
                        // The request params come from the source and additionalParams only,
                        // serialized for the resolved service type.
                        postBody = BaseGsonParser.toJson(WalletKitUtils.buildRequestParams(requestData), serviceType)
                    } catch (e: Exception) {
                        WalletKitSdk.communicator?.logException(e)
                    }
                    // Opens a generic listing against the settings endpoint. The resolved service
                    // type goes in as the commons kit tag.
                    GenericListingActivity.start(
                        activity,
                        "gw/payments/in/zomato_money/settings",
                        postBody = postBody,
                        commonsKitTag = WalletKitSdk.resolveServiceType(rawServiceType)
                    )
                }
        }
    }

    private fun handleClaimGiftCard(
        activity: FragmentActivity,
        inputType: Int,
        payload: BaseWalletsPayload,
        walletSdkService: Any?,
    ) {
        val walletSdkServiceHandler = walletSdkService as? WalletSdkServiceHandler
        walletSdkServiceHandler?.let {
            // The gift card claim request is built from the unified source and additionalParams.
            val unified = payload.toWalletSdkInput(inputType)
            val requestData =
                OpenGcClaimRequestData(unified.source, unified.additionalParams)
            val walletSdkConfig = walletSdkServiceHandler.walletService.config
            ImageUtils.getActivity(activity)
                ?.takeIf { host -> !host.isFinishing && !host.isDestroyed }
                ?.let {
                    val queryParams = HashMap<String, Any>()
                    // Each of customer name, source and postback params becomes a query key only
                    // when non-null, in the same way as in the add-money flow.
                    requestData.customerName?.let { name -> queryParams["customer_name"] = name }
                    requestData.source?.let { source -> queryParams["source"] = source }
                    requestData.additionalParams?.let { params -> queryParams["postback_params"] = params }
                    // The query map reaches the claim fragment as deeplink query params inside its
                    // init model, which the claim intent carries.
                    val initModel = GiftCardClaimFragment.InitModel(deeplinkQueryParams = queryParams)
                    val serviceType = WalletKitSdk.resolveServiceType(walletSdkConfig.getServiceType())
                    activity.startActivity(GiftCardBalanceActivity.createClaimIntent(activity, initModel, serviceType))
                }
        }
    }

    /**
     * This constructor takes the payload before the activity and fixes actionType to 3, so
     * instances built this way always open the wallet details sheet.
     */
    constructor(
        payload: BaseWalletsPayload,
        activity: FragmentActivity,
        inputType: Int,
    ) : this(activity, payload, inputType, 3)
}
