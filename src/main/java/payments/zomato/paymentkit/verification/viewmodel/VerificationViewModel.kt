package payments.zomato.paymentkit.verification.viewmodel

import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.zomato.lifecycle.Transformations
import payments.zomato.paymentkit.verification.data.BankVerificationDisplay

/**
 * Exposes a state value derived from the repository's remaining-time data, recomputed each time
 * that source emits.
 */
class VerificationViewModel(val repository: BankVerificationDisplay, val resources: Resources) :
    ViewModel() {
    @Suppress("UNCHECKED_CAST")
    val state: MediatorLiveData<Int> =
        Transformations.map(repository.remainingTimeData) { verificationProgressViewData ->
            when (verificationProgressViewData) {
                else -> {
                    // Every emitted value, including null, maps to 0.
                    0
                }
            }
        } as MediatorLiveData<Int>
}
