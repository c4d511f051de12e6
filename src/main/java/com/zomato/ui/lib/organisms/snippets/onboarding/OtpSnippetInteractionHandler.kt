/*
 * Callback contract through which an OTP snippet reports text edits and presses of its two bottom
 * buttons. Each method gets the snippet's action data and an optional ApiCallCallback for the
 * implementer.
 */
package com.zomato.ui.lib.organisms.snippets.onboarding

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

interface OtpSnippetInteractionHandler {

    /**
     * Carries the edited text with its otpIndex and optional extra parameters, tracking data and
     * identifier map.
     */
    fun handleOtpTypeTextChange(
        actionItemData: ActionItemData?,
        apiCallCallback: ApiCallCallback?,
        text: String?,
        otpIndex: Int,
        extraParameters: Map<String, Any>?,
        universalAdapterEvent: BaseTrackingData?,
        identifier: Map<String, String>?,
    )

    fun handleOtpTypeBottomButton1ClickAction(
        actionItemData: ActionItemData?,
        apiCallCallback: ApiCallCallback?
    )

    fun handleOtpTypeBottomButton2ClickAction(
        actionItemData: ActionItemData?,
        apiCallCallback: ApiCallCallback?
    )
}
