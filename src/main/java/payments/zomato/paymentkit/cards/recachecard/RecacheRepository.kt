package payments.zomato.paymentkit.cards.recachecard

import androidx.lifecycle.MutableLiveData
import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.cards.request.CardRecacheRequest
import payments.zomato.paymentkit.cards.response.CardRecacheResponse
import payments.zomato.paymentkit.common.PopUp
import payments.zomato.paymentkit.cards.winecellar.wincellarservices.WinecellarServices
import payments.zomato.paymentkit.models.Response.MakePaymentResponse

/**
 * Holds the two results that the callbacks write to and the view model observes.
 */
class RecacheRepository(private val services: WinecellarServices?) {
    val cardRecacheResult = MutableLiveData<Resource<CardRecacheResponse>>()
    /**
     * Refers to the same mutable object as cardRecacheResult, not a read-only copy.
     */
    val cardRecacheResultExposed = cardRecacheResult

    val makePaymentResult = MutableLiveData<Resource<MakePaymentResponse>>()
    val makePaymentResultExposed = makePaymentResult

    /** The pop up for the last failed recache call (its cause's message), null when it had none. */
    var cardRecachePopUp: PopUp? = null

    /** The pop up for the last failed verify-card call (its cause's message), null when it had none. */
    var makePaymentPopUp: PopUp? = null

    /**
     * Sends the card's CVV to be cached again for the card's token. [cardRecacheResult] shows
     * LOADING until the call answers, then its success or error; nothing is sent without services.
     */
    fun makeRecacheCall(request: CardRecacheRequest) {
        cardRecacheResult.value = Resource.loading()
        services?.recacheCard(request.cardToken, request.cardCVV)?.enqueue(RecacheCallback(this))
    }
}
