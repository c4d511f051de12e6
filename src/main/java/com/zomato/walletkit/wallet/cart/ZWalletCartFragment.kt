/*
 * Runs the wallet cart page: it reads an init model and a service type from its arguments, gets
 * its view model from a factory, and binds that model's LiveData streams to the views it looks up
 * in onViewCreated. Clicks, typed amounts and activity results go back to the view model, and
 * payment success or a finish signal closes the host activity. Screens started for a result come
 * from three places: the event bus subscription, which lasts from onCreate to onDestroy, the
 * startActivityForResult stream, and the payment options stream. All their results pass through
 * onActivityResult. In onViewCreated, the view lookups must come before the observers and the
 * progress holder, and loadPage runs last.
 */
package com.zomato.walletkit.wallet.cart

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.zomato.android.zcommons.anim.DineActionProgressHolder
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.Event
import com.zomato.commons.helpers.KeyboardPaddingHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.lifecycle.observeWithOwner
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZProgressBar
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type5.MultiLineTextSnippetType5
import com.zomato.ui.lib.organisms.snippets.snackbar.type3.SnackbarSnippetType3
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.walletkit.R
import com.zomato.ui.atomiclib.R as AtomicLibR
import com.zomato.walletkit.wallet.ZWalletActivity
import com.zomato.walletkit.wallet.utils.WalletEventKeyTwo
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentsOptionsActivityV5

/**
 * Build it through newInstance, because onViewCreated reads both values back from the arguments.
 * Without them, serviceType and initModel stay null.
 */
class ZWalletCartFragment : BaseFragment() {

    companion object {
        /**
         * A page for [initModel] and [serviceType], with the arguments that the page reads back.
         */
        fun newInstance(initModel: ZWalletActivity.InitModel, serviceType: String): ZWalletCartFragment =
            ZWalletCartFragment().apply {
                // These two keys must match the ones read in onViewCreated, or the values come
                // back null.
                arguments = Bundle().apply {
                    putSerializable("init_model", initModel)
                    putString("x-service-type", serviceType)
                }
            }
    }

    /**
     * The view fields below stay null until onViewCreated looks them up, so every access goes
     * through ?. and does nothing while no view exists.
     */
    var bottomContainer: LinearLayout? = null
    var payBillAnimContainer: View? = null
    var genericCartButton: GenericCartButton? = null
    var refreshProgressContainer: LinearLayout? = null
    var overlay: BaseNitroOverlay<NitroOverlayData>? = null
    var paymentFailureContainer: FrameLayout? = null
    var processingPaymentText: ZTextView? = null
    var refreshProgressBar: ProgressBar? = null
    var noCvvFlowContainer: FrameLayout? = null
    var bottomButton: ZButton? = null
    var toolbarArrowBack: ZIconFontTextView? = null
    var headerTitle: ZTextView? = null
    var headerButton: ZButton? = null
    var paymentSuccessView: View? = null
    var snackbar: SnackbarSnippetType3? = null
    var bgShadowView: View? = null
    var pageContainer: LinearLayout? = null
    var centerImage: ZRoundedImageView? = null
    var centerTitle: ZTextView? = null
    var bottomViewContainer: FrameLayout? = null
    var cartButtonContainer: FrameLayout? = null
    var parentLayout: ConstraintLayout? = null
    var headerContainer: LinearLayout? = null
    var infoContainer: LinearLayout? = null
    var infoContainerTitle: StaticTextView? = null
    var infoContainerMultiline: MultiLineTextSnippetType5? = null
    var cartInputView: ZWalletCartInputView? = null
    /**
     * This is cleared in onDestroyView, onDetach and resetHandler. The first and last also drop
     * its queued callbacks.
     */
    var handler: Handler? = null

    /**
     * The view model is scoped to the fragment, not to its view, so the same instance outlives a
     * view rebuild and gets fresh observers each time.
     */
    var viewModel: ZWalletBaseCartVM? = null

    var serviceType: String? = null
    var initModel: ZWalletActivity.InitModel? = null

    var cartListener: KeyboardVisibilityListener? = null
    var pendingFlag: Boolean = false

    /**
     * The payment success handler is built on the first paymentSuccessfulLD value and kept for the
     * rest of the fragment's life. It is given finishActivity so that it can close the page.
     */
    val lazyValue = lazy {
        ZWalletPaymentSuccessHandler(::finishActivity)
    }

    /**
     * The pay progress holder over payBillAnimContainer, built on first use, so the views must be
     * looked up by then.
     */
    var progressHolderLazy: Lazy<Any?> = lazy(CartFragmentAction(this, 0))

