/*
 * Counts down once per second until a resend is allowed, using the fragment that owns the timer.
 * While that fragment is resumed, each tick shows the whole seconds left, and reaching zero or
 * finishing calls updateResendUi.
 */
package com.calvizo.consumerappsdk.ui.screens.login.view

import android.annotation.SuppressLint
import android.os.CountDownTimer
import com.calvizo.consumerappsdk.R

class ResendCountDownTimer(
  private val otpFragment: FragmentLoginOTP,
  millisInFuture: Long,
) : CountDownTimer(millisInFuture, 1000L) {

  override fun onFinish() {
    if (otpFragment.isResumed()) {
      otpFragment.updateResendUi()
    }
  }

  @SuppressLint("StringFormatMatches")
  override fun onTick(millisUntilFinished: Long) {
    if (!otpFragment.isResumed()) {
      return
    }
    // Integer division drops the remainder. For example, 2500 ms shows 2, while 800 ms gives 0 and
    // switches to the resend state before onFinish fires.
    val seconds = millisUntilFinished / 1000L
    if (seconds == 0L) {
      otpFragment.updateResendUi()
    } else {
      val text = otpFragment.resources.getString(R.string.resend_sms_in, seconds)
      otpFragment.binding.textLabel.setText(text)
    }
  }
}
