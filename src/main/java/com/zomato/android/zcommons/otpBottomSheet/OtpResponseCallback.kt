/*
 * Drives the OTP sheet's UI through the life of an api call started by OtpButtonClickListener.
 * onStarted shows a loader on the button that started the call, and both outcomes hide it again.
 * For resend, success restarts the countdown, and failure posts -1 to the timer and cancels the
 * countdown, which the click listener reads as permission to resend. For confirm, success clears
 * focus and hides the keyboard.
 */
package com.zomato.android.zcommons.otpBottomSheet

import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import okhttp3.Request

// mode 0 reports on the resend OTP call, any other mode on the confirm call
class OtpResponseCallback(
    val sheet: BaseOTPBottomSheet ,
    val mode : Int
) : ApiCallCallback {

    override fun onStarted() {
        when(mode){
            0->{
                sheet.resendOTPButton.runWhenLaidOut(null, showLoader = true)
            }
            else->{
                sheet.confirmButton.runWhenLaidOut(null, showLoader = true)
            }
        }

    }

    override fun onSuccess(response: ApiCallActionResponse?) {
        when(mode){
            0->{
                sheet.run {
                    resendOTPButton.runWhenLaidOut(null, showLoader = false)
                    viewModel.run {
                        // Seconds become milliseconds, for example 30 becomes 30000; without a
                        // waiting time the fallback is 30 seconds, given as 30000.
                        timerMillis = sheet.waitingTime?.times(1000)?.toLong() ?: 30000L
                        // The timer is started only after timerMillis is set in the line above.
                        countDownTimer.value.start()
                    }
                }
            }
            else->{
                // The focus and keyboard steps run only while the fragment is added and its
                // activity is neither finishing nor destroyed. A detached sheet just loses its
                // loader.
                sheet.run {
                    confirmButton.runWhenLaidOut(null, showLoader = false)
                    (if (isAdded) this else null)
                        ?.activity
                        ?.takeIf { !it.isFinishing && !it.isDestroyed }
                        ?.run {
                            currentFocus?.clearFocus()
                            hideKeyboard()
                        }
                }
            }
        }

    }

    override fun onFailure(response: ApiCallActionResponse?, request: Request?) {
        when(mode){
            0->{
                sheet.run {
                    resendOTPButton.runWhenLaidOut(null, showLoader = false)
                    viewModel.run {
                        // postValue delivers -1 on the main thread later, not at once; once it
                        // lands, the click listener lets the next resend tap through.
                        mutableTimer.postValue(-1L)
                        countDownTimer.value.cancel()
                    }
                }
            }
            else->{
                sheet.run {
                    // A failed confirm only stops the loader, leaving the typed OTP and the
                    // keyboard as they were so the user can retry.
                    confirmButton.runWhenLaidOut(null, showLoader = false)
                }
            }
        }


    }

}
