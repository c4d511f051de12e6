/*
 * Routes the result of a single network request to one of two receivers, chosen by kind. With kind
 * 0, the target is a filters bottom-sheet view model: it gets the response or the failure, and
 * then its shimmer is cleared and its bottom button re-enabled. With any other kind, the target is
 * a gift-card claim fragment. The raw response is re-serialised into an
 * APICallMultiActionResponse, and its status picks whether the success or the failure actions run
 * against the fragment's activity. A failed request, or a non-success status, shows the message in
 * the fragment's error container and greys out and disables its redeem button.
 */
package com.zomato.android.zcommons.v2_filters.viewmodel

import android.view.View
import com.google.gson.reflect.TypeToken
import com.zomato.android.zcommons.utils.GsonProvider
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.NetworkRequestListener
import com.zomato.ui.atomiclib.data.action.APICallMultiActionResponse
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.walletkit.giftCard.GiftCardEvent
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardClaimFragment
import com.zomato.walletkit.wallet.utils.WalletActionHandler

// kind 0: target is a V2FiltersBottomSheetViewModelImpl (back press api call); any other kind: target is a GiftCardClaimFragment.
class ApiResponseCallback(private val target: Any, val kind: Int) : NetworkRequestListener<Any?> {

    override fun onSuccess(response: Any?) {
        when (kind) {
            0 -> {
                (target as V2FiltersBottomSheetViewModelImpl).apply {
                    // The response is handed over first, and then the shimmer and button are
                    // reset, the same two steps the failure path takes.
                    onBackPressApiCallSuccess(response as APICallMultiActionResponse)
                    updateShimmerStatus(null, null, false)
                    updateBottomButtonState(isEnabled = true)
                }
            }
            else -> {
                val listType = object : TypeToken<APICallMultiActionResponse>() {}.type
                // Round-tripping through a Gson JSON tree turns whatever object type the listener
                // received into the typed response. Any conversion error is logged and yields
                // null, which then counts as a failed claim.
                val apiCallMultiActionResponse: APICallMultiActionResponse? = try {
                    val gson = GsonProvider.getChatGson()
                    gson.fromJson(gson.toJsonTree(response).getAsJsonObject(), listType)
                } catch (e: java.lang.Exception) {
                    UiLibBridge.delegate?.logException(e)
                    null
                }

                // Only the exact lowercase "success" counts. A null response, a null status or any
                // other value takes the failure branch.
                val isClaimSuccess = apiCallMultiActionResponse?.status == "success"
                (target as GiftCardClaimFragment).apply {
                    val actionList = if (isClaimSuccess) {
                        // The !! holds here because isClaimSuccess is true only when the parsed
                        // response is non-null.
                        apiCallMultiActionResponse!!.successActionList
                    } else {
                        // The error UI is set even for a null response; the container then shows
                        // null text and no actions run.
                        apiCallMultiActionResponse?.failureActionList
                            .also {
                                errorContainer?.text = apiCallMultiActionResponse?.message
                                errorContainer?.visibility = View.VISIBLE
                                redeemButton?.buttonColor = ResourceUtils.getColorFromContext(context, com.zomato.walletkit.R.color.sushi_grey_400)
                                redeemButton?.isClickable = false
                            }
                    }

                    actionList?.forEach { actionItemData ->
                        val activity = takeIf { it.isAdded }?.activity
                            ?.takeIf { it.isFinishing.not() and it.isDestroyed.not() } ?: return@forEach
                        // For a type containing this marker (case-sensitive), the nested
                        // actionData runs instead of the item itself. After that, the activity is
                        // finished and a GiftCardEvent is published.
                        if (actionItemData.actionType.orEmpty().contains("gift_card_claim_success", ignoreCase = false)) {
                            WalletActionHandler.handleActionDefaults(activity, actionItemData.actionData as? ActionItemData, null, serviceType!!)
                            if (activity.takeIf { it.isFinishing.not() and it.isDestroyed.not() } != null) {
                                this@apply.activity?.finish()
                            }
                            EventBus.publish(Event(GiftCardEvent))
                            return@forEach
                        }
                        // Any other action goes to the wallet handler unchanged, in list order.
                        WalletActionHandler.handleActionDefaults(activity, actionItemData, null, serviceType!!)
                    }
                }
            }
        }
    }

    override fun onFailure(error: Throwable?) {
        when (kind) {
            0 -> {
                (target as V2FiltersBottomSheetViewModelImpl).apply {
                    onBackPressApiCallFailure()
                    updateShimmerStatus(null, null, false)
                    updateBottomButtonState(isEnabled = true)
                }
            }
            else -> {
                (target as GiftCardClaimFragment).apply {
                    // error?.message may be null, which leaves the container visible but empty.
                    errorContainer?.text = error?.message
                    errorContainer?.visibility = View.VISIBLE
                    redeemButton?.buttonColor = ResourceUtils.getColorFromContext(context, com.zomato.walletkit.R.color.sushi_grey_400)
                    redeemButton?.isClickable = false
                }
            }
        }
    }
}
