/*
 * Shows a bottom sheet where the user adds a tip and pays for it against an order. On entry the
 * sheet lists tip snippets from the view model and then drives a checkout button through payment
 * states. The sheet reads and dispatches payment state through the store returned by
 * getDefaultPreferencesManager, and results are matched to this sheet by pageId. Three store
 * subscriptions feed shared fields: paymentData holds the chosen instrument, isCheckoutEnabled
 * gates the checkout path, and retryPending is set while a retry instrument is being chosen. View
 * model LiveData events trigger loading, toasts, dismissal and the payment flow itself.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.FragmentOperationActionData
import com.calvizo.calvizoCommonsKit.base.action.interfaces.ActionHandler2 as ActionHandler
import com.calvizo.calvizoCommonsKit.base.gms.SnippetHeightHelper
import com.calvizo.calvizoCommonsKit.base.interaction.constants.CalvizoInteractionSources
import com.calvizo.calvizoCommonsKit.base.rv.BaseRvAdapterHost
import com.calvizo.calvizoCommonsKit.base.rv.CalvizoSnippetRegistry
import com.calvizo.calvizoCommonsKit.base.rv.interfaces.RvAdapterHost
import com.calvizo.calvizoCommonsKit.base.ui.bottomsheet.ViewBindingBottomSheetFragment
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.ui.customviews.GenericCartButton
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.LoadingErrorState
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.utils.helpers.ContextHelper
import com.calvizo.calvizoCommonsKit.utils.extensions.FragmentExtensions
import com.calvizo.calvizoCommonsKit.utils.extensions.FragmentStackMethod
import com.calvizo.calvizoCommonsKit.utils.extensions.setBottomPadding
import com.calvizo.calvizoCommonsKit.utils.extensions.setVisible
import com.calvizo.calvizoCommonsKit.utils.extensions.setupBottomSheetLayout
import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager
import com.calvizo.calvizoCommonsKit.utils.intenthandler.IntentLauncher
import com.calvizo.calvizoCommonsKit.utils.intenthandler.IntentHandlerProvider
import com.calvizo.calvizoCommonsKit.utils.intenthandler.IntentRequestCode
import com.calvizo.calvizoCommonsKit.utils.intenthandler.IntentResultHandlerData
import com.calvizo.calvizoCommonsKit.utils.crystal.UniversalRvUpdater
import com.calvizo.commonWidgetizedUiKit.ui.view.interfaces.PageIdProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.daldelia.blinkitanalytics.screen.ScreenEventName
import com.daldelia.blinkitanalytics.screen.ScreenType
import com.daldelia.blinkitanalytics.screen.ScreenVisitTrackMode
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.base.cart.CartDataProvider
import com.daldelia.quickdelivery.common.payments.PaymentFlowDispatcher
import com.daldelia.quickdelivery.common.payments.PaymentLauncher
import com.daldelia.quickdelivery.common.payments.PaymentResultHandler2
import com.daldelia.quickdelivery.databinding.QdBottomSheetTipsCartBinding
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.TipSheetDismisser
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips.data.TipsCartInitModel
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips.viewModel.TipsCartVMImpl
import com.daldelia.quickdelivery.service.store.payment.actionHandler.PageLevelPaymentActionHandler
import com.daldelia.quickdelivery.service.store.payment.actions.PageLevelPaymentFlowActions
import com.daldelia.quickdelivery.service.store.payment.selectors.getOrderId
import com.daldelia.quickdelivery.service.store.payment.selectors.getActionState as getPaymentActionState
import com.daldelia.quickdelivery.service.store.payment.selectors.getSdkState as getPaymentSdkState
import com.daldelia.quickdelivery.service.store.promotion.selectors.selectPromotionData
import com.daldelia.quickdelivery.service.store.promotion.selectors.getShowLoader
import com.daldelia.quickdelivery.ui.base.payments.utils.OnlinePaymentsType
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentActionState
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentRequestUtils
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentSdkState
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentTransactionData
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentsData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.calvizo.calvizoCommonsKit.ui.customviews.adapter.CalvizoUniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import payments.zomato.paymentkit.basePaymentHelper.PaymentMethodMapper
import payments.zomato.paymentkit.models.PaymentInstrument
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.UUID

class TipsCartBottomSheet :
    ViewBindingBottomSheetFragment<QdBottomSheetTipsCartBinding>(),
    PaymentLauncher,
    IntentHandlerProvider,
    ActionHandler,
    PageIdProvider {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> QdBottomSheetTipsCartBinding
        get() = QdBottomSheetTipsCartBinding::inflate

    override fun getTheme(): Int = R.style.QDCustomBottomSheetDialogTheme

    /**
     * Every payment launch and select-payment call from this sheet is forwarded to this shared
     * dispatcher.
     */
    private val paymentsDelegate = PaymentFlowDispatcher

    var tipSheetDismisser: TipSheetDismisser? = null

    var initModel: TipsCartInitModel? = null
    var orderId: String = ""
    var tipAmount: Int = 0
    /**
     * Tri-state gate. null means no instrument outcome has arrived yet, so
     * setCheckoutSectionVisible keeps showing the shimmer. false means the button asks the user to
     * pick a payment option, and true means checkout can pay directly with the stored instrument.
     */
    private var isCheckoutEnabled: Boolean? = null
    /**
     * Set from the instrument subscription in setupViews. It is null when no usable instrument
     * exists, and showCheckoutAmount then falls back to showSelectPaymentState.
     */
    private var paymentData: GenericCartButton.GenericPaymentData? = null
    /**
     * Set once the cart button has played its slide-in animation, so later calls to
     * showCheckoutAmount do not replay it on this instance.
     */
    private var isAnimationShown = false

    /**
     * A random per-instance number attached to dispatched actions and result handlers. It keeps
     * payment results for this sheet apart from those of other pages.
     */
    override val pageId: Int = UUID.randomUUID().toString().hashCode()

    /**
     * Set to true while a retry instrument is being chosen. When the next instrument value arrives
     * from the store, startPaymentFlow runs again on its own.
     */
    private var retryPending = false

    override val screenType: ScreenType get() {
        return ScreenType.CouponsScreen
    }

    override val screenEventName: String get() {
        return ScreenEventName.TipsBottomSheet.event
    }

    override val customScreenProperties: HashMap<String, Any>?
        get() = null

    override val screenVisitMode: ScreenVisitTrackMode get() {
        return ScreenVisitTrackMode.AUTO
    }

    /**
     * Built on first use with renderers that report clicks through snippetInteractionProvider.
     * Both baseRvView and setupViews share this single instance.
     */
    val adapterLazy: Lazy<CalvizoUniversalAdapter> =
        lazy {
            CalvizoUniversalAdapter(
                CalvizoSnippetRegistry.createRenderersWithExtras(
                    snippetInteractionProvider,
                    null,
                ),
            )
        }
    /**
     * This reads binding when first evaluated, so it must not be touched before the view exists.
     * setupViews calls it first.
     */
    val baseRvView: Lazy<RvAdapterHost> =
        lazy {
            BaseRvAdapterHost(
                includeItemClickListener = true,
                recyclerView = binding.tipsCartRv,
                adapter = adapterLazy.value,
                spacingConfigProvider = this::getSpacingConfigProvider,
            )
        }
    /**
     * The view model is created on first access from the task's result. If that result is not a
     * TipsCartVMImpl, the cast throws ClassCastException.
     */
    private val viewModelLazy: Lazy<TipsCartVMImpl> =
        lazy {
            TipsCartSheetTask(this, 3).invoke() as TipsCartVMImpl
        }
    /**
     * Starts at (0, 0). setPeekHeight fills it with the real display size on its first call and
     * reuses that size afterwards.
     */
    private val screenSize = Point()

    /**
     * This is assigned in onAttach, which the fragment lifecycle runs before onCreate. That
     * ordering lets onCreate call restoreRequestKey on it without hitting an uninitialised
     * lateinit.
     */
    @get:JvmName("intentHandlerForResultValue")
    lateinit var intentHandlerForResult: IntentLauncher

    override fun getIntentHandlerForResult(): IntentLauncher = intentHandlerForResult

    val viewModel by viewModelLazy

    val snippetInteractionProvider = object : CalvizoSnippetInteractionProvider(
        CalvizoInteractionSources.TIP_BOTTOM_SHEET,
    ) {}

    override val baseViewModel: BaseViewModel
        get() = viewModel


    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Activity results are routed to PaymentResultHandler2, which is tied to this sheet's
        // pageId. Weak references stop the handler from keeping the activity or fragment alive.
        intentHandlerForResult = IntentLauncher(
            screenIdentifier = "DEFAULT_ACTIVITY_INTENT_HANDLER",
            registry = activity?.activityResultRegistry,
            lifecycle = lifecycle,
            resultHandlers = listOf(
                PaymentResultHandler2(WeakReference(requireActivity()), WeakReference(this), pageId),
            ),
        )

        // Payment actions from the store are handled on a page level for this sheet only while an
        // activity is attached.
        activity?.let {
            getDefaultPreferencesManager().bindActionHandler(
                this,
                PageLevelPaymentActionHandler(
                    WeakReference(it),
                    WeakReference(this),
                    pageId,
                ),
            )
        }
    }

    override fun setupViews() {
        // setup runs before the lines below assign the adapter and layout manager directly on the
        // same RecyclerView.
        baseRvView.value.setup()

        initModel = arguments?.getSerializable("extra_data") as? TipsCartInitModel
        // orderId and tipAmount are read once from the launch arguments here. Every dispatch,
        // selector and payment call below uses them.
        orderId = initModel?.orderId.toString()
        tipAmount = initModel?.tipAmount?.toInt() ?: 0

        dialog?.setCanceledOnTouchOutside(true)
        dialog.setupBottomSheetLayout(
            binding.dataContainer,
            binding.crossButtonContainer,
            binding.crossButton,
        ) { dismiss() }
        binding.tipsCartRv.itemAnimator = TipsItemAnimator()
        binding.tipsCartRv.adapter = adapterLazy.value
        binding.tipsCartRv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        val layoutAnimation = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down)
        binding.tipsCartRv.layoutAnimation = layoutAnimation

        // The session value is read once here, so this subscription keeps using it even if the
        // LiveData changes later.
        val serviceType = QuickDeliveryLib.quickDeliverySDKCallback.getSessionIdLiveData().value
        // launchWhenStarted pauses collection while the view lifecycle is below STARTED.
        // collectLatest cancels any unfinished handler block when a newer state arrives.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // subscribe maps the whole store state through the selector, and the second element of
            // the returned pair is the flow collected here.
            getDefaultPreferencesManager()
                .subscribe(this@TipsCartBottomSheet) { state -> getPaymentSdkState(serviceType, state) }
                .second
                .collectLatest { state ->
                    if (state == PaymentSdkState.FAILED) {
                        // When the payment SDK reports FAILED, the button drops back to the
                        // select-payment prompt.
                        showSelectPaymentState()
                    }
                }
        }

        // The lambda captures a local copy of orderId, so the selector always uses the value from
        // setup time.
        val txnOrderId = orderId
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            getDefaultPreferencesManager()
                .subscribe(this@TipsCartBottomSheet) { state -> getPaymentActionState(txnOrderId, state) }
                .second
                .collectLatest { actionState ->
                    when (actionState) {
                        // Action states come from the store for this order. Starting a fresh
                        // selection or transaction clears any pending retry.
                        PaymentActionState.SELECTING_INSTRUMENT -> {
                            retryPending = false
                        }
                        PaymentActionState.INITIATED_TRANSACTION -> {
                            retryPending = false
                            // The loader is shown through the view model LiveData, whose observer
                            // below calls setLoaderVisible.
                            viewModel.showLoaderScreen.value = true
                        }
                        PaymentActionState.TRANSACTION_ABORTED, PaymentActionState.TRANSACTION_FAILED -> {
                            setLoaderVisible(false)
                        }
                        PaymentActionState.TRANSACTION_SUCCESSFUL -> {
                            val state = getDefaultPreferencesManager().state
                            // The order id comes from the current store state rather than the
                            // captured one. A null result is passed on as an empty string.
                            val orderId = getOrderId(txnOrderId, state)
                            viewModel.onPaymentCompletion(orderId.orEmpty())
                            setLoaderVisible(false)
                        }
                        PaymentActionState.SELECTING_RETRY_INSTRUMENT -> {
                            // No flow starts here. The instrument subscription below calls
                            // startPaymentFlow when the retry instrument arrives.
                            retryPending = true
                        }
                        PaymentActionState.RETRY_INSTRUMENT_ABORTED -> {
                            retryPending = false
                            setLoaderVisible(false)
                        }
                        PaymentActionState.DEFAULT_INSTRUMENT_FETCHED -> {
                            // A fetched default instrument makes the button show the tip amount,
                            // provided paymentData has already been filled by the instrument
                            // subscription.
                            showCheckoutAmount()
                        }
                        PaymentActionState.DEFAULT_INSTRUMENT_FETCH_FAILED -> {
                            paymentData = null
                            // paymentData is cleared so that a later showCheckoutAmount also falls
                            // back to the select-payment state.
                            showSelectPaymentState()
                        }
                        else -> {
                        }
                    }
                }
        }

        val instrumentOrderId = orderId
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            getDefaultPreferencesManager()
                .subscribe(this@TipsCartBottomSheet) { state -> selectPromotionData(instrumentOrderId, state) }
                .second
                .collectLatest { instrument ->
                    val paymentData = PaymentMethodMapper.toPaymentMethodData(instrument)
                    val paymentData2 = GenericCartButton.GenericPaymentData(
                        imageUrl = paymentData.imageUrl,
                        title = ResourceUtils.getString(R.string.qd_pay_using_text),
                        subtitle1 = paymentData.subtitle1,
                        subtitle2 = paymentData.subtitle2,
                        rightSubtitle = paymentData.rightSubtitle2,
                        textColor = paymentData.rightSubtitle2Color,
                    )
                    // An instrument whose status equals "0", or a null instrument, leaves
                    // paymentData null.
                    this@TipsCartBottomSheet.paymentData = if (instrument?.status == "0") null else paymentData2
                    // This resumes a retry started by SELECTING_RETRY_INSTRUMENT once its
                    // instrument is known.
                    if (retryPending) startPaymentFlow()
                }
        }

        // A null value matches neither branch, so the keyboard is left as it is.
        viewModel.showKeyboardLd.observe(viewLifecycleOwner, { showKeyboard ->
            when (showKeyboard) {
                false -> {
                    ContextHelper.hideKeyboard(activity)
                }
                true -> {
                    ShowKeyboardRunnable(binding.tipsCartRv).run()
                }
                else -> {
                }
            }
        })

        // LOADING shows the loader and the shimmer. NONE hides the loader, but the button still
        // shows only once isCheckoutEnabled has been set. Other states only update the overlay.
        viewModel.loadingErrorOverlayDataType.observe(viewLifecycleOwner, { overlayData ->
            binding.loadingErrorOverlay.setData(overlayData)
            when (overlayData?.state) {
                LoadingErrorState.LOADING -> {
                    binding.loaderContainer.setVisible(true)
                    setCheckoutSectionVisible(false)
                }
                LoadingErrorState.NONE -> {
                    binding.loaderContainer.setVisible(false)
                    setCheckoutSectionVisible(true)
                }
                else -> {
                }
            }
        })

        viewModel.rvItemsLD.observe(viewLifecycleOwner, { items ->
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.universalListUpdateFlow.emit(UniversalRvUpdater(items))
            }
        })

        viewModel.showToastLD.observe(viewLifecycleOwner, { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        })

        // Changing the tip amount triggers the payment flow again through the same checkout path.
        viewModel.amountUpdateEvent.observe(viewLifecycleOwner, {
            startPaymentFlow()
        })
        viewModel.showLoaderScreen.observe(viewLifecycleOwner, { showLoaderScreen ->
            setLoaderVisible(showLoaderScreen)
        })

        // Any order status emission closes the sheet, whatever its value.
        viewModel.orderStatusLd.observe(viewLifecycleOwner, {
            dismiss()
        })

        viewModel.lastOrderStatusResponse.observe(viewLifecycleOwner, {
            setLoaderVisible(false)
        })

        viewModel.saveTipChecked.observe(viewLifecycleOwner, {
            showCheckoutAmount()
        })

        // This asks the store for the default instrument for this order and pageId. The outcome
        // comes back as DEFAULT_INSTRUMENT_FETCHED or DEFAULT_INSTRUMENT_FETCH_FAILED in the
        // action-state subscription above.
        viewModel.fetchPaymentInstrument.observe(viewLifecycleOwner, {
            getDefaultPreferencesManager()
                .dispatch(
                    PageLevelPaymentFlowActions.FetchDefaultInstrumentAction(
                        PaymentsData(
                            creditsUsed = "",
                            additionalParams = viewModel.tipsCartModel.paymentParams,
                            payableAmount = tipAmount.toFloat(),
                            identifier = orderId,
                            serviceType = QuickDeliveryLib.quickDeliverySDKCallback.getSessionIdLiveData().value,
                            onlinePaymentsType = OnlinePaymentsType.NON_COD,
                        ),
                        pageId,
                    ),
                )
        })

        // The sheet opens collapsed at 60% of the real screen height before the cart starts
        // loading.
        setPeekHeight(.6f)

        viewModel.loadCart()
        binding.genericCartButton.apply {
            setCheckoutBackgroundColor(ThemeUtils.getThemeColorFromContext(context, R.attr.themeColor500))
            listener = object : GenericCartButton.CartListener {
                override fun onPaymentClicked() {
                    // Tapping the payment row always opens payment selection, even when an
                    // instrument is already stored.
                    initiatePayment(
                        pageIdProvider = pageId,
                        identifier = orderId,
                        amount = tipAmount.toFloat(),
                        onlinePaymentsType = OnlinePaymentsType.NON_COD,
                        serviceType = QuickDeliveryLib.quickDeliverySDKCallback.getSessionIdLiveData().value,
                        creditsUsed = "",
                        appParams = viewModel.tipsCartModel.paymentParams,
                    )
                }

                override fun onDisabledCheckoutClicked() {}

                // Checkout goes through startPaymentFlow. That call either pays with the stored
                // instrument or opens payment selection.
                override fun onCheckoutClicked() {
                    startPaymentFlow()
                }
            }
        }
    }

    /**
     * The button is shown only when visibility is requested and an instrument outcome has arrived.
     * Otherwise the shimmer placeholder takes its place. For example, a NONE overlay state before
     * any instrument result still shows the shimmer.
     */
    private fun setCheckoutSectionVisible(isVisible: Boolean) {
        if (isVisible && isCheckoutEnabled != null) {
            binding.cartButtonShimmer.root.visibility = View.GONE
            binding.cartButtonContainer.visibility = View.VISIBLE
        } else {
            binding.cartButtonShimmer.root.visibility = View.VISIBLE
            binding.cartButtonContainer.visibility = View.GONE
        }
    }

    /**
     * This marks checkout as disabled, so startPaymentFlow opens payment selection. It then forces
     * the button visible with only a centred action text and the payment row hidden.
     */
    private fun showSelectPaymentState() {
        isCheckoutEnabled = false
        binding.genericCartButton.setCheckoutSection(
            GenericCartButton.GenericCheckoutData(
                actionText = ResourceUtils.getString(R.string.qd_select_payment_option_text),
            ),
        )
        binding.cartButtonContainer.visibility = View.VISIBLE
        binding.cartButtonShimmer.root.visibility = View.GONE
        binding.genericCartButton.viewHolder.cartPayment.setVisible(false)
        binding.genericCartButton.setCheckoutActionTextAlignment(Gravity.CENTER)
    }

    /**
     * A stored instrument is used only when isCheckoutEnabled is exactly true. Otherwise payment
     * selection opens. For example, after DEFAULT_INSTRUMENT_FETCH_FAILED the gate is false, so
     * checkout opens selection even if CartDataProvider still holds an instrument.
     */
    private fun startPaymentFlow() {
        val paymentSource = CartDataProvider.getPaymentInstrument(orderId).takeIf {
            isCheckoutEnabled == true
        }
        // A missing loader flag for this order counts as false.
        val showLoader: Boolean = getDefaultPreferencesManager().state.getShowLoader(orderId) ?: false

        if (paymentSource != null) {
            setLoaderVisible(true)
            // The tip preference is updated before the transaction hash is requested, so it is
            // saved even if the payment fails afterwards.
            viewModel.updateTipPreference()
            val defaultInstrument = CartDataProvider.getPaymentInstrument(orderId)
            // The in-progress screen shows the tip amount and the stored instrument's image, or an
            // empty URL when there is none.
            val progressData = PaymentRequestUtils.createPaymentsInProgressData(
                title = ResourceUtils.getStringWithInteger(R.string.paying_amount, tipAmount),
                subtitle = ResourceUtils.getString(R.string.pay_tip_subtitle),
                imageUrl = defaultInstrument?.imageURL.orEmpty(),
            )
            val paymentTransactionData = PaymentTransactionData(
                showLoader = showLoader,
                paymentsInProgressData = progressData,
                creditsUsed = "",
                instrument = paymentSource,
                identifier = orderId,
                payableAmount = tipAmount.toFloat(),
                serviceType = QuickDeliveryLib.quickDeliverySDKCallback.getSessionIdLiveData().value,
                additionalParams = viewModel.tipsCartModel.paymentParams,
            )
            // This requests a transaction hash for this pageId. Progress then comes back through
            // the action-state subscription, starting with INITIATED_TRANSACTION.
            getDefaultPreferencesManager().dispatch(
                PageLevelPaymentFlowActions.GetGenericPaymentTxnHash(paymentTransactionData, pageId),
            )
        } else {
            initiatePayment(
                pageIdProvider = pageId,
                identifier = orderId,
                amount = tipAmount.toFloat(),
                onlinePaymentsType = OnlinePaymentsType.NON_COD,
                serviceType = QuickDeliveryLib.quickDeliverySDKCallback.getSessionIdLiveData().value,
                creditsUsed = "",
                appParams = viewModel.tipsCartModel.paymentParams,
            )
        }
    }

    /**
     * heightPercent is a fraction of the real display height. For example, with a 2400 px display
     * and 0.6, the peek is 1440 px and the data container becomes 1440 minus the qd_margin_56
     * offset. The display is measured only while both dimensions are still non-positive.
     */
    fun setPeekHeight(heightPercent: Float) {
        if (screenSize.x <= 0 && screenSize.y <= 0) {
            (activity?.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealSize(
                screenSize,
            )
        }
        val bottomSheetDialog = dialog
        // Peek settings apply only when the dialog is a BottomSheetDialog, but the container
        // height is set either way.
        if (bottomSheetDialog is BottomSheetDialog) {
            bottomSheetDialog.behavior.apply {
                isFitToContents = true
                peekHeight = (screenSize.y * heightPercent).toInt()
                state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
        val newHeight = (screenSize.y * heightPercent).toInt()
        SnippetHeightHelper.setHeight(
            height = newHeight - ResourceUtils.getDimensionPixelOffset(R.dimen.qd_margin_56),
            view = binding.dataContainer,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This restores the key of any request that was in flight before the process or fragment
        // was recreated.
        intentHandlerForResult.restoreRequestKey(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // This saves any pending result request so it can be matched after recreation.
        intentHandlerForResult.savePendingState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // The pending request is restored only after view state, once the registry and view are
        // available again.
        intentHandlerForResult.restorePendingRequest(savedInstanceState)
    }

    /**
     * The loader and the checkout section are shown in opposite ways. Hiding the loader still
     * leaves the button behind the shimmer until isCheckoutEnabled is set.
     */
    fun setLoaderVisible(showLoaderScreen: Boolean) {
        binding.loaderContainer.visibility = if (showLoaderScreen) View.VISIBLE else View.GONE
        setCheckoutSectionVisible(!showLoaderScreen)
    }

    /**
     * With an instrument, this enables checkout and binds the amount and instrument to the button.
     * Without one, it shows the select-payment prompt. For example, a tipAmount of 30 fills
     * qd_price_format with "30", and a tipAmount of 0 binds the button with checkout disabled.
     */
    fun showCheckoutAmount() {
        if (this.paymentData != null) {
            val checkoutData = GenericCartButton.GenericCheckoutData(
                title = ResourceUtils.getString(R.string.qd_price_format).format(
                    tipAmount.toString(),
                ),
                subtitle = ResourceUtils.getString(R.string.tip_checkout_subtitle_text),
                actionText = ResourceUtils.getString(R.string.tip_checkout_action_text),
            )
            this.isCheckoutEnabled = true

            val cartBtnData = GenericCartButton.GenericCartButtonData().apply {
                this.checkoutData = checkoutData
                this.paymentData = this@TipsCartBottomSheet.paymentData
            }
            setCheckoutSectionVisible(true)

            // A zero tip leaves the button visible but with checkout disabled.
            cartBtnData.checkoutEnabled = this@TipsCartBottomSheet.tipAmount != 0
            binding.genericCartButton.apply {
                bindData(cartBtnData)
                viewHolder.cartPayment.setVisible(!cartBtnData.paymentHidden)
                setCheckoutActionTextAlignment(cartBtnData.checkoutActionGravity)
            }
            if (!isAnimationShown) {
                isAnimationShown = true
                binding.cartButtonContainer.startAnimation(
                    AnimationUtils.loadAnimation(
                        binding.cartButtonContainer.context,
                        R.anim.item_animation_slide_from_bottom,
                    ),
                )
            }
            // Bottom padding is reapplied on every call, so the list content can scroll clear of
            // the button.
            setBottomPadding(ResourceUtils.getDimensionPixelOffset(R.dimen.size_80), binding.cartButtonContainer)
        } else {
            showSelectPaymentState()
        }
    }

    /**
     * Only fragment operation actions are handled here. Their type returns true even if the action
     * data is not a FragmentOperationActionData, and every other type returns false.
     */
    override fun handleAction(actionItemData: ActionItemData?): Boolean {
        return when (actionItemData?.actionType) {
            "fragment_operation_action" -> {
                (actionItemData?.actionData as? FragmentOperationActionData)?.let {
                    val frameLayout =
                        when {
                            // Only the NoCvvFragment tag maps to a container. Other tags pass a
                            // null frame layout to applyFragmentStackMethod.
                            it.fragmentTag == "NoCvvFragment" -> binding.noCvvFlowContainer
                            else -> null
                        }

                    // An ADD stack method counts as immersive and hides the loader behind the
                    // added fragment. Other methods show the loader. Either way, this happens only
                    // when a container was found.
                    val immersiveMode = it.fragmentStackMethod == FragmentStackMethod.ADD

                    if (frameLayout != null) {
                        binding.loaderContainer.setVisible(!immersiveMode)
                    }

                    FragmentExtensions.applyFragmentStackMethod(
                        fragmentManager = childFragmentManager,
                        fragmentStackMethod = it.fragmentStackMethod,
                        frameLayout = frameLayout,
                        weakReference = it.fragmentRef,
                        fragmentTag = it.fragmentTag,
                    )
                }
                true
            }
            else -> false
        }
    }

    /**
     * All arguments are forwarded unchanged and in the same order to the shared dispatcher.
     */
    override fun launchPayment(
        pageIdProvider: Int,
        identifier: String,
        amount: Float,
        serviceType: String,
        creditsUsed: String,
        paymentId: String?,
        onlinePaymentsType: OnlinePaymentsType,
        paymentSource: PaymentInstrument?,
        upiAppPackages: List<String>?,
        checkoutActions: List<ActionItemData>?,
    ) = paymentsDelegate.launchPayment(
        pageIdProvider,
        identifier,
        amount,
        serviceType,
        creditsUsed,
        paymentId,
        onlinePaymentsType,
        paymentSource,
        upiAppPackages,
        checkoutActions,
    )

    /**
     * Results are not consumed here. Payment results go to the PaymentResultHandler2 registered in
     * onAttach.
     */
    override fun handleResult(
        intentRequestCode: IntentRequestCode?,
        result: ActivityResult,
        handlerData: IntentResultHandlerData?,
    ): Boolean = false

    override fun handleCancel(intentRequestCode: IntentRequestCode?): Boolean = false

    private fun initiatePayment(
        pageIdProvider: Int,
        identifier: String,
        amount: Float,
        serviceType: String,
        creditsUsed: String,
        appParams: String?,
        onlinePaymentsType: OnlinePaymentsType,
    ) {
        // This opens payment selection. The chosen instrument returns through the store
        // subscriptions in setupViews.
        paymentsDelegate.openSelectPayment(
            pageIdProvider,
            identifier,
            amount,
            serviceType,
            creditsUsed,
            appParams,
            onlinePaymentsType,
        )
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
