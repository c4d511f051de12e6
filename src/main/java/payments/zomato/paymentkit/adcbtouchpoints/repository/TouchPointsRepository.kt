/*
 * Keeps the touch point result as LiveData. fetch first sets loading, then enqueues the request
 * with a TouchPointsCallback, which later writes success or error into the same touchPointData.
 */
package payments.zomato.paymentkit.adcbtouchpoints.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.commons.network.Resource
import okhttp3.FormBody
import payments.zomato.paymentkit.adcbtouchpoints.models.TouchPointData
import payments.zomato.paymentkit.paymentmethods.repository.PaymentsService

class TouchPointsRepository(
    val service: PaymentsService?
) {
    val touchPointData = MutableLiveData<Resource<TouchPointData>>()

    val touchPointDataView: LiveData<Resource<TouchPointData>> = touchPointData

    // Publishes the loading state, then requests the touch point data
    fun fetch(requestBody: FormBody) {
        touchPointData.setValue(Resource.loading())
        // With a null service nothing is enqueued, so the state stays at loading.
        service?.getTouchPointsData(requestBody)?.enqueue(TouchPointsCallback(this))
    }
}
