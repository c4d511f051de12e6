/*
 * Screen that reads a payment request and a card from its intent, builds a view model over a
 * TouchPointsRepository, and posts the amount, credits, card token and card id to fetch touch
 * point data. The layout is data-bound to the view model, and observers react to its LiveData. The
 * title sets the activity title and the help text builds the terms line with a clickable link. The
 * toast event opens a terms web view, the navigation event launches the CVV page, and a slider
 * value finishes the screen with the touch point. A successful CVV result turns the saved progress
 * back into a slider value.
 */
package payments.zomato.paymentkit.adcbtouchpoints.view

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.zomato.lifecycle.observeWithOwner
import com.zomato.ui.atomiclib.utils.ViewUtils
import okhttp3.FormBody
import payments.zomato.paymentkit.PaymentSdk
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.adcbtouchpoints.repository.TouchPointsRepository
import payments.zomato.paymentkit.adcbtouchpoints.viewmodel.TouchPointViewModel
import payments.zomato.paymentkit.adcbtouchpoints.viewmodel.TouchPointViewModelFactory
import payments.zomato.paymentkit.base.PaymentsBaseActivity
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.common.Event
import payments.zomato.paymentkit.common.PaymentsFragmentContainerActivity
import payments.zomato.paymentkit.common.UnhandledContentObserver
import payments.zomato.paymentkit.databinding.AdcbTouchpointBinding
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.PaymentHandlers
import payments.zomato.paymentkit.tracking.PaymentTracker
import payments.zomato.paymentkit.verification.view.GenericWebViewFragment

class ADCBTouchPointsActivity : PaymentsBaseActivity() {

    private lateinit var viewModel: TouchPointViewModel

    /**
     * Tapping the link does not open the page directly. It posts the terms URL as an Event on the
     * toast event, which the observer in onCreate hands to onTermsClicked. When termsUrl is null,
     * nothing happens.
     */
    private class TermsClickableSpan(private val activity: ADCBTouchPointsActivity) : ClickableSpan() {
        override fun onClick(widget: View) {
            val touchPointPageData = activity.viewModel.touchPointPageData
            touchPointPageData.termsUrl?.let {
                activity.viewModel.mutableToastEvent.setValue(Event(it))
            }
        }

        /**
         * Drops the default underline and colours the link with the theme's colorAccent.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
            ds.color = ViewUtils.getColorFromAttr(R.attr.colorAccent, activity)
        }
    }

    companion object {
        /**
         * Matches the CVV page's result in onActivityResult.
         */
        const val REQUEST_CODE_CVV_PAGE = 100

        @JvmStatic
        fun onTermsClicked(activity: ADCBTouchPointsActivity, termsUrl: String) {
            PaymentTracker.trackEventWithDefaults("SDKADCBTermsClicked", null, null)
            val instructionIM = GenericWebViewFragment.InstructionIM(termsUrl)
            val transaction = activity.supportFragmentManager.beginTransaction()
            // The web view is added over the terms_fragment container and put on the back stack,
            // so Back removes the terms page instead of leaving the screen.
            transaction.add(
                R.id.terms_fragment,
                GenericWebViewFragment.newInstance(instructionIM),
                "GenericWebViewFragment"
            )
            transaction.addToBackStack(null)
            transaction.commit()
        }

