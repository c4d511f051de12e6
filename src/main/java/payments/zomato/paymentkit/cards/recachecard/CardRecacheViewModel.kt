/*
 * Holds the UI state for entering a saved card's CVV. At construction each LiveData is seeded from
 * the card's CVV details when they exist, otherwise from string resources. The entered CVV lives
 * in the SavedStateHandle, and a mediator revalidates it on every change. Submitting either shows
 * a consent pop-up first or sends a recache request through the repository. The repository's
 * recache and make-payment results are mapped into title and header values, and each mapping also
 * refreshes the loading flag and error pop-up from both results.
 */
package payments.zomato.paymentkit.cards.recachecard

import android.app.Application
import android.content.res.Resources
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.lifecycle.ValueObserver
import androidx.lifecycle.SavedStateHandle
import com.zomato.commons.network.Resource
import com.zomato.lifecycle.Transformations
import com.zomato.lifecycle.addMediatorSource
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.cards.recachecard.model.CardRecacheModel
import payments.zomato.paymentkit.cards.request.CardRecacheRequest
import payments.zomato.paymentkit.cards.response.CardRecacheResponse
import payments.zomato.paymentkit.models.Response.MakePaymentResponse
import payments.zomato.paymentkit.cards.response.cvvscreen.BottomContainer
import payments.zomato.paymentkit.cards.response.cvvscreen.CardConsentToken
import payments.zomato.paymentkit.cards.response.cvvscreen.CvvDetailsPopup
import payments.zomato.paymentkit.cards.response.cvvscreen.SubmitButton
import payments.zomato.paymentkit.common.ButtonData
import payments.zomato.paymentkit.common.PopUp
import payments.zomato.paymentkit.tracking.PaymentTracker

/**
 * Screen state for re-entering a saved card's CVV. Init asserts zCard is non-null, so the
 * model must carry a card before construction.
 */
