/*
 * Holds a promo flow's type and data, plus two LiveData streams of Event-wrapped Bundles, each
 * exposed through a read-only view for observers.
 */
package payments.zomato.paymentkit.promoforward.viewmodels

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import payments.zomato.paymentkit.common.Event

class PromoFlowViewModel(val flowType: String, val flowData: Any?) : ViewModel() {
    val bundleEvents = MutableLiveData<Event<Bundle>>()
    val bundleEventsView: LiveData<Event<Bundle>> = bundleEvents
    val bundleResults = MutableLiveData<Event<Bundle>>()
    val bundleResultsView: LiveData<Event<Bundle>> = bundleResults
}
