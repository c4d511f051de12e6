/*
 * Shows a bottom sheet of payment options for the promo flow and turns the user's choice into a
 * result on the host activity. onCreate reads the serialized request, section and sheet data from
 * the "page_data" arguments bundle. onActivityCreated then builds a NoneEligibleViewModel from
 * them, so those fields must already be set when it runs. The view model's live data drives the
 * title, the adapter's list, the progress overlay and toasts, and list taps reach the view model
 * through the two listeners. Results of screens launched from the sheet arrive in
 * onActivityResult, which may set the activity result and finish the activity.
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
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.android.zcommons.utils.createThemedContext
import com.zomato.lifecycle.observeWithOwner
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.utils.ViewUtils2
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.cards.request.ZomatoCard
import payments.zomato.paymentkit.common.LambdaViewModelFactory
import payments.zomato.paymentkit.common.PaymentUtils
import payments.zomato.paymentkit.common.UnhandledContentObserver
import payments.zomato.paymentkit.paymentmethodsv2.response.BottomSheetData
import payments.zomato.paymentkit.paymentmethodsv2.response.SectionDataItem
import payments.zomato.paymentkit.paymentszomato.model.PromoBasedPaymentMethodRequest
import payments.zomato.paymentkit.promoforward.recyclerview.noneeligible.NoneEligibleAdapter
import payments.zomato.paymentkit.promoforward.viewmodels.NoneEligibleViewModel
import payments.zomato.paymentkit.promoforward.viewmodels.PromoForwardHandler
import payments.zomato.paymentkit.tracking.PaymentTracker
import payments.zomato.paymentkit.wallets.AmazonPayHelper
import payments.zomato.paymentkit.wallets.ZWallet

class NoneEligibleFragment : BottomSheetDialogFragment() {

    /**
     * Assigned in onActivityCreated. Both listeners read it, so they must not fire before then.
     */
    lateinit var viewModel: NoneEligibleViewModel

    var titleView: ZTextView? = null
    var crossButtonContainer: FrameLayout? = null
    private lateinit var noneEligibleRV: RecyclerView
    var refreshProgressContainer: View? = null

    lateinit var promoBasedPaymentMethodRequest: PromoBasedPaymentMethodRequest
    lateinit var noneEligibleData: SectionDataItem
    var bottomSheetData: BottomSheetData? = null

    /**
     * Tracks the tap with the payment method type, then finishes the whole host activity rather
     * than only dismissing the sheet. onActivityResult also calls it when a launched screen
     * returns without success.
     */
    private fun handleBackTap() {
        PaymentTracker.trackEventWithDefaults("SDKPromoPageAddPaymentMethodBackTapped", "wallet",
            noneEligibleData.paymentMethodObject?.type)
        activity?.finish()
    }

    /**
     * Cancelling the sheet also finishes the host activity, after the dismissal is tracked.
     */
    override fun onCancel(dialog: DialogInterface) {
        PaymentTracker.trackEventWithDefaults(
            "SDKPromoPageBottomSheetDismissed")
        activity?.finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Deferred with post so the view already sits in the sheet's parent container when the
        // behavior is looked up. The sheet then opens fully expanded.
        view.post {
            BottomSheetBehavior.from(view.parent as View).state =
                BottomSheetBehavior.STATE_EXPANDED
        }

        titleView = view.findViewById(R.id.title)
        crossButtonContainer = view.findViewById(R.id.cross_button_container)
        noneEligibleRV = view.findViewById(R.id.none_eligible_rv)
        refreshProgressContainer = view.findViewById(R.id.refresh_progress_container)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.PaymentsAppBottomSheetDialogTheme)
        // The request and section values must be set here before onActivityCreated builds the view
        // model. Only the bottom sheet data may be null.
        arguments?.let {
            val pageData = it.getBundle("page_data") as Bundle
            promoBasedPaymentMethodRequest =
                pageData.getSerializable("promo_based_payment_method_request") as PromoBasedPaymentMethodRequest
            noneEligibleData = pageData.getSerializable("none_eligible_data") as SectionDataItem
            bottomSheetData = pageData.getSerializable("bottom_sheet_data") as BottomSheetData?
        }

        PaymentTracker.trackEventWithDefaults("SDKPromoPageBottomSheetImpression", "link")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The factory lambda only runs when no NoneEligibleViewModel exists yet for this fragment.
        // A retained view model therefore keeps the data it was first built with.
        viewModel = ViewModelProvider(
            this,
            LambdaViewModelFactory {
                NoneEligibleViewModel(noneEligibleData, bottomSheetData, resources, promoBasedPaymentMethodRequest)
            }
        ).get(NoneEligibleViewModel::class.java)

        // Consumes every touch on the progress overlay, so taps cannot reach the list underneath
        // while it is visible.
        refreshProgressContainer?.setOnTouchListener { _, _ -> true }

        // Both listeners hold this fragment, so their clicks can reach viewModel.
        val adapter = NoneEligibleAdapter(object : PaymentOptionListenerProvider {
            override val paymentOptionListener = NoneEligiblePaymentOptionClickListener(this@NoneEligibleFragment)
            override val expandablePaymentListener = ExpandedOptionListener(this@NoneEligibleFragment)
        })
        noneEligibleRV.adapter = adapter

        crossButtonContainer?.setOnClickListener { handleBackTap() }

        viewModel.titleLiveData.observeWithOwner(viewLifecycleOwner) {
            titleView?.text = it
        }

        // Each emitted list replaces the adapter contents through submitList.
        viewModel.noneEligibleItemsView.observeWithOwner(viewLifecycleOwner) { adapter.submitList(it) }

        // When boolFlagView is null, the progress overlay is never toggled here.
        viewModel.boolFlagView?.observeWithOwner(viewLifecycleOwner) {
            refreshProgressContainer?.isVisible = it
        }

        // An action event delivered through UnhandledContentObserver finishes the host activity.
        viewModel.actionEventsExposed.observeWithOwner(viewLifecycleOwner, UnhandledContentObserver {
            activity?.finish()
        })

        // Observed with the fragment itself as owner, not the view lifecycle
        viewModel.addWalletResponseView.observeWithOwner(this, NoneEligibleObserver(this, 2))

        viewModel.stringLiveDataView?.observeWithOwner(viewLifecycleOwner) { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }

        viewModel.resultDataView?.observeWithOwner(viewLifecycleOwner, NoneEligibleObserver(this, 4))

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the payments theme so that token colours and styles resolve against it
        // rather than the host's theme.
        val themedContext =
            createThemedContext(R.style.PaymentsAppTheme, requireContext())

        val view =
            View.inflate(themedContext, R.layout.payments_none_eligible_frament, container)
        view?.findViewById<ConstraintLayout>(R.id.data_container)?.setBackgroundColor(
            ViewUtils2.getColorFromToken(themedContext, ColorToken.COLOR_BACKGROUND_PRIMARY))
        val dataContainer = view?.findViewById<ConstraintLayout>(R.id.data_container)
        // Rounds the data container, using the base spacing dimension as the radius.
        ViewUtils2.applyCornerRadius(0, resources.getDimension(R.dimen.sushi_spacing_base), dataContainer)
        return view
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request codes other than the four listed are ignored.
        when (requestCode) {
            // Card added
            101 -> {
                // A non-OK result leaves the sheet open. When toZCard returns null, nothing is
                // returned either.
                if (resultCode == Activity.RESULT_OK) {
                    val extras = data?.extras

                    val card = extras?.getSerializable("card") as ZomatoCard

                    val zCard = PaymentUtils.toZCard(card)
                    zCard?.let {
                        val resultIntent = Intent()
                        // The converted card goes back to the caller under "saved_card" with
                        // RESULT_OK.
                        resultIntent.putExtra("saved_card", it)
                        activity?.apply {
                            setResult(Activity.RESULT_OK, resultIntent)
                            finish()
                        }
                    }
                }
            }

            // Amazon Pay link
            14 -> AmazonPayHelper.handleLinkResponse(
                resultCode,
                data,
                PromoForwardHandler(viewModel, 0)
            )

            // Wallet linked
            100 ->
                if (resultCode != Activity.RESULT_OK) {
                    // Any non-OK wallet result is handled like the back tap: it is tracked and the
                    // activity is finished.
                    handleBackTap()
                } else {
                    // The linked wallet is passed straight back to the caller under the same
                    // "linked_wallet" key.
                    val linkedWallet = data?.extras?.getSerializable("linked_wallet") as ZWallet
                    val resultIntent = Intent()
                    resultIntent.putExtra("linked_wallet", linkedWallet)
                    activity?.apply {
                        setResult(Activity.RESULT_OK, resultIntent)
                        finish()
                    }
                }

            // Only result code 999 uses the wallet held by the view model. Any other code behaves
            // as a back tap.
            1234 -> {
                if (resultCode == 999) {
                    val wallet = viewModel.wallet
                    // With 999 but no wallet in the view model, nothing is returned and the sheet
                    // stays open.
                    if (wallet != null) {
                        val resultIntent = Intent()
                        resultIntent.putExtra("linked_wallet", wallet)
                        activity?.apply {
                            setResult(Activity.RESULT_OK, resultIntent)
                            finish()
                        }
                    }
                } else {
                    handleBackTap()
                }
            }
        }
    }

    /**
     * Lets NoneEligibleAdapter get both click listeners from one object. The fragment builds this
     * object in onActivityCreated, bound to itself.
     */
    interface PaymentOptionListenerProvider {
        val paymentOptionListener: NoneEligiblePaymentOptionClickListener
        val expandablePaymentListener: ExpandedOptionListener
    }
}
