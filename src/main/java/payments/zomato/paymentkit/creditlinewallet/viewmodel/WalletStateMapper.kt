package payments.zomato.paymentkit.creditlinewallet.viewmodel

import android.content.res.Resources
import androidx.arch.core.util.Function
import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.topupwallet.viewmodel.SubmitButtonState
import payments.zomato.paymentkit.wallets.GSONGenericAddWalletResponse

/**
 * Type 0 maps an add-wallet [Resource] to a [CreditLineWalletState];
 * any other type maps a [SubmitButtonState] to the submit button label.
 */
class WalletStateMapper<I, O>(val type: Int, val resources: Resources) : Function<I, O> {
    /**
     * O is erased at runtime, so the final cast is unchecked, and a caller that declares the wrong
     * O gets a ClassCastException only where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(input: I): O {
        return when (type) {
            0 -> {
                // With type 0, any input that is not a Resource throws ClassCastException here.
                val resource = input as Resource<*>
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        val response = resource.data as GSONGenericAddWalletResponse?
                        val wallet = response?.getzWallet()
                        CreditLineWalletState.SuccessState(wallet!!, response?.message)
                    }
                    // A null error message falls back to the kit's generic error string.
                    Resource.Status.ERROR -> CreditLineWalletState.ErrorState(resource.message ?: resources.getString(R.string.payments_error_message))
                    Resource.Status.LOADING -> CreditLineWalletState.LoadingState
                }
            }
            else -> {
                val state = input as SubmitButtonState
                when (state) {
                    // The when has no else, so a new SubmitButtonState value will not compile
                    // until it gets a case here.
                    SubmitButtonState.ADD_PAYMENT_METHOD -> resources.getString(R.string.renamedadd_payment_method)
                    SubmitButtonState.CHANGE_PAYMENT_METHOD -> resources.getString(R.string.payments_change_payment_method)
                    SubmitButtonState.PROCEED_TO_ADD_MONEY -> resources.getString(R.string.renamedpayment_proceed_to_add_money)
                }
            }
        } as O
    }
}
