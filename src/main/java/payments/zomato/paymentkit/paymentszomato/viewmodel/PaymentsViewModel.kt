package payments.zomato.paymentkit.paymentszomato.viewmodel

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import payments.zomato.paymentkit.models.PackageIntentData
import payments.zomato.paymentkit.models.WalletInvokeFlowData
import payments.zomato.paymentkit.verification.data.BankVerificationIM

/**
 * State of the payments activity: the page it was asked to handle (the "handle" extra), that
 * page's data, and one LiveData per flow; the activity pushes the page data into the matching
 * LiveData and its observer starts that flow.
 */
class PaymentsViewModel(val page: String, val pageData: Any?) : ViewModel() {

    /** Set when the UPI app to pay with is not installed. */
    val intentAppNotPresent = MutableLiveData<Void?>()

    /** The intent of the UPI app (or the SDK) to pay with. */
    val intentAppData = MutableLiveData<PackageIntentData?>()

    /** The init model and polling data of the direct polling screen. */
    val directPollingData = MutableLiveData<Bundle>()

    /** The extras of the wallet linking (OTP verification) screen. */
    val otpVerificationData = MutableLiveData<Bundle?>()

    /** The init bundle of the native OTP screen. */
    val nativeOtpData = MutableLiveData<Bundle?>()

    /** The extras of the payment web view (redirection flow). */
    val redirectionData = MutableLiveData<Bundle?>()

    /** The init model of the bank transfer verification screen. */
    val bankVerificationData = MutableLiveData<BankVerificationIM?>()

    /** The wallet to invoke; read back when the wallet returns its result. */
    val walletInvokeFlowData = MutableLiveData<WalletInvokeFlowData?>()

    /** Set when the transaction failed before any flow could start. */
    val transactionError = MutableLiveData<Void?>()
}
