/*
 * Holds the UI state of the wallet top-up screen and drives a two-step recharge. requestRechargeId
 * posts the entered amount for the wallet, and completeRecharge posts an order id. Repository
 * results pass through two StatusResultMapper transformations, which write into
 * submitEnabledMediator, transactionId, progressState and errorMessage. Submit availability is
 * recomputed whenever amount or submitButtonState changes. onInstrumentSelected sets that state
 * from the chosen instrument's status.
 */
package payments.zomato.paymentkit.topupwallet.viewmodel

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.Resource
import com.zomato.lifecycle.Transformations
import com.zomato.lifecycle.addMediatorSource
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.creditlinewallet.viewmodel.WalletStateMapper
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.topupwallet.repository.TopUpRepository
import payments.zomato.paymentkit.topupwallet.util.TopUpUtils
import payments.zomato.paymentkit.wallets.ZWallet

class TopUpViewModel(
    val repository: TopUpRepository,
    val wallet: ZWallet,
    res: Resources,
    val minimumAmount: Int
) :
    ViewModel() {

    //error message
    val errorMessage = MutableLiveData<String>()
    val errorMessageView: LiveData<String>
        get() = errorMessage

    //minimum amount/fixed amount
    val minimumAmountMessage: MutableLiveData<String> =
        MutableLiveData(
            if (minimumAmount != 0) {
                // With minimumAmount 100, the message is formatted with "100" and the wallet
                // currency; with 0 it stays empty.
                res.getString(
                    R.string.renamedminimum_amount_message,
                    minimumAmount.toString(),
                    wallet.wallet_currency
                )
            } else {
                ""
            }
        )
    /**
     * Prefilling the minimum means the amount is valid from the start once the state becomes
     * PROCEED_TO_ADD_MONEY.
     */
    val amount: MutableLiveData<String> =
        MutableLiveData(
            if (minimumAmount != 0) {
                minimumAmount.toString()
            } else {
                ""
            }
        )


    //selected source object
    val instrumentSelected = MutableLiveData(false)
    val instrumentSelectedView: LiveData<Boolean>
        get() = instrumentSelected

    val imageUrl = MutableLiveData<String>()
    val imageUrlView: LiveData<String>
        get() = imageUrl

    val displayText = MutableLiveData<String>()
    val displayTextView: LiveData<String>
        get() = displayText
    val subtitle = MutableLiveData<String>()
    val subtitleView: LiveData<String>
        get() = subtitle
    val subtitleColor = MutableLiveData<String>()
    val subtitleColorView: LiveData<String>
        get() = subtitleColor
    val descriptionTitle = MutableLiveData<String>()
    val descriptionTitleView: LiveData<String>
        get() = descriptionTitle

    //adding payment method
    val progressState = MutableLiveData<Int>()
    val progressStateView: LiveData<Int>
        get() = progressState
    val buttonEnabled = MutableLiveData(true)
    val buttonEnabledView: LiveData<Boolean>
        get() = buttonEnabled

    //main button text states
    val submitButtonState = MutableLiveData<SubmitButtonState>()
    /**
     * The label is recomputed by WalletStateMapper on every submitButtonState change.
     */
    val submitButtonText = Transformations.map(
        submitButtonState,
        WalletStateMapper<SubmitButtonState, String>(
            1,
            res
        )
    )

    /**
     * Has two writers: updateButtonEnabled on amount or state changes, and the add-money mapper on
     * loading, success and error. Whichever writes last decides the value.
     */
    val submitEnabledMediator = MediatorLiveData<Boolean>()
    /**
     * Typed as MediatorLiveData rather than LiveData, so init can add sources through it.
     */
    val submitEnabledMediatorView: MediatorLiveData<Boolean>
        get() = submitEnabledMediator

    val selectedInstrument = MutableLiveData<PaymentInstrument>()
    val selectedInstrumentView: LiveData<PaymentInstrument>
        get() = selectedInstrument

    val processingFlag = MutableLiveData<Boolean>()
    val processingFlagView: LiveData<Boolean>
        get() = processingFlag
    val checkedFlag = MutableLiveData<Boolean>()
    val checkedFlagView: LiveData<Boolean>
        get() = checkedFlag

    //clicks of the layout: the button beside the instrument and the retry of the no-content view
    val actionButtonClicked = SingleLiveEvent<Boolean>()
    val retryClicked = SingleLiveEvent<Boolean>()

    val transactionId = MutableLiveData<String>()
    val transactionIdView: LiveData<String>
        get() = transactionId

    //mediator for checking api status
    val rechargeIdOutcome = Transformations.map(
        repository.rechargeIdResourceView as LiveData<Resource<*>>,
        StatusResultMapper(
            this,
            res,
            StatusResultMapper.MODE_ADD_MONEY
        )
    )
    /**
     * Both casts widen to Resource<*>, so one mapper class serves both payload types; the mode
     * tells it which type to cast back to.
     */
    val completeRechargeOutcome = Transformations.map(
        repository.completeRechargeResourceView as LiveData<Resource<*>>,
        StatusResultMapper(
            this,
            res,
            StatusResultMapper.MODE_COMPLETE_RECHARGE
        )
    )


    /**
     * Registering both sources makes a change to either the amount or the button state rerun the
     * submit check.
     */
    init {
        submitEnabledMediatorView.addMediatorSource(
            amount
        ) { updateButtonEnabled() }
        submitEnabledMediatorView.addMediatorSource(
            submitButtonState
        ) { updateButtonEnabled() }
    }

    //api call functions
    fun requestRechargeId() {
        // amount starts as a string and onAmountChanged only writes strings, so the assertion
        // holds for every write made in this class.
        val amount = amount.value!!
        val requestBody = TopUpUtils.createRechargeRequestBody(amount, wallet)
        repository.getRechargeId(requestBody)
    }

    fun completeRecharge(orderId: String) {
        val requestBody = TopUpUtils.createCompleteRechargeRequestBody(orderId)
        repository.completeRecharge(requestBody)
    }

    fun updateButtonEnabled() {
        val enabled: Boolean
        // Only the add-money state checks the amount; with no state yet, or in either
        // payment-method state, submit is enabled.
        if (submitButtonState.value == SubmitButtonState.PROCEED_TO_ADD_MONEY) {
            val currentAmount = amount.value
            // With minimumAmount 50, an empty amount or "20" disables submit, while "75" enables
            // it.
            enabled = TopUpUtils.isAmountValid(currentAmount, minimumAmount)
        } else {
            enabled = true
        }
        submitEnabledMediator.setValue(enabled)
    }

    fun onAmountChanged(amount: CharSequence) {
        this.amount.setValue(amount.toString())
    }

    fun onInstrumentSelected(instrument: PaymentInstrument) {
        // Any status other than "1", null included, leads to CHANGE_PAYMENT_METHOD.
        val enabled = instrument.status == "1"

        this.selectedInstrument.setValue(instrument)
        instrumentSelected.setValue(true)

        // This write reaches updateButtonEnabled through the mediator source added in init.
        submitButtonState.setValue(
            if (!enabled) {
                SubmitButtonState.CHANGE_PAYMENT_METHOD
            } else {
                SubmitButtonState.PROCEED_TO_ADD_MONEY
            }
        )
        imageUrl.setValue(instrument.imageURL)
        displayText.setValue(instrument.displayText)
        subtitle.setValue(instrument.subtitle)
        subtitleColor.setValue(instrument.subtitleColor)
        // Null when the instrument has no description config or no title data.
        descriptionTitle.setValue(instrument.descriptionConfig?.titleData?.text)

    }

}
