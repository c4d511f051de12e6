/*
 * Backs the verification screen by wrapping a VerificationCommunicator and an InitModel. Creating
 * it tracks the polling start and asks the repository to refresh status. After that, status reads
 * straight from the repository's LiveData, text comes from the InitModel or string resources, and
 * cancel hands off to the repository.
 */
package payments.zomato.paymentkit.verification.viewmodel

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.ui.atomiclib.data.AlertData
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.tracking.PaymentTracker
import payments.zomato.paymentkit.verification.data.InitModel
import payments.zomato.paymentkit.verification.data.PaymentVerificationCommModel
import payments.zomato.paymentkit.verification.data.VerificationCommunicator

class VerificationViewModelImpl(
    val repository: VerificationCommunicator,
    val initModel: InitModel,
    val resources: Resources
) : ViewModel(), VerificationViewContract {

    /**
     * Set to false in init and not changed again in this class.
     */
    val loading = MutableLiveData<Boolean>()

    init {
        loading.value = false
        PaymentTracker.trackEventWithDefaults(
            event = "SDKPollingStarted",
            trackId = initModel.trackId
        )
        repository.refreshStatus()
    }

    /**
     * Reads the repository's LiveData on each access instead of caching it in a field.
     */
    override val status: LiveData<Int>
        get() = repository.stateLiveData

    override fun getMessage() = initModel.verificationMessage

    override fun getYesLabel() = resources.getString(R.string.renamedyes)

    override fun getNoLabel() = resources.getString(R.string.renamedno)

    override fun getCommModel() = repository.getCommModel()

    override fun cancel() {
        repository.markExpired()
    }

    override fun getCancelTransactionLabel() =
        resources.getString(R.string.renamedpayment_cancel_transaction)

    override fun getBackButtonDialogData() = initModel.backButtonDialogData
}
