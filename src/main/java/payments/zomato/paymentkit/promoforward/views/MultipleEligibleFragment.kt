/*
 * A bottom sheet that lists the payment methods eligible for a promo and returns the chosen one to
 * its host activity. onCreate reads the promo request and the eligible sections from the
 * arguments, and onViewCreated binds the views. onActivityCreated then builds the view model and
 * adapter and observes the view model's LiveData. Row listeners call back into this fragment's
 * viewModel. Flows launched from here come back through onActivityResult. Every successful pick
 * ends in finishWithResult, which sets RESULT_OK with the instrument as an extra and finishes the
 * activity. Dismissing the sheet finishes the activity without setting a result.
 */
package payments.zomato.paymentkit.promoforward.views

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.android.zcommons.utils.createThemedContext
import com.zomato.lifecycle.observeWithOwner
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type54.ImageSetRunnable
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.SwitcherCallback
import com.zomato.ui.lib.organisms.snippets.ticket.type12.TicketActionCallback
import com.zomato.ui.lib.organisms.snippets.ticket.type9.TicketSnippetType9ClickHandler
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.cards.request.ZomatoCard
import payments.zomato.paymentkit.common.LambdaViewModelFactory
import payments.zomato.paymentkit.common.PaymentUtils
import payments.zomato.paymentkit.common.UnhandledContentObserver
import payments.zomato.paymentkit.paymentmethodsv2.Utils.ActionData2
import payments.zomato.paymentkit.paymentmethodsv2.response.BottomSheetData
import payments.zomato.paymentkit.paymentmethodsv2.response.SectionDataItem
import payments.zomato.paymentkit.paymentszomato.model.PromoBasedPaymentMethodRequest
import payments.zomato.paymentkit.promoforward.models.PromoBasedPaymentMethodsResponse
import payments.zomato.paymentkit.promoforward.recyclerview.multieligible.MultipleEligibleAdapter
import payments.zomato.paymentkit.promoforward.viewmodels.PromoForwardViewModel
import payments.zomato.paymentkit.tracking.PaymentTracker
import payments.zomato.paymentkit.ui.molecules.PaymentsNoContentView
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect
import payments.zomato.paymentkit.wallets.ZWallet

class MultipleEligibleFragment : BottomSheetDialogFragment() {

    /**
     * This is assigned only in onActivityCreated. Both listener classes read it through the
     * fragment, so a callback that arrived earlier would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: PromoForwardViewModel

    /**
     * This and the next two fields are filled in onCreate from the arguments. They stay null when
     * the fragment has no arguments.
     */
    var multipleEligibleData: List<SectionDataItem>? = null

    var bottomSheetData: BottomSheetData? = null

    var promoRequest: PromoBasedPaymentMethodRequest? = null

    var titleView: ZTextView? = null
    var crossButtonContainer: FrameLayout? = null
    /**
     * This is bound in onViewCreated. That runs before onActivityCreated, which attaches the
     * adapter to it.
     */
    lateinit var multipleEligibleRV: RecyclerView
    var noContentView: PaymentsNoContentView? = null



    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // ViewModelProvider returns the existing instance held for this fragment, so the factory
        // lambda runs only when no PromoForwardViewModel has been created yet.
        viewModel = ViewModelProvider(this, LambdaViewModelFactory { TicketActionCallback(this, 24).invoke() as ViewModel })
            .get(PromoForwardViewModel::class.java)

        val adapter = MultipleEligibleAdapter(
            object : ListenerProvider {
                // Each listener is created once per provider, so every row the adapter binds
                // shares the same two instances.
                private val clickListener = PaymentOptionClickListener(this@MultipleEligibleFragment)
                private val expandedActionListener = ExpandedOptionActionListener(this@MultipleEligibleFragment)
                override fun getClickListener(): PaymentOptionClickListener {
                    return clickListener
                }

                override fun getExpandedActionListener(): ExpandedOptionActionListener {
                    return expandedActionListener
                }
            }
        )

        // This needs multipleEligibleRV, which was set in onViewCreated; with the views found
        // there, this order holds.
        multipleEligibleRV.adapter = adapter
        crossButtonContainer?.setOnClickListener(TicketSnippetType9ClickHandler(this, 29))

        viewModel.title.observeWithOwner(viewLifecycleOwner, MultipleEligibleObserver(this, 0))

        // Each new section list from the view model replaces the adapter's contents directly.
        viewModel.sectionsLive.observeWithOwner(viewLifecycleOwner) { adapter.submitList(it) }

        viewModel.errorMessageLive.observeWithOwner(viewLifecycleOwner, MultipleEligibleObserver(this, 1))

        viewModel.isLoadingLive.observeWithOwner(viewLifecycleOwner, MultipleEligibleObserver(this, 2))

        viewModel.progressLive.observeWithOwner(viewLifecycleOwner, MultipleEligibleObserver(this, 3))

