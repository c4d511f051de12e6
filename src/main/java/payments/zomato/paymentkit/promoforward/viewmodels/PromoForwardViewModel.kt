/*
 * Backs a bottom sheet of payment options. PaymentOptionListBuilder turns the sections and
 * repository data into MultipleEligibleItem rows exposed through sectionsLive, and clicks on
 * options become Event-wrapped actions. On construction it renders the initial list and then
 * re-renders whenever the repository's user-details or payment-options LiveData emit. It also
 * requests country details through InitializeSdkCallback, which is handed the repository.
 */
package payments.zomato.paymentkit.promoforward.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.lifecycle.addMediatorSource
import okhttp3.FormBody
import payments.zomato.paymentkit.PaymentSdk
import payments.zomato.paymentkit.common.Event
import payments.zomato.paymentkit.models.initializesdk.InitializeSdkModels
import payments.zomato.paymentkit.paymentmethodsv2.InitializeSdkCallback
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsRepository
import payments.zomato.paymentkit.paymentmethodsv2.Utils.ActionData2
import payments.zomato.paymentkit.paymentmethodsv2.Utils.Actions
import payments.zomato.paymentkit.paymentmethodsv2.response.BottomSheetData
import payments.zomato.paymentkit.paymentmethodsv2.response.SectionDataItem
import payments.zomato.paymentkit.promoforward.recyclerview.multieligible.MultipleEligibleItem
import payments.zomato.paymentkit.promoforward.recyclerview.multieligible.PaymentOptionListBuilder
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.tracking.PaymentTracker
import retrofit2.Call

class PromoForwardViewModel(
    val sections: List<SectionDataItem>?,
    data: BottomSheetData?,
    val app: Application,
    val repository: PaymentOptionsRepository
) : AndroidViewModel(app) {

    val adapter = PaymentOptionListBuilder(sections, data, app)

    val title = MutableLiveData<String?>()

    private val _actionEvent = MutableLiveData<Event<ActionData2>>()
    val actionEvent get() = _actionEvent

    private val _sections = MediatorLiveData<List<MultipleEligibleItem>>()
    val sectionsLive get() = _sections

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoadingLive get() = _isLoading

    private val _progress = MutableLiveData<Boolean>()
    val progressLive get() = _progress

    private val _errorMessage = MutableLiveData<String>()
    val errorMessageLive get() = _errorMessage

    /**
     * MediatorLiveData observes its sources only while sectionsLive has an active observer, so
     * values emitted with no observer are applied once one attaches.
     */
    init {
        _sections.addMediatorSource(
            repository.userDetailsLiveData
        ) {
            // Instruments are updated before rebuilding so the new list reflects the emitted
            // value; both sources follow this order.
            adapter.updatePaymentInstruments(it)
            _sections.setValue(
                adapter.buildPaymentOptions()
            )
        }

        _sections.addMediatorSource(
            repository.paymentOptionsLiveData
        ) {
            adapter.updatePaymentInstruments(it)
            _sections.setValue(
                adapter.buildPaymentOptions()
            )
        }

        title.setValue(data?.title)
        // This first render uses only the constructor sections and data, before either source
        // emits.
        _sections.setValue(
            adapter.buildPaymentOptions()
        )

        var call: Call<InitializeSdkModels.CountryDetailsResponse?>? = null
        // If getPaymentsService() returns null, call stays null and no request is made.
        call = PaymentSdk.getPaymentsService()?.getCountryDetails(FormBody.Builder().build())
        call?.enqueue(InitializeSdkCallback(repository))
    }



    /**
     * Every click is tracked, but only "select" and "add_card" raise an action event; any other
     * action value is otherwise ignored.
     */
    fun onOptionClicked(item: PaymentOption) {
        PaymentTracker.trackEventWithDefaults("SDKPromoPageBottomSheetClicked", trackingId = item.action)
        when (item.action) {
            "select" -> {
                _actionEvent.setValue(Event(ActionData2(Actions.SELECT, item)))
            }
            "add_card" -> {
                _actionEvent.setValue(Event(ActionData2(Actions.ADD_CARD, item)))
            }
        }
    }

}