class CardRecacheViewModel(
    savedStateHandle: SavedStateHandle,
    val cardReCacheModel: CardRecacheModel,
    val repo: RecacheRepository,
    app: Application
) : AndroidViewModel(app) {
    val resources: Resources
    val cardTitleMediator: MediatorLiveData<String?>
    val cardHeaderMediator: MediatorLiveData<String?>
    val titleLiveData: MutableLiveData<String?>
    val headerLiveData: MutableLiveData<String?>
    val cvvHelpTitleLiveData: MutableLiveData<String?>
    val consentMessageLiveData: MutableLiveData<String?>
    val cvvDetailsPopupLiveData: MutableLiveData<CvvDetailsPopup?>
    val consentTokenLiveData: MutableLiveData<CardConsentToken?>
    val submitButtonLiveData: MutableLiveData<SubmitButton?>
    val popUpLiveData: MutableLiveData<PopUp?>
    val bottomButtonLiveData: MutableLiveData<ButtonData?>
    val bottomContainerLiveData: MutableLiveData<BottomContainer?>
    val loadingLiveData: MutableLiveData<Boolean>
    val loadingState: MutableLiveData<Boolean>
    val cvvLengthLiveData: MutableLiveData<Int?>
    val cvvTextLiveData: MutableLiveData<String>
    val cvvValidLiveData: MediatorLiveData<Boolean>
    val cvvValidState: MediatorLiveData<Boolean>
    val pretickLiveData: MutableLiveData<Boolean>

    init {
        resources = getApplication<Application>().getApplicationContext().getResources()
        // The mapping function also updates loading and pop-up state as a side effect, so those
        // values change when a repository result reaches this mediator rather than through
        // separate observers.
        this.cardTitleMediator = Transformations.map<Resource<CardRecacheResponse>, String?>(
            repo.cardRecacheResultExposed,
            { resource: Resource<CardRecacheResponse> ->
                cardTitleMediator(
                    resource
                )
            })
        this.cardHeaderMediator = Transformations.map<Resource<MakePaymentResponse>, String?>(
            repo.makePaymentResultExposed,
            { resource: Resource<MakePaymentResponse> ->
                cardHeaderMediator(
                    resource
                )
            })
        // The `!!` throws NullPointerException if the model has no card; cvvCardDetails itself may
        // be null, and then each value below falls back to a default.
        val cvvCardDetails = cardReCacheModel.zCard!!.cardCvvDetails
        // The details' title is used only when it is non-empty; otherwise the resource string is
        // formatted with the card name and last four digits.
        val title = if (cvvCardDetails != null && !TextUtils.isEmpty(cvvCardDetails.title)) cvvCardDetails.title else resources.getString(
            R.string.payments_enter_cvv_of_card,
            cardReCacheModel.zCard!!.cardName,
            cardReCacheModel.zCard!!.lastFourDigits
        )
        this.titleLiveData = MutableLiveData<String?>(title)
        // Unlike the title, a header from existing details is taken as-is even when null or empty.
        val header = if (cvvCardDetails != null) cvvCardDetails.header else resources.getString(R.string.payments_enter_cvv)
        this.headerLiveData = MutableLiveData<String?>(header)
        this.cvvHelpTitleLiveData =
            MutableLiveData<String?>(if (cvvCardDetails != null) cvvCardDetails.cvvHelpTitle else "")
        this.consentMessageLiveData =
            MutableLiveData<String?>(if (cvvCardDetails != null && cvvCardDetails.consentMessage != null) cvvCardDetails.consentMessage else "")
        this.cvvDetailsPopupLiveData = MutableLiveData<CvvDetailsPopup?>(if (cvvCardDetails != null) cvvCardDetails.cvvDetailsPopup else null)
        this.consentTokenLiveData = MutableLiveData<CardConsentToken?>(if (cvvCardDetails != null) cvvCardDetails.cardConsentToken else null)
        // The default button with the proceed string is built only when the details are absent;
        // present details with a null submitButton give null.
        this.submitButtonLiveData =
            MutableLiveData<SubmitButton?>(if (cvvCardDetails != null) cvvCardDetails.submitButton else SubmitButton(resources.getString(R.string.payments_proceed)))
        this.popUpLiveData = MutableLiveData<PopUp?>()
        this.bottomButtonLiveData =
            MutableLiveData<ButtonData?>(if (cvvCardDetails != null && cvvCardDetails.bottomButton != null) cvvCardDetails.bottomButton else null)
        this.bottomContainerLiveData =
            MutableLiveData<BottomContainer?>(if (cvvCardDetails != null) cvvCardDetails.bottomContainer else null)
        this.loadingLiveData = MutableLiveData<Boolean>(false)
        // loadingState is the same object as loadingLiveData, not a copy; cvvValidState likewise
        // aliases cvvValidLiveData.
        this.loadingState = loadingLiveData
        this.cvvLengthLiveData = MutableLiveData<Int?>(cardReCacheModel.zCard!!.cvvLength)
        // Keying the text on "cvv_text_key" lets the entered CVV survive process recreation; the
        // view must write into this same LiveData for validation to run.
        this.cvvTextLiveData = savedStateHandle.getLiveData<String>("cvv_text_key")
        this.cvvValidLiveData = MediatorLiveData<Boolean>()
        // Revalidates the CVV whenever the entered text changes
        cvvValidLiveData.addMediatorSource(cvvTextLiveData, ValueObserver { cvvText: String? ->
            cvvValidLiveData.setValue(
                ValidationManager.isCVVValid(
                    cardReCacheModel.zCard!!.cardToken, cvvText
                )
            )
        })
        this.cvvValidState = cvvValidLiveData
        // Logs "1" when the consent token is pre-ticked, "0" otherwise, along with the card id.
        if (cvvCardDetails != null && cvvCardDetails.cardConsentToken != null) {
            PaymentTracker.trackEventWithDefaults(
                "SDKCardConsentPretickShown",
                (if ((cvvCardDetails.cardConsentToken!!.pretick == true)) "1" else "0"),
                cardReCacheModel.zCard!!.cardId.toString()
            )
        }
        // Falls back to false when the details, the consent token or its pretick flag is missing.
        this.pretickLiveData = MutableLiveData<Boolean>(
            if (cvvCardDetails != null && cvvCardDetails.cardConsentToken != null) cvvCardDetails.cardConsentToken!!.pretick ?: false else false
        )
    }

    /**
     * Sends the card token and current CVV text to the repository; the outcome returns through the
     * mapped title and header mediators, not through this method.
     */
    fun submitCvv() {
        PaymentTracker.trackEventWithDefaults(
            "SDKEnterCVVSubmitTapped",
            if (cardReCacheModel.zCard != null) cardReCacheModel.zCard!!.cardId.toString() else "",
            source = cardReCacheModel.source
        )
        repo.makeRecacheCall(
            CardRecacheRequest(
                cardReCacheModel.zCard!!.cardToken,
                cvvTextLiveData.getValue().toString()
            )
        )
        // Recorded only for cards that carry a consent token, using the pretick value at the
        // moment of submission.
        if (cardReCacheModel.zCard!!.cardCvvDetails != null && cardReCacheModel.zCard!!.cardCvvDetails!!.cardConsentToken != null) {
            PaymentTracker.trackEventWithDefaults(
                "SDKCardConsentTaken",
                (if ((pretickLiveData.value == true)) "1" else "0"),
                cardReCacheModel.zCard!!.cardId.toString()
            )
        }
    }

    /**
     * If showPopUp is true and a consent pop-up object exists, the pop-up is posted and submission
     * stops there. Example: showPopUp true but consentPopUpObject null falls through to submitCvv.
     */
    fun onSubmitClick() {
        pretickLiveData.setValue(false)
        val cvvDetails = cardReCacheModel.zCard?.cardCvvDetails
        val showPopUp = cvvDetails?.showPopUp == true
        if (showPopUp) {
            val popUp = cardReCacheModel.zCard?.cardCvvDetails?.consentPopUpObject
            if (popUp != null) {
                popUpLiveData.setValue(popUp)
                return
            }
        }
        pretickLiveData.setValue(false)
        submitCvv()
    }

    /**
     * Refreshes loading and error state first, then returns the response's card title when
     * non-empty; otherwise it returns the mediator's own current value, so loading or error
     * emissions leave the title unchanged.
     */
    private fun cardTitleMediator(resource: Resource<CardRecacheResponse?>?): String? {
        shouldShowLoading()
        shouldPopUpError()
        val cardRecacheResponse = resource?.data
        if (cardRecacheResponse?.zCardDetails != null && !TextUtils.isEmpty(
                cardRecacheResponse.zCardDetails!!.title
            )
        ) {
            return cardRecacheResponse.zCardDetails!!.title
        } else {
            return cardTitleMediator.getValue()
        }
    }

    /**
     * Works like cardTitleMediator but reads the header from the payment data and falls back to
     * the header mediator's current value.
     */
    private fun cardHeaderMediator(resource: Resource<MakePaymentResponse?>?): String? {
        shouldShowLoading()
        shouldPopUpError()
        val makePaymentResponse = resource?.data
        if (makePaymentResponse?.getPaymentData() != null && !TextUtils.isEmpty(
                makePaymentResponse.getPaymentData()!!.getHeader()
            )
        ) {
            return makePaymentResponse.getPaymentData()!!.getHeader()
        } else {
            return cardHeaderMediator.getValue()
        }
    }

    /**
     * Reads the current value of both repository results, not just the one that emitted, so
     * loading stays true while either call is still LOADING.
     */
    private fun shouldShowLoading(): Boolean {
        val isLoading: Boolean = repo.cardRecacheResultExposed.getValue()?.status == Resource.Status.LOADING || repo.makePaymentResultExposed.getValue()
            ?.status == Resource.Status.LOADING
        loadingLiveData.setValue(isLoading)
        return isLoading
    }

    /**
     * The recache error is checked first: if both results are ERROR, only the recache pop-up is
     * posted. The return value reports whether any pop-up was set.
     */
    private fun shouldPopUpError(): Boolean {
        if (repo.cardRecacheResultExposed.getValue()?.status == Resource.Status.ERROR) {
            popUpLiveData.setValue(repo.cardRecachePopUp)
            return true
        } else if (repo.makePaymentResultExposed.getValue()?.status == Resource.Status.ERROR) {
            popUpLiveData.setValue(repo.makePaymentPopUp)
            return true
        }
        return false
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
