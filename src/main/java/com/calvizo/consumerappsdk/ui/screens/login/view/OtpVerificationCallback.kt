/*
 * Handles responses to OTP calls, and kind selects the response type. Kind 0 passes a Verification
 * to the host activity, if it is a VerificationListener, tagged "otp". Any other kind handles a
 * NumberVerification: it sets up the OTP input on success, stops the resend timer on failure, and
 * always hides the progress bar.
 */
package com.calvizo.consumerappsdk.ui.screens.login.view

import android.text.InputFilter
import android.view.View
import com.calvizo.calvizoCommonsKit.utils.extensions.logToAnalytics
import com.calvizo.consumerappsdk.R
import com.calvizo.consumerappsdk.ui.screens.login.interfaces.VerificationListener
import com.calvizo.consumerappsdk.ui.screens.login.models.NumberVerification
import com.calvizo.consumerappsdk.ui.screens.login.models.Verification

class OtpVerificationCallback(
  private val otpFragment: FragmentLoginOTP,
  private val kind: Int,
) : (Any?) -> Unit {

  override fun invoke(responseBody: Any?) {
    when (kind) {
      0 -> {
        val verification = responseBody as Verification
        // If the activity is not a VerificationListener, the response is dropped silently.
        val listener = otpFragment.activity as? VerificationListener
        listener?.onSuccessResponse(verification, "otp")
      }
      else -> {
        val verification = responseBody as NumberVerification
        val error = verification.component3()
        val success = verification.component4()
        val retriever = verification.component5()
        // On success the fragment is marked as having sent the SMS, and the OTP field is capped at
        // otpDigitCount characters.
        if (success) {
          error?.let { logToAnalytics(0, it) }
          otpFragment.isSmsSent = true
          val lengthFilter = InputFilter.LengthFilter(otpFragment.otpDigitCount)
          otpFragment.binding.otpInput.setFilters(arrayOf<InputFilter>(lengthFilter))
        }
        // This check is separate from the success block, so both can run. For example, with
        // success true and retriever false, the input is capped and the SMS is flagged, yet the
        // timer is stopped and the failure message is logged.
        if (!success || !retriever) {
          // Calling onFinish first runs the timer's finishing work at once, and cancel then stops
          // any further ticks.
          otpFragment.resendTimer?.onFinish()
          otpFragment.resendTimer?.cancel()
          val message = otpFragment.getString(R.string.unable_to_request_otp)
          logToAnalytics(0, message)
        }
        otpFragment.binding.progressBar.setVisibility(View.GONE)
      }
    }
  }
}
