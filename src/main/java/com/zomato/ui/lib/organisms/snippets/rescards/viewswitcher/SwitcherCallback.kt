/*
 * Adapts many one-argument callbacks into a single Kotlin function type. The integer cases, fixed
 * when the object is built, picks one branch of invoke. That branch casts _implObject to the owner
 * type it expects and arg to its payload type. Branches cover UI snippets (firing actions, rating
 * changes, spacing lookups), wallet screens, and payment SDK screens such as touch-point amount
 * selection, bank list loading, wallet results, promo option selection, retry intents,
 * verification dialogs and webview back actions. The object keeps no state beyond its two fields.
 * A cases value paired with the wrong _implObject throws a ClassCastException when invoked.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher

import android.content.Intent
import android.os.Bundle
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type8.ZTabSnippetType8
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.ZTextSnippetType9
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.HorizontalSnapViewHolder
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardClaimFragment
import com.zomato.walletkit.money.intro.ZomatoMoneyIntroPageFragment
import com.zomato.walletkit.wallet.utils.WalletActionHandler
import kotlin.math.roundToInt
import okhttp3.FormBody
import payments.zomato.paymentkit.PaymentSdk
import payments.zomato.paymentkit.adcbtouchpoints.view.ADCBTouchPointsActivity
import payments.zomato.paymentkit.adcbtouchpoints.viewmodel.TouchPointViewModel
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.banksv2.BankOptionsActivity
import payments.zomato.paymentkit.banksv2.BankOptionsViewModel
import payments.zomato.paymentkit.banksv2.BankTypes
import payments.zomato.paymentkit.banksv2.response.BanksResponse
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.cards.addcard.ZomatoAddCardActivity
import payments.zomato.paymentkit.common.PaymentUtils
import payments.zomato.paymentkit.common.PaymentsFragmentContainerActivity
import payments.zomato.paymentkit.linkpaytm.LinkWalletActivity
import payments.zomato.paymentkit.network.ApiResponse
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi
import payments.zomato.paymentkit.paymentmethodsv2.Utils.ActionData2
import payments.zomato.paymentkit.paymentspagev5.viewmodel.PaymentsOptionsViewModelImpl
import payments.zomato.paymentkit.paymentszomato.utils.PaymentHandlers
import payments.zomato.paymentkit.paymentszomato.utils.PaymentUtils2
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity
import payments.zomato.paymentkit.payondelivery.ZPayOnDelivery
import payments.zomato.paymentkit.promoforward.repository.AddWalletCallback
import payments.zomato.paymentkit.promoforward.views.MultipleEligibleFragment
import payments.zomato.paymentkit.promoforward.views.NoneEligibleFragment
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionType
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment
import payments.zomato.paymentkit.tracking.PaymentTracker
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect
import payments.zomato.paymentkit.verification.view.PaymentVerificationActivity
import payments.zomato.paymentkit.wallets.AmazonPayHelper
import payments.zomato.paymentkit.wallets.GSONGenericAddWalletResponse
import payments.zomato.paymentkit.wallets.ZWallet
import payments.zomato.paymentkit.webview.PaymentWebviewActivity
import retrofit2.Call

/**
 * Single-argument callback that dispatches to one of several targets, selected by [cases].
 */
