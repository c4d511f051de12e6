/*
 * Turns the result of the complete-recharge call into a Resource on the repository's
 * completeRechargeResource. A successful HTTP response whose body has a non-null responseContainer
 * becomes Resource.success with that container. Every other outcome, including a failed call,
 * becomes Resource.error.
 */
package payments.zomato.paymentkit.topupwallet.repository

import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.models.GSONGenericResponseObject
import payments.zomato.paymentkit.network.APICallback
import retrofit2.Call
import retrofit2.Response

class CompleteRechargeCallback(val repository: TopUpRepository): APICallback<GSONGenericResponseObject.GsonGenericResponseContainer>() {

    override fun handleFailure(
            call: Call<GSONGenericResponseObject.GsonGenericResponseContainer>?,
            throwable: Throwable?
    ) {
        repository.completeRechargeResource.setValue(Resource.error())
    }

    override fun handleResponse(
            call: Call<GSONGenericResponseObject.GsonGenericResponseContainer>,
            response: Response<GSONGenericResponseObject.GsonGenericResponseContainer>
    ) {
        val completeRechargeResponse = response.body()
        if (response.isSuccessful && completeRechargeResponse?.responseContainer != null) {
            repository.completeRechargeResource.setValue(Resource.success(completeRechargeResponse.responseContainer!!))
        } else {
            // Non-2xx responses and bodies without a container go through the failure path with no
            // throwable, so observers see one error shape.
            handleFailure(call, null)
        }
    }
}
