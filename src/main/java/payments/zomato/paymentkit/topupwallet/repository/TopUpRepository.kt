/*
 * Holds the state of the two wallet top-up requests as LiveData and starts the matching network
 * calls. Each call first sets its MutableLiveData to loading. It then enqueues the request with a
 * callback that later sets success or error on the same field. The view getters expose those same
 * objects to observers as read-only LiveData.
 */
package payments.zomato.paymentkit.topupwallet.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.commons.network.Resource
import okhttp3.FormBody
import payments.zomato.paymentkit.models.GSONGenericResponseObject
import payments.zomato.paymentkit.paymentmethods.repository.PaymentsService
import payments.zomato.paymentkit.topupwallet.model.RechargeOrderResponse

class TopUpRepository(val paymentsService: PaymentsService?) {
    val rechargeIdResource = MutableLiveData<Resource<RechargeOrderResponse>>()
    val rechargeIdResourceView: LiveData<Resource<RechargeOrderResponse>>
        get() = rechargeIdResource

    val completeRechargeResource = MutableLiveData<Resource<GSONGenericResponseObject>>()
    val completeRechargeResourceView: LiveData<Resource<GSONGenericResponseObject>>
        get() = completeRechargeResource

    fun getRechargeId(rechargeIDRequest: FormBody) {
        rechargeIdResource.setValue(Resource.loading())
        // With a null service nothing is enqueued, so the resource stays in loading.
        paymentsService?.getRechargeID(rechargeIDRequest)?.enqueue(RechargeIdCallback(this))
    }

    fun completeRecharge(completeRechargeRequest: FormBody) {
        completeRechargeResource.setValue(Resource.loading())
        paymentsService?.completeRechargeOrder(completeRechargeRequest)?.enqueue(CompleteRechargeCallback(this))
    }
}
