/*
 * Publishes the verify-card call's answer through the repository's make-payment LiveData. A
 * successful reply with a non-null inner response becomes a success Resource, and every other
 * outcome becomes an error Resource.
 */
package payments.zomato.paymentkit.cards.recachecard

import payments.zomato.paymentkit.common.PopUp
import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.models.Response.MakePayment
import payments.zomato.paymentkit.network.APICallback
import retrofit2.Call
import retrofit2.Response

class MakePaymentCallback(private val repository: RecacheRepository) : APICallback<MakePayment>() {
    override fun handleResponse(call: Call<MakePayment>, response: Response<MakePayment>) {
        val data = response.body()
        if (response.isSuccessful && data != null && data.getResponse() != null) {
            repository.makePaymentResult.value = Resource.success(data.getResponse()!!)
        } else {
            // Passes no throwable, so an unsuccessful reply leaves makePaymentPopUp null.
            handleFailure(call, null)
        }
    }

    override fun handleFailure(call: Call<MakePayment>?, t: Throwable?) {
        // Set before the error is posted, so observers of the result see this failure's pop up.
        repository.makePaymentPopUp = t?.message?.let { PopUp(message = it) }
        repository.makePaymentResult.value = Resource.error()
    }
}