        @JvmStatic
        fun bindTermsText(activity: ADCBTouchPointsActivity, binding: AdcbTouchpointBinding, termsMessage: String) {
            // The leading space keeps the link text apart from the message appended before it.
            val termsText = " ${activity.getString(R.string.payments_TnC)}"
            val termsSpannable = SpannableString(termsText)
            termsSpannable.setSpan(TermsClickableSpan(activity), 0, termsSpannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.text.text = termsMessage
            binding.text.append(termsSpannable)
            // Without LinkMovementMethod the ClickableSpan gets no taps; the transparent highlight
            // hides the press highlight.
            binding.text.movementMethod = LinkMovementMethod.getInstance()
            binding.text.highlightColor = android.graphics.Color.TRANSPARENT
        }

        @JvmStatic
        fun openCvvPage(card: ZCard, request: PaymentRequest, activity: ADCBTouchPointsActivity, unit: Unit) {
            // The CVV bundle is built from the card and the request's transactionAmount, and the
            // page is started for a result handled in onActivityResult.
            val extras = PaymentHandlers.paymentMethodFactory.getCvvPageBundle(card, request.transactionAmount)
            val intent = Intent(activity, PaymentsFragmentContainerActivity::class.java)
            intent.putExtras(extras)
            activity.startActivityForResult(intent, REQUEST_CODE_CVV_PAGE)
        }
    }

    fun setActivityTitle(activity: ADCBTouchPointsActivity, title: String) {
        activity.title = title
    }

    fun finishWithTouchPoint(activity: ADCBTouchPointsActivity, touchPoint: Float?) {
        // When touchPoint is null the map stays empty but is still returned with RESULT_OK; for
        // example, 12.5f is sent as "12.5".
        val params = HashMap<String, String>()
        touchPoint?.let {
            params["touchpoint"] = it.toString()
        }
        val intent = Intent()
        intent.putExtra("extra_eligibility_info", params)
        activity.setResult(RESULT_OK, intent)
        activity.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On RESULT_OK the saved progress goes through calculateProgress into the slider value,
        // whose observer finishes the screen. If no progress is saved, null is set. Any other
        // result closes this screen.
        if (requestCode == REQUEST_CODE_CVV_PAGE) {
            if (resultCode == RESULT_OK) {
                viewModel.mutableSliderValue.setValue(
                    viewModel.savedProgress.value?.let { viewModel.calculateProgress(it) }
                )
            } else {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.payments_adcb_touchpoints_activity)
        PaymentTracker.trackEventWithDefaults("SDKADCBPageOpened", null, null)
        val paymentExtras = intent.extras
        // The non-nullable casts require both payment_request and card to be in the intent extras.
        val paymentRequest = paymentExtras?.getSerializable("payment_request") as PaymentRequest
        val zCard = paymentExtras.getSerializable("card") as ZCard
        val repository = TouchPointsRepository(PaymentSdk.paymentsService)
        viewModel = ViewModelProvider(this, TouchPointViewModelFactory(this, paymentRequest, zCard, repository)).get(
            TouchPointViewModel::class.java
        )
        val builder = FormBody.Builder()
        PaymentHandlers.addFormField(builder, "amount", viewModel.paymentRequest.amount)
        PaymentHandlers.addFormField(builder, "credits_used", viewModel.paymentRequest.credits)
        PaymentHandlers.addFormField(builder, "card_token", viewModel.card.cardToken)
        PaymentHandlers.addFormField(builder, "card_id", viewModel.card.cardId.toString())
        // The request starts before binding, so loading is already set when the layout begins
        // observing.
        viewModel.repo.fetch(builder.build())
        val binding = AdcbTouchpointBinding.bind(findViewById(R.id.adcb_container))
        binding.setViewModel(viewModel)
        // The lifecycle owner lets the bound expressions update from the view model's LiveData.
        binding.setLifecycleOwner(this)
        viewModel.title.observeWithOwner(this) { setActivityTitle(this, it) }
        viewModel.navigationEvent.observeWithOwner(
            this,
            UnhandledContentObserver { openCvvPage(zCard, paymentRequest, this, it) }
        )
        viewModel.helpText.observeWithOwner(this) { bindTermsText(this, binding, it) }
        viewModel.toastEvent.observeWithOwner(
            this,
            UnhandledContentObserver { onTermsClicked(this, it) }
        )
        // Any value on sliderValue ends the screen with RESULT_OK and that touch point.
        viewModel.sliderValue.observeWithOwner(this) { finishWithTouchPoint(this, it) }
    }
}
