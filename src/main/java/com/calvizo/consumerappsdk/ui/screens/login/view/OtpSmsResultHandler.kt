/*
 * Serves the OTP screen in two ways. As an activity-result callback, it passes the text of an SMS
 * message returned with RESULT_OK to applySmsOtp. As a task completion listener, it asks the view
 * model for a new OTP.
 */
package com.calvizo.consumerappsdk.ui.screens.login.view

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class OtpSmsResultHandler(
  private val otpFragment: FragmentLoginOTP,
) : ActivityResultCallback<Any>,
  OnCompleteListener<Any?> {

  override fun onActivityResult(result: Any) {
    val activityResult = result as ActivityResult
    if (activityResult.resultCode == Activity.RESULT_OK) {
      // A successful result with no intent is ignored.
      val data = activityResult.data ?: return
      val message = data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE")
      otpFragment.applySmsOtp(message)
    }
  }

  /**
   * Runs on any completion, whether the task succeeded or failed, because the task is never
   * inspected.
   */
  override fun onComplete(task: Task<Any?>) {
    // Nothing is requested without a view model or a phone number, while a missing country code or
    // mode is sent as an empty string.
    val viewModel = otpFragment.loginViewModel ?: return
    val phone = otpFragment.phoneNumber ?: return
    viewModel.requestOtp(
      phone,
      otpFragment.countryCode ?: "",
      otpFragment.otpMode ?: "",
    )
  }
}
