/*
 * Counts down once per second to drive a snippet's resend-OTP button. It shows the remaining
 * seconds in grey, then re-enables the button and restores its label.
 */
package com.zomato.ui.lib.organisms.snippets.otpField

import android.os.CountDownTimer

import androidx.core.content.ContextCompat

import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.R

class OtpResendTimer(millisInFuture: Long, val snippet : OtpFieldSnippetType1) : CountDownTimer(millisInFuture, 1000L) {

    override fun onFinish() {
        // called when the countdown  finishes
        snippet.resendOtpButton?.setButtonEnabled(true)
        // If the button data has no text, the button is enabled but keeps the last countdown label
        // and grey color.
        snippet.data?.otpSnippetData?.buttonData?.text?.let {
            snippet.resendOtpButton?.setText(it)
            snippet.resendOtpButton?.setTextColor(ViewUtils2.getColorFromAttr(R.attr.themeColor500, snippet.context))
        }
    }

    /**
     * Integer division floors, so 4999 ms left shows as 4s.
     */
    override fun onTick(millisUntilFinished: Long) {
        // called every second
        val timeLeft = millisUntilFinished / 1000
        // A null subtext is omitted, for example "4s".
        snippet.resendOtpButton?.setText((snippet.data?.otpSnippetData?.buttonData?.subtext?.let { "$it " } ?: "") + timeLeft.toString()+"s")
        snippet.resendOtpButton?.setTextColor(ContextCompat.getColor(snippet.context, R.color.sushi_grey_300))
    }
}
