package payments.zomato.paymentkit.topupwallet.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import payments.zomato.paymentkit.PaymentSdk
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.base.PaymentsBaseActivity
import payments.zomato.paymentkit.common.LambdaViewModelFactory
import payments.zomato.paymentkit.databinding.TopUpWalletBinding
import payments.zomato.paymentkit.makePayment.PaymentCallback
import payments.zomato.paymentkit.makePayment.PaymentCompleteResult
import payments.zomato.paymentkit.makePayment.PaymentCompleteStatus
import payments.zomato.paymentkit.models.InstrumentChoice
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsPageType
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentsOptionsActivityV5
import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.PaymentHandlers
import payments.zomato.paymentkit.paymentszomato.utils.PaymentInstrumentExtractor
import payments.zomato.paymentkit.promoforward.views.PromoViewClickListener
import payments.zomato.paymentkit.topupwallet.repository.TopUpRepository
import payments.zomato.paymentkit.topupwallet.viewmodel.SubmitButtonState
import payments.zomato.paymentkit.topupwallet.viewmodel.TopUpViewModel
import payments.zomato.paymentkit.ui.molecules.PaymentsNoContentView
import payments.zomato.paymentkit.wallets.ZWallet
import kotlin.math.ceil

/**
 * Screen that adds money to a top-up wallet. It is opened by WalletHandlerImpl with the wallet and
 * the amount still owed; the user picks an amount and a payment method, the screen asks the server
 * for a recharge order, pays for it through the payment processor and completes the recharge once
 * the payment succeeds. It finishes with RESULT_OK only after the server confirms the recharge.
 */
class TopUpWalletActivity : PaymentsBaseActivity() {

    private lateinit var binding: TopUpWalletBinding
    private lateinit var viewModel: TopUpViewModel

    /**
     * Transaction id whose payment was already started. The view model replays the last id to a
     * new observer after a configuration change, and this keeps the same order from being paid
     * twice.
     */
    private var startedTransactionId: String? = null

    fun getViewModel(): TopUpViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startedTransactionId = savedInstanceState?.getString(KEY_STARTED_TRANSACTION_ID)
        val extras = intent.extras
        val wallet = extras?.getSerializable(KEY_WALLET) as? ZWallet
        // Without the wallet there is nothing to recharge, so the screen closes unpaid.
        if (wallet == null) {
            finish()
            return
        }
        // The amount still owed is rounded up, so the least top-up always covers it.
        val minimumAmount = ceil(extras?.getDouble(KEY_RECHARGE_AMOUNT, 0.0) ?: 0.0).toInt()
        val repository = TopUpRepository(PaymentSdk.paymentsService)
        viewModel = ViewModelProvider(
            this,
            LambdaViewModelFactory { TopUpViewModel(repository, wallet, resources, minimumAmount) }
        ).get(TopUpViewModel::class.java)

        // The base activity wraps the layout in its toolbar shell; the binding is made on the
        // layout's own root inside the shell's content frame.
        setContentView(R.layout.payments_activity_top_up_wallet)
        val contentFrame: FrameLayout = findViewById(R.id.activity_content)
        binding = DataBindingUtil.bind<TopUpWalletBinding>(contentFrame.getChildAt(0))!!
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        wallet.displayText?.let { setTitle(it) }

        binding.loadingButton.setOnClickListener(PromoViewClickListener(this, 1))

        viewModel.rechargeIdOutcome.observe(this, TopUpWalletBindingObserver(binding, 0))
        viewModel.processingFlagView.observe(this, TopUpWalletBindingObserver(binding, 1))
        viewModel.submitButtonText.observe(this, TopUpWalletBindingObserver(binding, 2))
        viewModel.submitEnabledMediatorView.observe(this, TopUpWalletStateObserver(binding, this))
        viewModel.instrumentSelectedView.map { actionTextFor(it) }
            .observe(this, TopUpWalletStateObserver(this, binding))

        viewModel.completeRechargeOutcome.observe(this, TopUpWalletEventObserver(this, 0))
        viewModel.errorMessageView.observe(this, TopUpWalletEventObserver(this, 1))
        viewModel.retryClicked.observe(this, TopUpWalletEventObserver(this, 2))
        viewModel.selectedInstrumentView.observe(this, TopUpWalletEventObserver(this, 3))
        viewModel.actionButtonClicked.observe(this, TopUpWalletEventObserver(this, 4))
        viewModel.transactionIdView.observe(this) { startTopUpPayment(it) }

