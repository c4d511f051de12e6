/*
 * Adapts one ValueObserver to several callback types, with the kind given at construction choosing
 * the branch. onChanged casts callback to the type that branch expects and hands it the emitted
 * value. Most branches pass the value on unchanged. Kind 24 instead drives the resend button of a
 * BaseOTPBottomSheet from a countdown value. Each kind must be paired with a callback of the
 * matching type, or the cast throws on the first emitted value.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import com.zomato.android.zcommons.genericlisting.view.GenericListingActionHandler
import com.zomato.android.zcommons.genericlisting.view.GenericListingFragment
import com.zomato.android.zcommons.otpBottomSheet.BaseOTPBottomSheet
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardFragment
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardHandler
import com.zomato.android.zcommons.referralScratchCard.domain.ResourceObserver
import com.zomato.android.zcommons.referralScratchCard.domain.ResourceObserverV2
import com.zomato.android.zcommons.referralScratchCard.data.DetailedScratchCardData
import com.zomato.commons.network.Resource
import com.zomato.lifecycle.ValueObserver

class CallbackForwarder(val callback: Any, val kind: Int) : ValueObserver<Any?> {
    override fun onChanged(data: Any?) {
        // Ranges are tested top to bottom, so any kind above 28 and any negative kind fall through
        // to the else branch.
        when (kind) {
            in 0..16 -> {
                val s = GenericFormBottomSheet.Companion
                (callback as GenericFormBottomSheetHandler).invoke(data)
            }
            in 17..18 -> {
                (callback as Function1<Any?, Any?>).invoke(data)
            }
            in 19..23 -> {
                val s = GenericListingFragment.Companion
                (callback as GenericListingActionHandler).invoke(data)
            }
            24 -> {
                data as Long?
                val sheet = callback as BaseOTPBottomSheet
                    // Only -1 re-enables the button with the fixed resend label. Any other value
                    // disables it and shows the optional subtext plus the value with an "s"
                    // suffix: subtext "Resend in" and 30 give "Resend in 30s".
                    if (data != null && data == -1L) {
                        sheet.resendOTPButton.setButtonEnabled(true)
                        // isButtonEnabled() is read just after setButtonEnabled, so setupButton
                        // receives the state set on the line above.
                        BaseOTPBottomSheet.setupButton(
                            sheet.resendOTPButton,
                            sheet.resendOTPButton.isButtonEnabled() == true, "text", "medium", "Resend OTP"
                        )
                    } else {
                        sheet.resendOTPButton.setButtonEnabled(false)
                        BaseOTPBottomSheet.setupButton(
                            sheet.resendOTPButton,
                            sheet.resendOTPButton.isButtonEnabled() == true, "text", "medium",(sheet.subtext?.let { "$it " } ?: "") + data +"s"
                        )
                    }
            }
            in 25..26 -> {
                val s = ReferralScratchCardFragment.Companion
                (callback as ReferralScratchCardHandler).invoke(data)
            }
            in 27..28 -> {
                (callback as ResourceObserver).invoke(data as Resource<DetailedScratchCardData>)
            }
            else -> {
                (callback as ResourceObserverV2).invoke(data as Resource<DetailedScratchCardData>)
            }
        }
    }
}
