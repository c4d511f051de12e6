/*
 * Turns an add-wallet network result into a Resource on the repository's add-wallet LiveData.
 * Success needs a successful HTTP reply, an inner response with status "success" and a non-null
 * wallet. Every other outcome becomes an error. Values are written with setValue, which LiveData
 * allows only on the main thread.
 */
package payments.zomato.paymentkit.creditlinewallet.repository

import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.network.APICallback
import payments.zomato.paymentkit.wallets.GSONGenericAddWalletResponse.GsonGenericAddWalletResponseContainer
import retrofit2.Call
import retrofit2.Response

class CreditLineAddWalletCallback(val repository: CreditLineWalletRepository) :
    APICallback<GsonGenericAddWalletResponseContainer>() {

    /**
     * Writes an error with no message; the throwable is not passed on.
     */
    override fun handleFailure(
        call: Call<GsonGenericAddWalletResponseContainer>,
        t: Throwable?
    ) = repository.mutableAddWallet.setValue(Resource.error())


    override fun handleResponse(
        call: Call<GsonGenericAddWalletResponseContainer>,
        response: Response<GsonGenericAddWalletResponseContainer>
    ) {
        val genericAddWalletResponse = response.body()?.addWalletResponse

        when {
            response.isSuccessful && genericAddWalletResponse != null -> {
                val isValidResponse =
                    genericAddWalletResponse.status == "success"

                // A non-success status or a missing wallet still carries the server's message into
                // the error.
                if (isValidResponse && genericAddWalletResponse.getzWallet() != null) {
                    repository.mutableAddWallet.setValue(Resource.success(genericAddWalletResponse))
                } else {
                    repository.mutableAddWallet.setValue(Resource.error(genericAddWalletResponse.message))
                }
            }
            else -> {
                // An unsuccessful HTTP reply or a body without an inner response ends here as an
                // error with no message.
                handleFailure(call, null)
            }
        }
    }
}
