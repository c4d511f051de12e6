/*
 * Runs the resend countdown for the OTP sheet and publishes the remaining milliseconds through
 * timer. The CountDownTimer is created on the first read of countDownTimer.value, using
 * timerMillis at that moment, and ticks every second.
 */
package com.zomato.android.zcommons.otpBottomSheet

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitViewModel

class OtpBottomSheetViewModel : BaseCommonsKitViewModel() {

    /**
     * Read only when the lazy timer is first built; later changes do not alter an existing timer.
     */
    var timerMillis: Long? = null

    val mutableTimer: MutableLiveData<Long> = MutableLiveData()

    val timer: LiveData<Long> = mutableTimer

    override fun onCleared() {
        // Reading value here builds the timer if it was never created, then cancels it.
        countDownTimer.value.cancel()
        super.onCleared()
    }

    val countDownTimer: Lazy<CountdownTimer> = lazy {
        CountdownTimer(timerMillis ?: 30000L, 1000L)
    }


    inner class CountdownTimer(
        millis: Long, interval: Long
    ) : CountDownTimer(millis, interval) {

        override fun onFinish() {
            // The final value is 1000 rather than 0, and the sheet's observer treats 1000 or less
            // as finished.
            mutableTimer.value = 1000L
        }

        override fun onTick(millisUntilFinished: Long) {
            mutableTimer.value = millisUntilFinished
        }
    }

}