class SwitcherCallback(
    @JvmField val _implObject: Any,
    @JvmField val cases: Int
) : (Any?) -> Any? {

    /**
     * The return value depends on the branch: Unit for side-effect-only branches, false from the
     * rating branch, a pixel size from the two dimension branches, and whatever the delegated
     * method returns in cases 6, 9, 10, 11, 15 and the fallback.
     */
    override fun invoke(arg: Any?): Any? {
        // Values 0 to 15 have their own branch; any other value, including negatives, falls
        // through to the webview back-button handler.
        return when (cases) {
            0 -> {
                // A null or non-ActionItemData arg throws here. The action is passed to the
                // holder's interaction with a null second argument, and nothing happens when that
                // interaction is null.
                val actionData = arg as ActionItemData
                (_implObject as ActionHolder).interaction?.fireAction(actionData, null)
                Unit
            }
            1 -> {
                // The integer is only cast, never used; this branch returns the tab snippet's
                // dimen10 value.
                arg as Int
                (_implObject as ZTabSnippetType8).dimen10
            }
            2 -> {
                // The rating is written into the click action's PostOrderReviewActionData before
                // the listener is notified, so the listener sees the updated data. If the data,
                // click action or action data is missing or of another type, only the notification
                // happens, with whatever data the snippet holds.
                val rating = arg as Int
                val snippet = _implObject as ZTextSnippetType9
                (snippet.data?.clickAction?.actionData as? PostOrderReviewActionData)?.rating = rating
                snippet.interaction?.onTextSnippetType9RatingChanged(snippet.data, rating)
                // This branch answers false to its caller in every case.
                false
            }
            3 -> {
                arg as Int
                (_implObject as HorizontalSnapViewHolder<*>).itemView.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
            }
            4 -> {
                // Every guard below must pass before the action runs: a non-null action, a
                // non-null fragment that is still added, and an activity that is neither destroyed
                // nor finishing. Failing any one makes the call a no-op.
                val actionData = arg as ActionItemData?
                if (actionData != null) {
                    val fragment = _implObject as GiftCardClaimFragment?
                    if (fragment != null) {
                        val addedFragment = fragment.takeIf { it.isAdded }
                        if (addedFragment != null) {
                            val activity = addedFragment.activity
                            if (activity != null) {
                                val notFinishing = !activity.isFinishing
                                if (!activity.isDestroyed and notFinishing) {
                                    // serviceType is asserted non-null, so a null service type
                                    // throws a NullPointerException once all the guards have
                                    // passed.
                                    val source = fragment.serviceType!!
                                    WalletActionHandler.handleActionDefaults(activity, actionData, null, source)
                                }
                            }
                        }
                    }
                }
                Unit
            }
            5 -> {
                val overlayData = arg as NitroOverlayData
                val fragment = _implObject as ZomatoMoneyIntroPageFragment
                // Nothing is shown when the fragment has no overlay.
                fragment.nitroOverlay?.setItem(overlayData)
                Unit
            }
            6 -> {
                // The string argument goes to the activity's static terms handler, and that
                // handler's result is returned unchanged.
                ADCBTouchPointsActivity.onTermsClicked(_implObject as ADCBTouchPointsActivity, arg as String)
            }
            7 -> {
                // Reacts to a selected index by recomputing the chosen amount, the amount still
                // left to pay and the value of buttonEnabledLiveData. Nothing is published while
                // touchPointPageData is null.
                val selectedIndex = arg as Int?
                val viewModel = _implObject as TouchPointViewModel
                val pageData = viewModel.touchPointPageData
                if (pageData != null) {
                    // selectedIndex is asserted non-null here, so a null index throws only when
                    // page data exists.
                    val amount = viewModel.calculateProgress(selectedIndex!!)
                    val paymentRequest = viewModel.paymentRequest
                    // The remaining amount is the total minus credits minus the selected amount,
                    // rounded to two decimals. With amount "500", credits "50" and a selection of
                    // 120.456, the difference 329.544 becomes 32954.4, rounds to 32954 and divides
                    // back to 329.54.
                    val remainingAmount = ((PaymentUtils2.parseFloatOrZero(paymentRequest.amount) - PaymentUtils2.parseFloatOrZero(paymentRequest.credits) - amount) * 100.0).roundToInt() / 100.0f
                    // A positive amount must reach the minimum limit
                    val isAmountValid = if (amount > 0.0f) {
                        // With a minimum limit of 100, a selection of 80 disables the button while
                        // 100 or 150 enables it. A selection of zero or less counts as valid.
                        !(amount < PaymentUtils2.parseFloatOrZero(pageData.minLimit))
                    } else {
                        true
                    }
                    viewModel.buttonEnabledLiveData.setValue(isAmountValid)
                    // Both amounts are shown as the currency string, a space, then the number's
                    // default string form, so 120.0 keeps its trailing zero.
                    viewModel.selectedAmountLiveData.setValue(pageData.currency + " " + amount)
                    viewModel.remainingAmountLiveData.setValue(pageData.currency + " " + remainingAmount)
                }
                Unit
            }
            8 -> {
                // Maps the bank list resource onto the view model's LiveData according to the
                // ordinal of its status; a null resource is ignored.
                val resource = arg as Resource<*>?
                if (resource != null) {
                    val status = resource.status.ordinal
                    val viewModel = _implObject as BankOptionsViewModel
                    when (status) {
                        // Ordinal 0 clears the empty flag. When both the API wrapper and its
                        // BanksResponse are present, it also publishes the items built by
                        // optionsMapper. The loading flag is not touched in this branch.
                        0 -> {
                            viewModel.isEmptyLiveData.setValue(false)
                            val apiResponse = resource.data as ApiResponse<BanksResponse>?
                            if (apiResponse != null) {
                                val banksResponse = apiResponse.data
                                if (banksResponse != null) {
                                    viewModel.optionsLiveData.setValue(viewModel.optionsMapper.buildItems(banksResponse))
                                }
                            }
                        }
                        // Ordinal 1 stops loading and marks the list empty.
                        1 -> {
                            viewModel.loadingLiveData.setValue(false)
                            viewModel.isEmptyLiveData.setValue(true)
                        }
                        // Ordinal 2 shows loading while keeping the list marked empty.
                        2 -> {
                            viewModel.loadingLiveData.setValue(true)
                            viewModel.isEmptyLiveData.setValue(true)
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                Unit
            }
            // Cases 9 and 11 forward an AmazonPayHelper charge response to the activity's handler.
            // Case 10 forwards a link response to the view model's static handler.
            9 -> {
                (_implObject as PaymentsFragmentContainerActivity).handleAmazonPayResult(arg as AmazonPayHelper.ChargeResponse)
            }
            10 -> {
                PaymentsOptionsViewModelImpl.handleAmazonPayResponse(_implObject as PaymentsOptionsViewModelImpl, arg as AmazonPayHelper.LinkResponse)
            }
            11 -> {
                (_implObject as PaymentsActivity).onAmazonPayResult(arg as AmazonPayHelper.ChargeResponse)
            }
            12 -> {
                // Dispatches a promo-wall action on the ordinal of its action type; ordinals other
                // than 0 to 4 do nothing. bankSource stays empty unless a bank option carries one
                // of the two bank option types checked below.
                val actionData = arg as ActionData2
                val action = actionData.action
                val fragment = _implObject as MultipleEligibleFragment
                var bankSource = ""
                val payload = actionData.payload
                when (action.ordinal) {
                    // Ordinal 0 finishes with UPI collect only when the payload is a ZUPICollect;
                    // any other payload is ignored.
                    0 -> (payload as? ZUPICollect)?.let {
                        fragment.finishWithUpiCollect(it)
                    }
                    1 -> {
                        val activity = fragment.activity
                        if (activity != null) {
                            // The wallet-linking screen is started even when the payload is not an
                            // ExpandablePaymentOption. In that case the bundle carries no extras
                            // and no tracking event is sent. The result comes back under
                            // REQUEST_LINK_WALLET.
                            val intent = Intent(activity, LinkWalletActivity::class.java)
                            val bundle = Bundle()
                            val option = payload as? ExpandablePaymentOption
                            if (option != null) {
                                bundle.putString("WALLET_NAME", option.title)
                                bundle.putString("wallet_type", option.type)
                                bundle.putString("PAYMENT_CATEGORY", option.paymentCategory)
                                bundle.putSerializable("payment_method_request", fragment.promoRequest?.paymentMethodRequest)
                                bundle.putString("WALLET_PHONE_NO", actionData.phoneNumber)
                                PaymentTracker.trackEventWithDefaults("SDKPaymentOptionsOpenWalletLinking", option.type)
                            }
                            intent.putExtras(bundle)
                            fragment.startActivityForResult(intent, MultipleEligibleFragment.REQUEST_LINK_WALLET)
                        }
                    }
                    2 -> {
                        val option = payload as? PaymentOption
                        val optionObject = option?.optionObject
                        // Each known option object type leads to exactly one finish call. Generic
                        // subtypes, saved UPI and pay-on-delivery are wrapped in a result Intent
                        // with a tracking event. UPI collect, wallet, card and bank go through the
                        // fragment's dedicated finish methods. An unmatched or null object does
                        // nothing.
                        if (optionObject is Subtype) {
                            val intent = Intent()
                            intent.putExtra("generic_payment_method", optionObject)
                            PaymentTracker.trackEventWithDefaults("SDKPaymentOptionsSelected", optionObject.id.toString(), "generic_payment_method")
                            fragment.finishWithResult(intent)
                        } else if (optionObject is ZUPICollect) {
                            fragment.finishWithUpiCollect(optionObject)
                        } else if (optionObject is ZWallet) {
                            fragment.finishWithWallet(optionObject)
                        } else if (optionObject is ZCard) {
                            fragment.finishWithCard(optionObject)
                        } else if (optionObject is ZUpi) {
                            val intent = Intent()
                            intent.putExtra("upi_data", optionObject)
                            PaymentTracker.trackEventWithDefaults("SDKPaymentOptionsSelected", optionObject.upiId.toString(), "upi")
                            fragment.finishWithResult(intent)
                        } else if (optionObject is ZBank) {
                            val optionType = option?.optionType
                            // A ZBank under PaymentOptionType.BANK is reported as "saved_bank",
                            // under BANK_TRANSFER as "bank_transfer", and under any other type
                            // with the empty source.
                            if (optionType == PaymentOptionType.BANK) {
                                bankSource = "saved_bank"
                            } else if (optionType == PaymentOptionType.BANK_TRANSFER) {
                                bankSource = "bank_transfer"
                            }
                            fragment.finishWithBank(optionObject, bankSource)
                        } else if (optionObject is ZPayOnDelivery) {
                            val intent = Intent()
                            intent.putExtra("saved_pay_on_delivery", optionObject)
                            PaymentTracker.trackEventWithDefaults("SDKPaymentOptionsSelected", optionObject.id.toString(), "pay_on_delivery")
                            fragment.finishWithResult(intent)
                        }
                    }
                    3 -> {
                        // These hard casts require a PaymentOption whose option object is a
                        // Subtype; otherwise a ClassCastException is thrown before the card screen
                        // opens.
                        val option = payload as PaymentOption
                        val intent = Intent(fragment.activity, ZomatoAddCardActivity::class.java)
                        intent.putExtra("subtype", option.optionObject as Subtype)
                        intent.putExtra("source", "promo_wall")
                        intent.putExtra("promo_data", fragment.promoRequest?.promoData)
                        PaymentTracker.trackEventWithDefaults("SDKPaymentOptionsOpenCardAddition")
                        fragment.startActivityForResult(intent, MultipleEligibleFragment.REQUEST_ADD_CARD)
                    }
                    4 -> {
                        val activity = fragment.activity
                        if (activity != null) {
                            val intent = Intent(activity, BankOptionsActivity::class.java)
                            val option = payload as? PaymentOption
                            val optionObject = option?.optionObject
                            // No bank screen opens when the activity or the option object is
                            // missing.
                            if (optionObject != null) {
                                val subtype = optionObject as? Subtype
                                // A "netbanking" subtype maps to NETBANKING and "bank_transfer" to
                                // BANK_TRANSFER. Anything else, including an object that is not a
                                // Subtype, is tracked as an invalid bank type and falls back to
                                // NETBANKING.
                                val bankType = if (subtype?.type == "netbanking") {
                                    BankTypes.NETBANKING
                                } else if (subtype?.type == "bank_transfer") {
                                    BankTypes.BANK_TRANSFER
                                } else {
                                    PaymentTracker.trackEventWithDefaults("SDKInvalidBankType", subtype?.type)
                                    BankTypes.NETBANKING
                                }
                                PaymentTracker.trackEventWithDefaults("SDKPaymentOptionsOpenBankSelection", subtype?.type)
                                intent.putExtra("bank_type", bankType)
                                fragment.startActivityForResult(intent, MultipleEligibleFragment.REQUEST_ADD_NET_BANK)
                            }
                        }
                    }
                }
                Unit
            }
            13 -> {
                // Handles actions from the no-eligible-option screen. Only ordinals 1 and 3 act,
                // and their activities return under the fixed request codes 100 and 101.
                val actionData = arg as ActionData2
                val action = actionData.action
                val fragment = _implObject as NoneEligibleFragment
                val payload = actionData.payload
                when (action.ordinal) {
                    1 -> {
                        val subtype = payload as? Subtype
                        val phoneNumber = actionData.phoneNumber
                        // A simpl subtype of version 2, and any type PaymentUtils.isAmazonPay
                        // accepts, is added straight through the API. Every other case opens the
                        // wallet-linking screen, where the payload is cast to Subtype without a
                        // safe cast.
                        val isSimplV2 = subtype?.type == "simpl" && subtype.version == "2"
                        if (!isSimplV2 && !PaymentUtils.isAmazonPay(subtype?.type)) {
                            val intent = Intent(fragment.activity, LinkWalletActivity::class.java)
                            val bundle = Bundle()
                            val walletSubtype = payload as Subtype
                            bundle.putSerializable("walletsubtype", walletSubtype)
                            if (phoneNumber != null) {
                                // Only a non-null phone number is added to the bundle.
                                bundle.putSerializable("WALLET_PHONE_NO", phoneNumber)
                            }
                            intent.putExtras(bundle)
                            PaymentTracker.trackEventWithDefaults("SDKPromoPageAddPaymentMethodOpened", "wallet", walletSubtype.type)
                            fragment.startActivityForResult(intent, 100)
                        } else {
                            // Add the wallet directly through the API
                            val viewModel = fragment.viewModel
                            // The view model's boolFlag is set and the repository's
                            // addWalletResponse is moved to loading before the request is
                            // enqueued, with AddWalletCallback receiving the repository. When
                            // paymentsService is null, no request is made. A null paymentSession
                            // is sent as an empty header map.
                            viewModel.boolFlag.setValue(true)
                            val builder = FormBody.Builder()
                            PaymentHandlers.addFormField(builder, "type", subtype?.type)
                            PaymentHandlers.addFormField(builder, "phone", phoneNumber)
                            val body = builder.build()
                            val headers = viewModel.paymentSession
                            val repository = viewModel.repository
                            repository.addWalletResponse.setValue(Resource.loading())
                            val call: Call<GSONGenericAddWalletResponse.GsonGenericAddWalletResponseContainer>? =
                                PaymentSdk.paymentsService?.addWallet(body, headers ?: emptyMap<String, String>())
                            call?.enqueue(AddWalletCallback(repository))
                        }
                    }
                    3 -> {
                        // The payload must be a Subtype. It is passed to the card screen together
                        // with the promo data from promoBasedPaymentMethodRequest.
                        val subtype = payload as Subtype
                        val intent = Intent(fragment.activity, ZomatoAddCardActivity::class.java)
                        intent.putExtra("subtype", subtype)
                        intent.putExtra("source", "promo_wall")
                        intent.putExtra("promo_data", fragment.promoBasedPaymentMethodRequest.promoData)
                        PaymentTracker.trackEventWithDefaults("SDKPaymentOptionsOpenCardAddition")
                        fragment.startActivityForResult(intent, 101)
                    }
                }
                Unit
            }
            14 -> {
                // The intent goes to the retry view model, and nothing happens when the fragment
                // has no view model.
                val intent = arg as Intent
                val fragment = _implObject as RetryV2BottomSheetFragment
                fragment.viewModel?.handleIntentData(intent)
                Unit
            }
            15 -> {
                // The verification activity's static cancel handler receives the button data, and
                // its result is returned.
                PaymentVerificationActivity.onCancelDialogAction(_implObject as PaymentVerificationActivity, arg as ButtonData)
            }
            else -> {
                // Every cases value not matched above lands here, so this fallback expects a
                // PaymentWebviewActivity and a ButtonData argument.
                PaymentWebviewActivity.runBackButtonAction(_implObject as PaymentWebviewActivity, arg as ButtonData)
            }
        }
    }
}
