/*
 * Collects a saved card's CVV on a page that reads a CardRecacheModel from its arguments, builds a
 * CardRecacheViewModel over a RecacheRepository and binds the layout to it. The OTP-style input
 * writes the CVV text into the view model's cvvTextLiveData, while view-model LiveData and the
 * repository's recache and payment results reach CardCvvObserver instances tied to the view
 * lifecycle. The alert box's two answers set the pretick flag and then submit. onCreateView must
 * run before onActivityCreated, which uses the binding it creates.
 */
package payments.zomato.paymentkit.cards.recachecard

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.zomato.lifecycle.Transformations
import com.zomato.lifecycle.observeWithOwner
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.walletkit.wallet.dashboard.view.DashboardClickHandler
import payments.zomato.paymentkit.PaymentSdk
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.base.PaymentsBaseActivity
import payments.zomato.paymentkit.cards.recachecard.model.CardRecacheModel
import payments.zomato.paymentkit.databinding.ReCacheCardBinding
import payments.zomato.paymentkit.promoforward.views.AlertBoxFragment
import payments.zomato.paymentkit.tracking.PaymentTracker
import payments.zomato.paymentkit.ui.atoms.PaymentsOtpEditText
import payments.zomato.paymentkit.ui.setTextWithColor
import payments.zomato.paymentkit.ui.utils.parseColor

/**
 * Implements AlertBoxFragment.AlertBoxListener so both answers of the alert box reach this page's
 * view model.
 */
class CardCVVFragment : Fragment(), AlertBoxFragment.AlertBoxListener {

    companion object {
        /**
         * Arguments key for a serializable CardRecacheModel; onActivityCreated reads and casts it,
         * and fails if the arguments, the key or the right type are missing.
         */
        const val CARD_MODEL_BUNDLE_KEY = "recache_card_model"
    }

    override fun onPositiveClicked() {
        // The flag is set before submitCvv, so its new value is already in place when the submit
        // starts; a positive answer clears it, a negative one sets it.
        viewModel.pretickLiveData.value = false
        viewModel.submitCvv()
    }

    override fun onNegativeClicked() {
        viewModel.pretickLiveData.value = true
        viewModel.submitCvv()
    }

