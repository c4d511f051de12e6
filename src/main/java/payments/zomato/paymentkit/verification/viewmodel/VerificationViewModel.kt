package payments.zomato.paymentkit.verification.viewmodel

import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.zomato.lifecycle.Transformations
import payments.zomato.paymentkit.verification.data.BankVerificationDisplay
import java.util.concurrent.TimeUnit

/**
 * Exposes the bank transfer countdown: each second the repository posts, [state] carries the time
 * left as minutes and seconds together with the account expiry text it is shown in.
 */
class VerificationViewModel(val repository: BankVerificationDisplay, val resources: Resources) :
    ViewModel() {

    /**
     * What the transfer screen shows for one tick: the time left ("2:05") and the expiry text that
     * holds it.
     */
    data class FragmentData(val checkoutTimeOutText: String, val accountExpiryText: String)

    val state: MediatorLiveData<FragmentData> =
        Transformations.map(repository.remainingTimeData) { secondsLeft ->
            // A missing value counts as no time left.
            val seconds = (secondsLeft ?: 0).toLong()
            val minutes = TimeUnit.SECONDS.toMinutes(seconds)
            FragmentData(
                checkoutTimeOutText = String.format("%d:%02d", minutes, seconds - TimeUnit.MINUTES.toSeconds(minutes)),
                accountExpiryText = repository.getAccountExpiryText2(),
            )
        }
}
