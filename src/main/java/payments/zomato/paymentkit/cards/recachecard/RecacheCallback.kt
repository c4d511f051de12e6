package payments.zomato.paymentkit.cards.recachecard

import payments.zomato.paymentkit.common.PopUp
import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.cards.response.CardRecacheResponse
import payments.zomato.paymentkit.network.APICallback
import retrofit2.Call
import retrofit2.Response

/**
 * Publishes the recache call's outcome into the repository's LiveData.
 */
class RecacheCallback(private val repository: RecacheRepository) : APICallback<CardRecacheResponse>() {
    override fun handleResponse(call: Call<CardRecacheResponse>, response: Response<CardRecacheResponse>) {
        val data = response.body()
        // A success status with an empty body is still treated as an error.
        if (response.isSuccessful && data != null) {
            repository.cardRecacheResult.value = Resource.success(data)
        } else {
            handleFailure(call, null)
        }
    }

    /**
     * Also reached from handleResponse with a null call and throwable; a failure without a message
     * (such as that one) leaves no pop up.
     */
    override fun handleFailure(call: Call<CardRecacheResponse>?, t: Throwable?) {
        repository.cardRecachePopUp = t?.message?.let { PopUp(message = it) }
        repository.cardRecacheResult.value = Resource.error()
    }
}