        // The first instrument shown is the user's default one; a retained view model already has
        // it, so it is fetched only on a fresh start.
        if (viewModel.selectedInstrument.value == null) {
            fetchDefaultInstrument()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_STARTED_TRANSACTION_ID, startedTransactionId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CODE_SELECT_PAYMENT_METHOD -> {
                // A back press brings no data; the instrument shown before stays selected.
                if (resultCode == Activity.RESULT_OK && data?.extras != null) {
                    viewModel.onInstrumentSelected(PaymentInstrumentExtractor.getPaymentInstrument(data))
                }
            }
            REQUEST_CODE_PAYMENT_FLOW -> {
                // The payment flow screens answer 999 for success, 998 for a cancelled payment and
                // 997 for a failure that may carry a "message" extra.
                when (resultCode) {
                    RESULT_PAYMENT_SUCCESS -> completeRecharge()
                    RESULT_PAYMENT_CANCELLED -> endPayment(getString(R.string.renamedpayment_transaction_cancelled))
                    else -> endPayment(data?.extras?.getString("message"))
                }
            }
        }
    }

    /**
     * Label of the button beside the instrument: "change" once one is shown, else "add".
     */
    private fun actionTextFor(instrumentSelected: Boolean?): String =
        if (instrumentSelected == true) {
            getString(R.string.payments_change_payment_method)
        } else {
            getString(R.string.renamedadd_payment_method)
        }

    /**
     * Asks the server for the user's default instrument for this wallet's amount; the no-content
     * view shows the loader meanwhile and the retry state if the fetch fails.
     */
    private fun fetchDefaultInstrument() {
        viewModel.progressState.value = PaymentsNoContentView.STATE_LOADING
        PaymentHandlers.functionalityFactory.fetchDefaultPaymentMethod(
            DefaultInstrumentCallback(this),
            DefaultPaymentMethodRequest(amount = viewModel.amount.value),
            this
        )
    }

    /**
     * Pays for the recharge order the server created; the order id is the transaction id.
     */
    private fun startTopUpPayment(transactionId: String?) {
        val instrument = viewModel.selectedInstrument.value
        if (transactionId.isNullOrBlank() || instrument == null || transactionId == startedTransactionId) return
        startedTransactionId = transactionId
        viewModel.processingFlag.value = true
        val paymentRequest = PaymentRequest(
            orderId = transactionId,
            amount = viewModel.amount.value,
            serviceType = PaymentSdk.globalServiceType,
            countryId = PaymentSdk.globalCountryId.orEmpty()
        )
        PaymentHandlers.functionalityFactory.startTopUpPayment(
            this,
            paymentRequest,
            instrument,
            TopUpPaymentListener(this),
            null,
            null
        )
    }

    /**
     * Handles the answer of the payment processor. Only a success completes the recharge; a
     * pending payment first goes through the flow screen it names.
     */
    private fun onPaymentComplete(result: PaymentCompleteResult) {
        when (result.status) {
            PaymentCompleteStatus.success -> completeRecharge()
            PaymentCompleteStatus.pending -> {
                val pendingIntent = result.pendingIntent
                if (pendingIntent != null) {
                    startActivityForResult(pendingIntent, REQUEST_CODE_PAYMENT_FLOW)
                } else {
                    endPayment(null)
                }
            }
            PaymentCompleteStatus.failed -> endPayment(result.failedMessage)
            PaymentCompleteStatus.unknown -> endPayment(null)
        }
    }

    private fun completeRecharge() {
        val transactionId = viewModel.transactionId.value ?: startedTransactionId
        if (transactionId == null) {
            endPayment(null)
            return
        }
        viewModel.completeRecharge(transactionId)
    }

    /**
     * Ends a payment that did not go through: the loaders stop and the message, or the generic
     * error when there is none, is shown.
     */
    private fun endPayment(message: String?) {
        viewModel.processingFlag.value = false
        viewModel.progressState.value = PaymentsNoContentView.STATE_DO_NOT_SHOW
        viewModel.errorMessage.value =
            if (message.isNullOrBlank()) getString(R.string.payments_generic_error_message) else message
    }

    /**
     * Receives the outcome of a top-up payment started by this screen.
     */
    class TopUpPaymentListener(private val topUpWalletActivity: TopUpWalletActivity) {

        fun getTopUpWalletActivity(): TopUpWalletActivity = topUpWalletActivity

        fun onPaymentComplete(result: PaymentCompleteResult) {
            topUpWalletActivity.onPaymentComplete(result)
        }
    }

    /**
     * Puts the fetched default instrument on the screen, or the retry state when none came.
     */
    private class DefaultInstrumentCallback(private val activity: TopUpWalletActivity) : PaymentCallback {

        override fun onStart() {
            activity.viewModel.progressState.value = PaymentsNoContentView.STATE_LOADING
        }

        override fun onSuccess(defaultPaymentInformation: InstrumentChoice) {
            val instrument = defaultPaymentInformation.instrument
            if (instrument != null) {
                activity.viewModel.onInstrumentSelected(instrument)
            } else {
                // No preferred method: the form shows and the user adds one.
                activity.viewModel.progressState.value = PaymentsNoContentView.STATE_DO_NOT_SHOW
            }
        }

        override fun onFailure() {
            activity.viewModel.progressState.value = PaymentsNoContentView.STATE_ERROR
        }
    }

    companion object {
        const val KEY_WALLET = "wallet"
        const val KEY_RECHARGE_AMOUNT = "recharge_amount"
        private const val KEY_STARTED_TRANSACTION_ID = "started_transaction_id"
        const val REQUEST_CODE_SELECT_PAYMENT_METHOD = 901
        const val REQUEST_CODE_PAYMENT_FLOW = 910
        const val RESULT_PAYMENT_SUCCESS = 999
        const val RESULT_PAYMENT_CANCELLED = 998

        /** Loader on the submit button while the recharge order is being created. */
        @JvmStatic
        fun updateSubmitProgress(binding: TopUpWalletBinding, loading: Boolean?) {
            binding.loadingButton.runWhenLaidOut(null, loading == true)
        }

        /** Loader on the submit button while the payment itself is in progress. */
        @JvmStatic
        fun handleSubmitLoading(binding: TopUpWalletBinding, processing: Boolean?) {
            binding.loadingButton.runWhenLaidOut(null, processing == true)
            binding.loadingButton.setButtonEnabled(processing != true)
        }

        @JvmStatic
        fun updateSubmitButtonText(binding: TopUpWalletBinding, text: String?) {
            binding.loadingButton.setText(text.orEmpty())
        }

        /** The submit button stays disabled while a payment is in progress. */
        @JvmStatic
        fun updateSwipeState(binding: TopUpWalletBinding, activity: TopUpWalletActivity, enabled: Boolean?) {
            val processing = activity.viewModel.processingFlag.value == true
            binding.loadingButton.setButtonEnabled(enabled == true && !processing)
        }

        @JvmStatic
        fun updateActionText(activity: TopUpWalletActivity, binding: TopUpWalletBinding, text: String?) {
            binding.primaryButton.text = text
        }

        /** True means the server completed the recharge: the caller gets RESULT_OK. */
        @JvmStatic
        fun handleFinishActivity(activity: TopUpWalletActivity, completed: Boolean?) {
            if (completed == true) {
                activity.viewModel.processingFlag.value = false
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            } else {
                activity.viewModel.processingFlag.value = false
            }
        }

        @JvmStatic
        fun showToast(activity: TopUpWalletActivity, message: String?) {
            if (!message.isNullOrBlank()) {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
            }
        }

        /** The retry of the no-content view fetches the default instrument again. */
        @JvmStatic
        fun handleFetchPaymentData(activity: TopUpWalletActivity, retry: Boolean?) {
            if (retry == true) {
                activity.fetchDefaultInstrument()
            }
        }

        /** Once an instrument is shown the no-content view gives way to the form. */
        @JvmStatic
        fun handlePaymentInstrumentSelected(activity: TopUpWalletActivity, instrument: PaymentInstrument?) {
            if (instrument != null) {
                activity.viewModel.progressState.value = PaymentsNoContentView.STATE_DO_NOT_SHOW
            }
        }

        /** Opens the payment options page to pick the instrument the top-up is paid with. */
        @JvmStatic
        fun handleSelectPaymentMethod(activity: TopUpWalletActivity, select: Boolean?) {
            if (select != true) return
            val viewModel = activity.viewModel
            val intent = Intent(activity, PaymentsOptionsActivityV5::class.java)
            intent.putExtra("page_option_page_type", PaymentOptionsPageType.SELECT)
            intent.putExtra(
                "payment_method_request",
                PaymentMethodRequest(amount = viewModel.amount.value, serviceType = PaymentSdk.globalServiceType)
            )
            activity.startActivityForResult(intent, REQUEST_CODE_SELECT_PAYMENT_METHOD)
        }

        /**
         * Submit: without a usable instrument it opens the method picker, otherwise it asks the
         * server for a recharge order, whose transaction id then starts the payment.
         */
        @JvmStatic
        fun onSubmitClicked(activity: TopUpWalletActivity, view: View) {
            when (activity.viewModel.submitButtonState.value) {
                SubmitButtonState.PROCEED_TO_ADD_MONEY -> activity.viewModel.requestRechargeId()
                else -> handleSelectPaymentMethod(activity, true)
            }
        }
    }
}