        // Action events, such as the wallet-link request posted by ExpandedOptionActionListener,
        // are delivered through UnhandledContentObserver.
        viewModel.actionEvent.observeWithOwner(viewLifecycleOwner, UnhandledContentObserver<ActionData2> { SwitcherCallback(this, 12).invoke(it) })
    }

    interface ListenerProvider{
        fun getClickListener():PaymentOptionClickListener
        fun getExpandedActionListener():ExpandedOptionActionListener
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Requests are matched by their request code. For the wallet and bank flows, the presence
        // of the extras decides the outcome rather than resultCode.
        when (requestCode) {
            REQUEST_LINK_WALLET -> {
                val wallet = data?.extras?.getSerializable(KEY_LINKED_WALLET)
                // The is-check skips a missing extra or one of another type, and the sheet then
                // stays open.
                if (wallet is ZWallet)
                    finishWithWallet(wallet)
            }
            REQUEST_ADD_NET_BANK -> {
                val savedBank = data?.extras?.getSerializable(KEY_SAVED_BANK)
                val newBank = data?.extras?.getSerializable(KEY_BANK_TRANSFER)
                // Both bank extras are checked in turn. If both are present, finishWithBank runs
                // twice and the second setResult replaces the first.
                if (savedBank != null)
                    finishWithBank(savedBank as ZBank, KEY_SAVED_BANK)
                if (newBank is ZBank)
                    finishWithBank(newBank, KEY_BANK_TRANSFER)
            }
            REQUEST_ADD_CARD -> {
                // Only the card flow requires RESULT_OK before reading its extra.
                if (resultCode == Activity.RESULT_OK) {
                    val card = data?.extras?.getSerializable("card") as ZomatoCard
                    val zCard = PaymentUtils.toZCard(card)
                    // When toZCard yields null, no result is set and the sheet stays open.
                    zCard?.let { finishWithCard(it) }
                }
            }
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        PaymentTracker.trackEventWithDefaults("SDKPromoPageBottomSheetDismissed", null, null)
        // No result is set here, so the caller sees the activity's default RESULT_CANCELED unless
        // a result was set earlier.
        activity?.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.PaymentsAppBottomSheetDialogTheme)
        // Both payloads sit inside a nested "page_data" bundle, not directly in the arguments.
        arguments?.let {
            (it.getBundle("page_data") as Bundle).let { bundle ->
                promoRequest = bundle.getSerializable("promo_based_payment_method_request") as PromoBasedPaymentMethodRequest
                val multipleEligibleDataResponse: PromoBasedPaymentMethodsResponse = bundle.getSerializable(MULTIPLE_ELIGIBLE_DATA) as PromoBasedPaymentMethodsResponse
                bottomSheetData = multipleEligibleDataResponse.bottomSheetDisplayData
                multipleEligibleData = multipleEligibleDataResponse.multipleEligibleData
            }
        }
        // onCreate runs again when the fragment is recreated, so the impression is tracked again
        // too.
        PaymentTracker.trackEventWithDefaults("SDKPromoPageBottomSheetImpression", "select", null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflating with this themed context applies PaymentsAppTheme to the sheet's views,
        // whatever the host activity's theme is.
        val newContext = createThemedContext(R.style.PaymentsAppTheme, requireContext())
        val view = View.inflate(newContext, R.layout.payments_multiple_eligible_frament, container)
        val dataContainer = view?.findViewById<ConstraintLayout>(R.id.data_container)
        ViewUtils2.setRoundedCorners(
            0, resources.getDimension(R.dimen.sushi_spacing_base),
            dataContainer
        )
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The runnable is queued on the view's message queue, so it runs after this method and the
        // current layout work finish.
        view.post(ImageSetRunnable(12, this, view))
        titleView = view?.findViewById(R.id.title)
        crossButtonContainer = view?.findViewById(R.id.cross_button_container)
        multipleEligibleRV = view.findViewById(R.id.multiple_eligible_rv)
        noContentView = view.findViewById(R.id.payments_no_content)

    }

    /**
     * The key decides which extra the caller reads. onActivityResult passes KEY_SAVED_BANK or
     * KEY_BANK_TRANSFER to match where the bank came from.
     */
    fun finishWithBank(bank: ZBank, key: String) {
        val data = Intent()
        data.putExtra(key, bank)
        PaymentTracker.trackEventWithDefaults("SDKPaymentOptionsSelected", bank.id.toString(), "bank_type")
        finishWithResult(data)
    }

    fun finishWithCard(card: ZCard) {
        val data = Intent()
        // The card goes back under "saved_card", while the add-card flow delivers its card under
        // "card".
        data.putExtra("saved_card", card)

        PaymentTracker.trackEventWithDefaults("SDKPaymentOptionsSelected", card.cardId.toString(), "card")
        finishWithResult(data)
    }

    fun finishWithUpiCollect(vpa: ZUPICollect) {
        val data = Intent()
        data.putExtra("upi_collect", vpa)
        PaymentTracker.trackEventWithDefaults("SDKPaymentOptionsSelected", vpa.vpaID.toString(), "upi_collect")
        finishWithResult(data)
    }

    fun finishWithWallet(wallet: ZWallet) {
        val data = Intent()
        data.putExtra(KEY_LINKED_WALLET, wallet)
        PaymentTracker.trackEventWithDefaults("SDKPaymentOptionsSelected", wallet.wallet_id.toString(), "wallet")
        finishWithResult(data)
    }

    /**
     * Every finishWith method ends here. If the fragment is detached, activity is null and both
     * calls are skipped.
     */
    fun finishWithResult(data: Intent) {
        activity?.setResult(Activity.RESULT_OK, data)
        activity?.finish()
    }

    companion object{
        /**
         * These must equal the request codes used when the flows are launched, because
         * onActivityResult dispatches on them.
         */
        const val REQUEST_LINK_WALLET=0x1
        const val REQUEST_ADD_NET_BANK=0x2
        const val REQUEST_ADD_CARD=0x3
        const val MULTIPLE_ELIGIBLE_DATA="multiple_eligible_data"
        const val KEY_LINKED_WALLET="linked_wallet"
        const val KEY_SAVED_BANK="saved_bank"
        const val KEY_BANK_TRANSFER="bank_transfer"
    }
}