    /**
     * Bus data that is not a CartEvents casts to null and is ignored. Of the cart events, only
     * LoadViewForResult is acted on. It starts the screen from this fragment, so the result
     * returns through onActivityResult.
     */
    val eventListener = Observer<Event> { event ->
        val cartEvent = event.data as? CartEvents
        if (cartEvent is LoadViewForResult) {
            startActivityForResult(cartEvent.connectPaymentsRedirectionData, cartEvent.requestCode)
        }
    }

    /**
     * Does nothing unless the fragment is added and its activity is neither finishing nor
     * destroyed. With true it sets RESULT_OK before finishing. With false it finishes without
     * calling setResult.
     */
    fun finishActivity(shouldSuccessResult: Boolean) {
        this?.takeIf {
            it.isAdded
        }?.activity?.takeIf {
            !it.isFinishing && !it.isDestroyed
        }?.let {
            if (shouldSuccessResult) {
                it.setResult(Activity.RESULT_OK)
            }
            it.finish()
        }
    }

    /**
     * Every result, whatever started it, is handed to the view model with its request code. The
     * view model decides what to do with it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        viewModel?.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The subscription spans the fragment's whole life and not just its view's, so a
        // LoadViewForResult can arrive between view rebuilds. It is removed in onDestroy.
        EventBus.subscribe(WalletEventKeyTwo, eventListener)

        // Colours the host activity's window, which this fragment shares with the rest of the
        // activity.
        activity?.window?.statusBarColor =
            ViewUtils2.getColorFromToken(context, ColorToken.COLOR_BACKGROUND_PRIMARY)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_zwallet_cart, container, false)
    }

    override fun onDestroy() {
        // This runs before super.onDestroy. hideKeyboard checks for itself whether the fragment
        // and activity are still usable.
        hideKeyboard()
        super.onDestroy()
        EventBus.unsubscribe(WalletEventKeyTwo, eventListener)
    }

    /**
     * Uses the same guards as finishActivity, so calls made while detached or closing are ignored.
     * Several streams call it before the page moves on.
     */
    fun hideKeyboard() {
        this?.takeIf {
            it.isAdded
        }?.activity?.takeIf {
            !it.isFinishing && !it.isDestroyed
        }?.let {
            KeyboardPaddingHelper.hideKeyboardForActivity(it)
        }
    }

    override fun onDestroyView() {
        // Drops queued tasks so none of them touch views after they are gone. Clearing the
        // keyboard listener detaches it from this view. The listener object itself stays in
        // cartListener.
        handler?.removeCallbacksAndMessages(null)
        handler = null
        setKeyboardListener(null)
        super.onDestroyView()
    }

    /**
     * Clears the handler again after detach, without removing its callbacks.
     */
    override fun onDetach() {
        super.onDetach()
        handler = null
    }

    /** Drops every task still queued on [handler], and the handler itself. */
    fun resetHandler() {
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }

