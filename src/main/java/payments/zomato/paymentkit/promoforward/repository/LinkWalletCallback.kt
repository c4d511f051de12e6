/*
 * Turns the link-wallet API outcome into a Resource on the repository's linkWalletResponse
 * LiveData. A transport failure, or an unsuccessful or empty HTTP response, yields a bare error. A
 * body whose inner status is "success" yields success with that object. Any other body yields an
 * error that carries only the server message.
 */
package payments.zomato.paymentkit.promoforward.repository

import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.network.APICallback
import payments.zomato.paymentkit.wallets.GsonGenericLinkWalletResponse
import retrofit2.Call
import retrofit2.Response

class LinkWalletCallback(
    private val repository: NoneEligibleRepository
) : APICallback<GsonGenericLinkWalletResponse.GsonGenericLinkWalletResponseContainer>() {

    override fun handleFailure(
        call: Call<GsonGenericLinkWalletResponse.GsonGenericLinkWalletResponseContainer>,
        t: Throwable
    ) {
        repository.linkWalletResponse.setValue(Resource.error<GsonGenericLinkWalletResponse>())
    }

    override fun handleResponse(
        call: Call<GsonGenericLinkWalletResponse.GsonGenericLinkWalletResponseContainer>,
        response: Response<GsonGenericLinkWalletResponse.GsonGenericLinkWalletResponseContainer>
    ) {
        if (response.isSuccessful && response.body() != null) {
            val linkWalletResponse = response.body()?.linkWalletResponse
            // A body whose linkWalletResponse is null fails this check, so it becomes an error
            // whose message is null.
            if (linkWalletResponse?.status == "success")
                repository.linkWalletResponse.setValue(Resource.success(linkWalletResponse))
            else
                repository.linkWalletResponse.setValue(Resource.error(linkWalletResponse?.message))
        }else{
            repository.linkWalletResponse.setValue(Resource.error<GsonGenericLinkWalletResponse>())
        }

    }

}
