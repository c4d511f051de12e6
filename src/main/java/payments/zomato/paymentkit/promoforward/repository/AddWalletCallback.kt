/*
 * Turns the add-wallet API outcome into a Resource posted on the repository's addWalletResponse
 * LiveData, where observers read the result. Transport failures and responses that are
 * unsuccessful or lack a parsed addWalletResponse become a bare error. A parsed body counts as
 * success only when its status equals "success". Otherwise the body is still carried inside an
 * ERROR Resource with its message, so observers can inspect the returned object on failure.
 */
package payments.zomato.paymentkit.promoforward.repository

import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.network.APICallback
import payments.zomato.paymentkit.wallets.GSONGenericAddWalletResponse
import retrofit2.Call
import retrofit2.Response

class AddWalletCallback(
    private val repository: NoneEligibleRepository
) : APICallback<GSONGenericAddWalletResponse.GsonGenericAddWalletResponseContainer>() {

    override fun handleFailure(
        call: Call<GSONGenericAddWalletResponse.GsonGenericAddWalletResponseContainer>,
        t: Throwable
    ) {
        // There is no response here, so the error carries no data or message.
        repository.addWalletResponse.setValue(Resource.error<GSONGenericAddWalletResponse>())
    }

    override fun handleResponse(
        call: Call<GSONGenericAddWalletResponse.GsonGenericAddWalletResponseContainer>,
        response: Response<GSONGenericAddWalletResponse.GsonGenericAddWalletResponseContainer>
    ) {
        val addWalletResponseContainer = response.body()
        val addWalletResponse = addWalletResponseContainer?.addWalletResponse
        if (response.isSuccessful && addWalletResponse != null) {
            val operationSuccessful = addWalletResponse.status == "success"
            if (operationSuccessful) {
                repository.addWalletResponse.setValue(Resource.success(addWalletResponse))
            } else {
                repository.addWalletResponse.setValue(Resource(Resource.Status.ERROR, addWalletResponse, addWalletResponse.message))
            }
        } else {
            repository.addWalletResponse.setValue(Resource.error<GSONGenericAddWalletResponse>())
        }
    }

}