    /**
     * Enlarges the payment part of the cart button by 5% on each axis and pads it with the sushi
     * spacing values. It also sets text view type 14 on the action label. It runs after the
     * lookups, because before them genericCartButton is null.
     */
    private fun scaleAndPaddingForPaymentMethodButton() {
        genericCartButton?.apply {
            genericCartButton?.findViewById<View?>(R.id.cl_cart_payment)?.let { button ->
                button.scaleX = 1.05f
                button.scaleY = 1.05f
                val paddingVertical = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
                val paddingHorizontal = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                button.setPadding(paddingHorizontal, paddingVertical, paddingVertical, paddingVertical)
            }
        }
        genericCartButton?.findViewById<ZTextView?>(R.id.tv_action_text)?.setTextViewType(14)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every lookup must happen before the observers below and the progress holder run, since
        // both read these fields.
        bottomContainer = view.findViewById(R.id.bottom_container)
        payBillAnimContainer = view.findViewById(R.id.payBillAnimContainer)
        genericCartButton = view.findViewById(R.id.genericCartButton)
        refreshProgressContainer = view.findViewById(R.id.refreshProgressContainer)
        overlay = view.findViewById(R.id.overlay)
        paymentFailureContainer = view.findViewById(R.id.pg_failure)
        processingPaymentText = view.findViewById(R.id.processingPaymentText)
        refreshProgressBar = view.findViewById(R.id.refresh_progress_bar)
        noCvvFlowContainer = view.findViewById(R.id.no_cvv_flow_container)
        bottomButton = view.findViewById(R.id.bottom_button)
        toolbarArrowBack = view.findViewById(R.id.toolbar_arrow_back)
        headerTitle = view.findViewById(R.id.header_title)
        headerButton = view.findViewById(R.id.header_button)
        paymentSuccessView = view.findViewById(R.id.payment_success)
        snackbar = view.findViewById(R.id.snackbar)
        bgShadowView = view.findViewById(R.id.bg_shadow)
        pageContainer = view.findViewById(R.id.page_container)
        centerImage = view.findViewById(R.id.center_image)
        centerTitle = view.findViewById(R.id.center_title)
        bottomViewContainer = view.findViewById(R.id.bottom_view_container)
        cartButtonContainer = view.findViewById(R.id.cart_button_container)
        parentLayout = view.findViewById(R.id.parent_layout)
        headerContainer = view.findViewById(R.id.header_container)
        cartInputView = view.findViewById(R.id.cart_input_view)
        infoContainer = view.findViewById(R.id.info_container)
        infoContainerTitle = view.findViewById(R.id.info_container_title)
        infoContainerMultiline = view.findViewById(R.id.info_container_multiline)

        // Arguments are read again on each view creation, so they get set again after a rebuild.
        serviceType = this.arguments?.getString("x-service-type")
        initModel = (this.arguments?.getSerializable("init_model") as? ZWalletActivity.InitModel)
        // ViewModelProvider returns the same ZWalletBaseCartVMImpl for this fragment across
        // rebuilds. The factory is created only when none exists yet.
        viewModel = ViewModelProvider(this, CartViewModelFactory(this)).get(ZWalletBaseCartVMImpl::class.java)
        // The amount entry reports typed amounts, pills and its checkbox to the view model.
        cartInputView?.setInteraction(viewModel)
        // A new view needs a holder built over its own payBillAnimContainer.
        progressHolderLazy = lazy(CartFragmentAction(this, 0))

        // Each observer is tied to viewLifecycleOwner, so it is dropped with the view and
        // registered again on the next onViewCreated, with no duplicates.
        viewModel?.apply {
            nitroOverlayLD.observeWithOwner(viewLifecycleOwner) {
                overlay?.setItem(it)
            }
            // The cart button's container shows the button bound with each non-null value.
            cartButtonDataLD.observeWithOwner(viewLifecycleOwner, CartLiveDataObserver(this@ZWalletCartFragment, null, 0))
            hideKeyboard.observeWithOwner(viewLifecycleOwner) { hideKeyboard() }
            // The first value here builds lazyValue, and every value is passed to its
            // onPaymentSuccessful.
            paymentSuccessfulLD.observeWithOwner(viewLifecycleOwner) {
                lazyValue.value.onPaymentSuccessful(it)
            }
            openCardNoCvvFlow.observeWithOwner(
                viewLifecycleOwner
            ) {
                // The no-CVV container is only toggled here: open shows it and close hides it,
                // whatever value either stream carries.
                noCvvFlowContainer?.visibility = View.VISIBLE
            }
            closeCardNoCvvFlow.observeWithOwner(
                viewLifecycleOwner
            ) {
                noCvvFlowContainer?.visibility = View.GONE
            }
            paymentFailureLD.observeWithOwner(
                viewLifecycleOwner
            ) {
                // Failure and in-progress mirror each other. A failure shows the failure container
                // and hides the processing text and bar. A payment in progress does the reverse.
                paymentFailureContainer?.visibility = View.VISIBLE
                processingPaymentText?.visibility = View.GONE
                refreshProgressBar?.visibility = View.GONE
            }
            startActivityForResult.observeWithOwner(
                viewLifecycleOwner
            ) {
                // The pair carries the intent to start and its request code.
                it?.let { (intent, requestCode) -> startActivityForResult(intent, requestCode) }
            }
            paymentInProgressLD.observeWithOwner(
                viewLifecycleOwner
            ) {
                processingPaymentText?.visibility = View.VISIBLE
                refreshProgressBar?.visibility = View.VISIBLE
                paymentFailureContainer?.visibility = View.GONE
            }
            showToastLD.observeWithOwner(
                viewLifecycleOwner
            ) {
                // Null values are skipped. Any other value is shown through its toString.
                if (it != null) {
                    Toast.makeText(context, it.toString(), Toast.LENGTH_SHORT).show()
                }
            }
            // Shows the processing text and bar first, then hands the data to the holder. The
            // holder's lazy value must be a DineActionProgressHolder, or the cast below throws.
            startPlaceOrderProgress.observeWithOwner(
                viewLifecycleOwner
            ) {
                processingPaymentText?.visibility = View.VISIBLE
                refreshProgressBar?.visibility = View.VISIBLE
                // The holder fills the progress and, at its end, runs the data's callback that pays.
                it?.let { data -> (progressHolderLazy.value as DineActionProgressHolder).bind(data) }
            }
            resolveActionItemData.observeWithOwner(
                viewLifecycleOwner
            ) {
                hideKeyboard()
            }
            bottomButtonLD.observeWithOwner(
                viewLifecycleOwner
            ) {
                // A null value hides the button. A non-null value binds the data and sets a new
                // click listener built from that value.
                bottomButton?.visibility = if (it != null) View.VISIBLE else View.GONE
                it?.let { data ->
                    bottomButton?.setButtonData(data, AtomicLibR.dimen.dimen_0)
                    bottomButton?.setOnClickListener(CartClickListener(this@ZWalletCartFragment, data))
                }
            }
            snackbarDataLD.observeWithOwner(
                viewLifecycleOwner
            ) {
                // Only the visibility follows the data here. The snackbar's content is not bound
                // in this observer.
                snackbar?.visibility = if (it != null) View.VISIBLE else View.GONE
            }
            headerDataLD.observeWithOwner(
                viewLifecycleOwner
            ) {
                // A null header hides the container, and the title is set from a null text.
                headerContainer?.visibility = if (it != null) View.VISIBLE else View.GONE
                ViewUtils2.setTextData(headerTitle, ZTextData.create(35, it?.title))
            }
            showRefreshProgressContainerLD.observeWithOwner(
                viewLifecycleOwner
            ) {
                // This only ever shows the container. No observer here hides it again, and while
                // it is visible it takes every touch.
                refreshProgressContainer?.visibility = View.VISIBLE
            }
            finishPageLD.observeWithOwner(
                viewLifecycleOwner
            ) {
                // Finishing from here always reports RESULT_OK to the caller.
                finishActivity(true)
            }
            triggerDeeplinkLD.observeWithOwner(viewLifecycleOwner) {
                hideKeyboard()
            }
            centerViewDataLD.observeWithOwner(viewLifecycleOwner) {
                // A null value hides the title and clears the input view with null.
                centerTitle?.visibility = if (it != null) View.VISIBLE else View.GONE
                ViewUtils2.setTextData(centerTitle, ZTextData.create(35, it?.titleData))
                // The amount entry shows the page's text field, pills and containers.
                cartInputView?.setData(it?.let { center ->
                    ZWalletCartInputData(center.textFieldData, center.pillsContainerData, center.bottomContainerData,
                        center.checkboxContainerData, center.shouldNotUpdateInputFieldText)
                })
            }
            pageBgColorLD.observeWithOwner(viewLifecycleOwner) {
                // If the data gives no colour, the background is left as it was.
                ViewUtils2.getColorFromData(context, it)?.let { color -> parentLayout?.setBackgroundColor(color) }
            }
            disableBottomButtonLD.observeWithOwner(viewLifecycleOwner) {
                // Only an explicit true disables the button. For example, false or null both leave
                // it enabled.
                bottomButton?.isEnabled = it != true
            }
            openSelectPaymentsPage.observeWithOwner(viewLifecycleOwner) {
                // The keyboard is hidden before the payment options screen opens.
                hideKeyboard()
                // The payment options page; its choice comes back through onActivityResult.
                it?.let { (requestCode, extras) ->
                    startActivityForResult(Intent(requireContext(), PaymentsOptionsActivityV5::class.java).apply { extras?.let { putExtras(it) } }, requestCode)
                }
            }
            showAlert.observeWithOwner(viewLifecycleOwner) {
                hideKeyboard()
            }
            infoContainerLD.observeWithOwner(viewLifecycleOwner) {
                // Only the container's visibility follows the data. The title and multiline views
                // inside it are not bound here.
                infoContainer?.visibility = if (it != null) View.VISIBLE else View.GONE
            }
            // Hides the info container for any value, including null.
            removeInfoContainerLD.observe(viewLifecycleOwner) {
                infoContainer?.visibility = View.GONE
            }
        }

        // Runs after the lookups, so the cart button is found when it exists in the layout.
        scaleAndPaddingForPaymentMethodButton()

        genericCartButton?.setListener(CartButtonListener(this))
        // Gives the progress bar inside the pay container a rounded grey_200 fill and stroke.
        payBillAnimContainer?.findViewById<ZProgressBar?>(R.id.dineActionProgressBar)?.apply {
            ViewUtils2.setRoundedBackgroundWithStroke(
                this,
                resources.getColor(R.color.sushi_grey_200),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_alone),
                resources.getColor(R.color.sushi_grey_200),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                null,
                96
            )
        }

        // Consume touches while the refresh container is shown
        refreshProgressContainer?.setOnTouchListener { _, _ -> true }
        // The listener is created once per fragment instance; onDestroyView detaches it with
        // setKeyboardListener(null) but keeps the field, so it is registered again on each view.
        if (cartListener == null) {
            cartListener = KeyboardVisibilityListener(this)
        }
        setKeyboardListener(cartListener)

        // Called after every observer and listener is in place, so whatever the page load posts
        // lands on bound views.
        viewModel?.loadPage()
    }
}
