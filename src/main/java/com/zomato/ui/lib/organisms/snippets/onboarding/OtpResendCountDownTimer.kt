/*
 * Runs the resend countdown on an OTP view holder's primary button, ticking every 1000 ms for the
 * given duration. Each tick shows the button subtext plus the remaining seconds in grey. Finishing
 * re-enables the button and restores its text in the theme colour.
 */
package com.zomato.ui.lib.organisms.snippets.onboarding

import android.os.CountDownTimer
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.R

class OtpResendCountDownTimer(
    updateTime: Long,
    private val viewHolder: OtpSnippetTypeFieldsVH
) : CountDownTimer(
    updateTime,
    1000
) {
    /**
     * The button is re-enabled even when no button text is configured; text and colour change only
     * when that text exists.
     */
    override fun onFinish() {
        viewHolder.primaryButton?.isEnabled = true
        val resendOtpText = viewHolder
            .data
            ?.otpSnippetData?.buttonData?.text
        resendOtpText?.let {
            viewHolder.primaryButton?.text = it
            viewHolder.primaryButton?.setTextColor(
                ViewUtils2.getColorFromAttr(
                    R.attr.themeColor500,
                    viewHolder.context
                )
            )
        }
    }

    override fun onTick(millisecondsUntilDone: Long) {
        // Integer division truncates, so 4,999 ms left shows as "4s".
        val secondsLeft = millisecondsUntilDone / 1000

        // A null subtext is rendered as the literal "null" before the seconds.
        viewHolder.primaryButton.let { it?.text = ("${viewHolder.data?.otpSnippetData?.buttonData?.subtext} ${secondsLeft}s") }
        viewHolder.primaryButton?.setTextColor(ContextCompat.getColor(viewHolder.context, R.color.sushi_grey_300))
    }
}
