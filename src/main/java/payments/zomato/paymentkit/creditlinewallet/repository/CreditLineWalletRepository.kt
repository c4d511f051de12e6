package payments.zomato.paymentkit.creditlinewallet.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.commons.network.Resource
import okhttp3.FormBody
import payments.zomato.paymentkit.creditlinewallet.models.CreditLineSignUpData
import payments.zomato.paymentkit.paymentmethods.repository.PaymentsService
import payments.zomato.paymentkit.wallets.GSONGenericAddWalletResponse

/*
    Holds the results of the credit line sign-up data and add-wallet calls.
 */
class CreditLineWalletRepository(val service: PaymentsService?) {
    /**
     * Written by CreditLineFetchCallback; observers read it through balance.
     */
    val mutableBalance = MutableLiveData<Resource<CreditLineSignUpData>>()
    val balance get() = mutableBalance as LiveData<Resource<CreditLineSignUpData>>

    /**
     * Written by CreditLineAddWalletCallback and by the sign-up click, which posts loading first.
     */
    val mutableAddWallet = MutableLiveData<Resource<GSONGenericAddWalletResponse>>()
    val addWallet get() = mutableAddWallet as LiveData<Resource<GSONGenericAddWalletResponse>>

    /**
     * Asks for the credit line sign-up data. Loading is posted before the call is enqueued; with
     * no service nothing is sent and balance stays loading.
     */
    fun requestCreditLineSignUp(body: FormBody) {
        mutableBalance.setValue(Resource.loading())
        service?.getCreditLineSignUpData(body)?.enqueue(CreditLineFetchCallback(this))
    }
}
