package payments.zomato.paymentkit.creditlinewallet.viewmodel

import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.zomato.commons.network.Resource
import com.zomato.lifecycle.Transformations
import okhttp3.FormBody
import payments.zomato.paymentkit.creditlinewallet.repository.CreditLineWalletRepository

class CreditLineViewModel(val repo: CreditLineWalletRepository, res: Resources) : ViewModel() {

    /**
     * Title follows the balance resource's message and is null while that data is absent.
     */
    val title: MediatorLiveData<String?> = Transformations.map(repo.balance) {
        it.data?.message
    }
    /**
     * What the page shows for the sign-up data: loading while it loads (Dismissed), the error
     * state (Idle) when it fails or comes without data, and the credit limit and grace period on
     * success.
     */
    val viewState: MediatorLiveData<SignUpEvent> = Transformations.map(repo.balance) {
        val data = it.data
        when {
            it.status == Resource.Status.LOADING -> SignUpEvent.Dismissed
            it.status == Resource.Status.SUCCESS && data != null -> SignUpEvent.SignUpSuccess(data)
            else -> SignUpEvent.Idle
        }
    }

    /**
     * Type 0 makes the mapper turn each add-wallet Resource into a CreditLineWalletState.
     */
    val walletState: MediatorLiveData<CreditLineWalletState> = Transformations.map(repo.addWallet, WalletStateMapper(0, res))

    fun requestCreditLineSignUp() {
        // The sign-up request is sent with an empty form body.
        repo.requestCreditLineSignUp(FormBody.Builder().build())
    }
}
