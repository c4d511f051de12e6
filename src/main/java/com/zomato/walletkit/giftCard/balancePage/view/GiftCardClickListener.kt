/*
 * Serves two buttons, picked by type. Type 0 toggles whether the secondFields text is masked and
 * swaps the mask icon to match. Any other value redeems the card. Redeem hides the keyboard, reads
 * the code and pin, and sends a tracking event for the expanded button. For an api_call_on_tap
 * action it then posts both values, encrypted, to the action's URL and routes the reply to
 * ApiResponseCallback; any other action goes to WalletActionHandler. Both redeem steps first check
 * that the fragment is added and its activity is neither finishing nor destroyed.
 */
package com.zomato.walletkit.giftCard.balancePage.view

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.android.zcommons.utils.ClickActionApiOnTapHelper
import com.zomato.android.zcommons.v2_filters.viewmodel.ApiResponseCallback
import com.zomato.commons.helpers.KeyboardPaddingHelper
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.NetworkRequestListener
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.walletkit.wallet.utils.WalletActionHandler

class GiftCardClickListener(val fragment: GiftCardClaimFragment, val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                // Raised so the code-field watchers skip any text events fired while the
                // transformation method changes.
                fragment.ignoreTextChanges = true
                // isCodeMasked true means the pin is hidden now, so this branch reveals it.
                if (fragment.isCodeMasked) {
                    fragment.secondFields.forEach { field ->
                        field.editText?.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    }
                    fragment.isCodeMasked = false
                    ViewUtils2.setIconData(
                        fragment.maskIcon,
                        ZIconData.create(
                            IconData("e844", color = ColorData("theme", "500"))
                        )
                    )
                } else {
                    fragment.secondFields.forEach { field ->
                        field.editText?.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    fragment.isCodeMasked = true
                    ViewUtils2.setIconData(
                        fragment.maskIcon,
                        ZIconData.create(
                            IconData("e843", color = ColorData("theme", "500"))
                        )
                    )
                }
                fragment.ignoreTextChanges = false
            }
            else -> {
                if (fragment.isAdded) {
                    val activity = fragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        KeyboardPaddingHelper.hideKeyboardForActivity(fragment.requireActivity())
                    }
                }
                if (fragment.isAdded) {
                    val activity = fragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        // The first value is sent as the code and the second as the pin.
                        val fields = fragment.getFieldTexts()
                        val clickAction = fragment.initModel?.data?.expandedButton?.clickAction
                        val trackingProvider = AtomicLibInit.createTrackingProvider()
                        // Tracking is skipped when no provider is created.
                        if (trackingProvider != null) {
                            (trackingProvider as AnalyticsTrackingProvider).trackWithDataProvider(fragment.initModel?.data?.expandedButton)
                        }
                        // The match is case-sensitive. A null click action or type compares false
                        // and goes to WalletActionHandler.
                        if (clickAction?.actionType.equals("api_call_on_tap", ignoreCase = false)) {
                            val apiCallData = clickAction?.actionData as? ApiCallActionData
                            val map = HashMap<String, Any?>()
                            map["input_code"] = fields.first
                            map["input_pin"] = fields.second
                            // serviceType (the wallet's commons kit tag) must be set before a redeem tap, or this throws.
                            val encryptedPostParam = BaseGsonParser.getEncryptedPostParam(map, fragment.serviceType!!)
                            // Keeps the action's URL and post params, and adds the encrypted code
                            // and pin as a separate argument.
                            val apiCallActionData = ApiCallActionData(
                                apiCallData?.url,
                                apiCallData?.postParams,
                                encryptedPostParam
                            )
                            ClickActionApiOnTapHelper.triggerNetworkCall(
                                fragment.serviceType!!,
                                apiCallActionData,
                                // The claim page's redeem answer: its success or failure actions.
                                object : NetworkRequestListener<Any> {
                                    // A new callback is built for each reply, with the same
                                    // fragment and type as on failure.
                                    override fun onSuccess(response: Any) = ApiResponseCallback(fragment, 1).onSuccess(response)

                                    override fun onFailure(error: Throwable?) = ApiResponseCallback(fragment, 1).onFailure(error)
                                },
                                false
                            )
                        } else {
                            WalletActionHandler.handleActionDefaults(
                                activity,
                                clickAction,
                                serviceType = fragment.serviceType!!
                            )
                        }
                    }
                }
            }
        }
    }
}
