/*
 * Routes taps on the OTP sheet's two buttons to their server actions, with mode 0 for resend and
 * any other mode for confirm. Each branch first sends the tapped button's data to the tracking
 * provider, then passes the button's click action to JsonAndActionUtils. It also passes an
 * OtpResponseCallback with the matching mode, so the sheet's loaders and countdown react to the
 * call's outcome. Nothing is sent when the sheet has no context or the button has no click action.
 */
package com.zomato.android.zcommons.otpBottomSheet

import android.view.View
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.utils.JsonAndActionUtils
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import org.json.JSONObject

// mode 0 handles the resend OTP button, any other mode the confirm button
class OtpButtonClickListener(
    val sheet: BaseOTPBottomSheet,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {

        when (mode) {
            0 -> {
                sheet.run {
                    // resending is only possible once the countdown has finished
                    if (viewModel.timer.value == -1L) {
                        (AtomicLibInit.createTrackingProvider() as AnalyticsTrackingProvider?)?.trackWithDataProvider(
                            sheetData?.otpSnippetData?.otpButtonData
                        )
                        // The resend button's data comes from the OTP snippet, not the bottom
                        // button, so a snippet without button data makes the tap do nothing beyond
                        // the timer check.
                        sheetData?.otpSnippetData?.otpButtonData?.clickAction?.let { action ->
                            context?.let {
                                // Callback mode 0 makes the response restart or reset the
                                // countdown instead of touching the confirm button.
                                JsonAndActionUtils.handleClickAction(
                                    commonsKitTag,
                                    action,
                                    callback = OtpResponseCallback(sheet, 0),
                                    context = it,
                                    flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                                )
                            }
                        }
                    }
                }
            }

            else -> {
                sheet.run {
                    (AtomicLibInit.createTrackingProvider() as AnalyticsTrackingProvider?)?.trackWithDataProvider(
                        sheetData?.bottomButton?.buttonData
                    )
                    sheetData?.run {
                        bottomButton?.buttonData?.clickAction?.let { action ->
                            (action.actionData as? ApiCallActionData)?.apply {
                                // This overwrites postBody on the shared action data, so every tap
                                // sends the text typed at that moment, for example
                                // {"otp":"1234","hash":...}; actions whose data is not
                                // ApiCallActionData are dispatched unchanged.
                                postBody = JSONObject(
                                    mapOf(
                                        "otp" to otpEditText.text.toString(),
                                        "hash" to sheetData?.postParams
                                    )
                                ).toString()
                            }
                            context?.let {
                                // Callback mode 1 targets the confirm button's loader and keyboard
                                // handling.
                                JsonAndActionUtils.handleClickAction(
                                    commonsKitTag,
                                    action,
                                    callback = OtpResponseCallback(sheet, 1),
                                    context = it,
                                    flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