    /**
     * Created in onCreateView, so any use before that throws for an uninitialized lateinit.
     */
    lateinit var binding: ReCacheCardBinding
    /**
     * Assigned in onActivityCreated; the back callback from onAttach also reads it.
     */
    lateinit var viewModel: CardRecacheViewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity as PaymentsBaseActivity).title = resources.getString(R.string.payments_enter_cvv)

        val repository = RecacheRepository(PaymentSdk.winecellarServices)
        val recacheModel = requireArguments().getSerializable(CARD_MODEL_BUNDLE_KEY) as CardRecacheModel
        val factory = CardRecacheViewModelFactory(this, recacheModel, repository, requireActivity().application)
        // ViewModelProvider keyed on this fragment hands back an existing view model if one is
        // stored, so the factory's arguments are used only when it is first built.
        viewModel = ViewModelProvider(this, factory).get(CardRecacheViewModel::class.java)
        // Null when the model has no card, and the tracked event then carries no object id.
        val cardId = recacheModel.zCard?.cardId?.toString()
        PaymentTracker.trackEventWithDefaults(
            "SDKEnterCVVLoaded",
            objectId = cardId,
            paymentModel = recacheModel.amount,
            type = 8,
            source = recacheModel.source
        )
        binding.viewModel = viewModel
        binding.submitButton.setButtonEnabled(false)
        binding.consentBox.setOnClickListener(DashboardClickHandler(1, this, cardId))
        binding.submitButton.setOnClickListener(CardCvvClickListener(this, 1))
        val savedCardCvvDetails = recacheModel.zCard.cardCvvDetails
        // Without a top banner the whole banner container is hidden; with one, the icon, title and
        // rounded background are filled from it.
        when (val topBanner = savedCardCvvDetails?.topBannerData) {
            null -> {
                binding.container.visibility = View.GONE
            }
            else -> {
                binding.container.visibility = View.VISIBLE
                // Skipped when the banner has no icon code, so the icon view keeps whatever the
                // layout gives it.
                topBanner.iconData?.code?.let { code ->
                    val data = ZIconData.getIconData(
                        ViewUtils2.resolveIconCode(code),
                        R.color.sushi_blue_500
                    )
                    ViewUtils2.bindZIconDataGone(binding.icon, data)
                }
                binding.title.setTextWithColor(topBanner.titleData?.text, null)
                // Corner radius and border width come from dimension resources, and both colours
                // are parsed from the banner's colour strings.
                ViewUtils2.applyRoundedBackgroundDefault(
                    binding.container,
                    bgColor = parseColor(topBanner.bgColor),
                    cornerRadius = resources.getDimensionPixelSize(R.dimen.size_8),
                    borderColor = parseColor(topBanner.borderColor),
                    borderWidth = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
                )
            }
        }

        // Observers are registered with viewLifecycleOwner, the view's lifecycle rather than the
        // fragment's own.
        viewModel.cardTitleMediator.observeWithOwner(viewLifecycleOwner, CardCvvObserver(this, 13))
        viewModel.cardHeaderMediator.observeWithOwner(viewLifecycleOwner, CardCvvObserver(this, 0))
        viewModel.titleLiveData.observeWithOwner(viewLifecycleOwner, CardCvvObserver(this, 1))
        viewModel.headerLiveData.observeWithOwner(viewLifecycleOwner, CardCvvObserver(this, 2))
        viewModel.consentTokenLiveData.observeWithOwner(viewLifecycleOwner, CardCvvObserver(this, 3))
        viewModel.cvvLengthLiveData.observeWithOwner(viewLifecycleOwner, CardCvvObserver(this, 4))
        // Both callbacks store the current text, so the view model sees partial input as well as a
        // complete CVV.
        binding.otpInput.setOtpListener(object : PaymentsOtpEditText.OtpListener {
            override fun onOtpComplete(text: String) {
                viewModel.cvvTextLiveData.value = text
            }

            override fun onOtpChanged(text: String) {
                viewModel.cvvTextLiveData.value = text
            }
        })

        viewModel.cvvHelpTitleLiveData.observeWithOwner(viewLifecycleOwner, CardCvvObserver(this, 5))
        viewModel.bottomContainerLiveData.observeWithOwner(viewLifecycleOwner, CardCvvObserver(this, 6))
        viewModel.consentMessageLiveData.observeWithOwner(viewLifecycleOwner, CardCvvObserver(this, 7))
        viewModel.popUpLiveData.observeWithOwner(viewLifecycleOwner, CardCvvObserver(this, 8))
        binding.consentBox.setOnClickListener(CardCvvClickListener(this, 0))
        viewModel.submitButtonLiveData.observeWithOwner(viewLifecycleOwner, CardCvvObserver(this, 9))
        viewModel.bottomButtonLiveData.observeWithOwner(viewLifecycleOwner, CardCvvObserver(this, 10))
        viewModel.loadingState.observeWithOwner(viewLifecycleOwner, CardCvvObserver(this, 11))
        viewModel.cvvValidState.observeWithOwner(viewLifecycleOwner, CardCvvObserver(this, 12))
        // The recache call's answer as the page's next step (RecacheResultMapper): a CVV cached
        // again closes the page with its result, a refusal shows why.
        @Suppress("UNCHECKED_CAST")
        Transformations.map(viewModel.repo.cardRecacheResultExposed as LiveData<Any?>, RecacheResultMapper(viewModel, VIEW_STATE))
            .observeWithOwner(viewLifecycleOwner, CardCvvObserver(this, 14))
        // In the tokenisation flow the verify call's answer comes next: a verified card closes the page.
        @Suppress("UNCHECKED_CAST")
        Transformations.map(viewModel.repo.makePaymentResultExposed as LiveData<Any?>, RecacheResultMapper(viewModel, 1))
            .observeWithOwner(viewLifecycleOwner, CardCvvObserver(this, 15))
        // Focus moves to the CVV input and the keyboard is asked for; if the fragment has no view,
        // no keyboard request is made.
        binding.otpInput?.requestFocus()
        view?.let {
            (it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
                it,
                InputMethodManager.SHOW_IMPLICIT
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The back callback is added only while the host activity is neither finishing nor
        // destroyed, and because this fragment is its lifecycle owner it is removed when the
        // fragment is destroyed.
        activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let { safeActivity ->
            activity?.onBackPressedDispatcher?.addCallback(
                this, // lifecycle owner
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        // Reads the card from the view model, so it depends on onActivityCreated
                        // having already run.
                        val cardId = viewModel.cardReCacheModel.zCard.cardId.toString()
                        PaymentTracker.trackEventWithDefaults(
                            "SDKEnterCVVBackTapped",
                            objectId = cardId,
                            type = 12,
                            source = viewModel.cardReCacheModel.source
                        )
                        // Back tracks the tap and then closes the whole host activity rather than
                        // just this fragment.
                        safeActivity.finish()
                    }
                }
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Binding lifecycleOwner is set so LiveData bound in the layout updates the views.
        binding = DataBindingUtil.inflate(inflater, R.layout.payments_card_cvv_fragment, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }
}
