package payments.zomato.paymentkit.verification.data

import androidx.lifecycle.MutableLiveData

/**
 * stateLiveData codes used by the poller: 0 success, 1 failure, 2 pending, 3 timed out.
 */
interface VerificationCommunicator {

    // listen for change in status state
    val stateLiveData: MutableLiveData<Int>

    fun getCommModel(): PaymentVerificationCommModel

    fun refreshStatus()

    fun markExpired()
}
