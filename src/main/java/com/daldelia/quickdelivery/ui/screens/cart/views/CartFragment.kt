/*
 * Runs the cart screen as a widgetized page, handing the base page its model, view model, action
 * manager, interaction provider, extra renderers and intent result handlers. Cart loading statuses
 * from the view model reach CartStatusHandler, which sets the toolbar actions, the checkout strip
 * state and the shimmer overlay for each status. Snippet interactions become cart reload requests
 * carrying extra request-body fields, store dispatches and analytics events. CartActionHandler
 * turns action type strings and action data classes into cart, toolbar, recommendation, payment,
 * web view and page-dismiss steps. Payment starts go through PaymentFlowDispatcher, and web view
 * results come back through CartIntentResultHandler.
 */
package com.daldelia.quickdelivery.ui.screens.cart.views

import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import androidx.activity.result.ActivityResult
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.actions.updatecart.UpdateCartActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.deserializer.CalvizoGenericActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.FinishCart
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.FragmentOperationActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.HorizontalPillRailUpdaterData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.HorizontalProductRailUpdaterData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.KeyboardActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.LoginData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.OpenWebViewForResultActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.PostCartDbUpdateActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.RedirectToPaymentsActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.TipUpdaterData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateCartLoadingStatusActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateCheckoutStripSnippetData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateRecommendationHeader
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateRecommendationPills
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateRecommendationRail
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateToolbarData
import com.calvizo.calvizoCommonsKit.base.tracking.ClientCustomAttributes
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.calvizo.calvizoCommonsKit.cart.CartChangesNotifier
import com.calvizo.calvizoCommonsKit.cart.models.CartType
import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.models.InfoIcon
import com.calvizo.calvizoCommonsKit.models.LayoutConfig
import com.calvizo.calvizoCommonsKit.network.helpers.NetworkHelper
import com.calvizo.calvizoCommonsKit.store.volatileData.state.utils.OneTimeIdentifierUtils
import com.calvizo.calvizoCommonsKit.ui.base.productcard.BaseProductCardData
import com.calvizo.calvizoCommonsKit.ui.crystal.v2.data.LocationAudioData
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.interfaces.TranslateData
import com.calvizo.calvizoCommonsKit.ui.interaction.models.AddItemToCartActionData
import com.calvizo.calvizoCommonsKit.ui.popup.CalvizoGenericDialogData
import com.calvizo.calvizoCommonsKit.ui.popup.CalvizoPopupData
import com.calvizo.calvizoCommonsKit.ui.snippets.bInputImageTextSnippet.BInputImageTextSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.bTipSnippet.BTipSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.DeliveryAudioInstructionRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.DeliveryInstructionsV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.viewModel.AudioPlayerViewModel
import com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.viewModel.AudioRecorderViewModel
import com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.viewModel.BInstructionServiceApi
import com.calvizo.calvizoCommonsKit.ui.snippets.type1.buildSelectionSummary
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetDataType6
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.data.BillDetailItemData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip.CartPromoStripData
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.ImageTextDataTypeHeader
import com.calvizo.calvizoCommonsKit.utils.address.LocationAddressHelper
import com.calvizo.calvizoCommonsKit.utils.address.models.AddressLabel
import com.calvizo.calvizoCommonsKit.utils.extensions.FragmentStackMethod
import com.calvizo.calvizoCommonsKit.utils.extensions.applyFragmentStackMethod
import com.calvizo.calvizoCommonsKit.utils.extensions.toLayoutConfigData
import com.calvizo.calvizoCommonsKit.utils.getAppStore
import com.calvizo.calvizoCommonsKit.utils.intenthandler.IntentRequestCode
import com.calvizo.calvizoCommonsKit.utils.intenthandler.IntentResultHandler
import com.calvizo.calvizoCommonsKit.utils.intenthandler.IntentResultHandlerData
import com.calvizo.calvizoCommonsKit.utils.stepper.hasAddToCartAction
import com.calvizo.calvizoCommonsKit.utils.stepper.hasRemoveFromCartAction
import com.calvizo.commonWidgetizedUiKit.databinding.PageLayoutBinding
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.UpdateSnippetPayload
import com.calvizo.commonWidgetizedUiKit.models.snippet.CwBaseSnippetModel
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.commonWidgetizedUiKit.store.globalSnippetList.selectors.getSnippetList
import com.calvizo.commonWidgetizedUiKit.ui.repository.CwRepository
import com.calvizo.commonWidgetizedUiKit.ui.view.fragment.CwFragment
import com.calvizo.commonWidgetizedUiKit.ui.view.fragment.base.BaseCwFragment
import com.calvizo.consumerappsdk.utils.RemoteConfigUtils
import com.calvizo.preferences.PreferencesManager
import com.google.gson.internal.LinkedTreeMap
import com.daldelia.blinkitanalytics.AnalyticsManager
import com.daldelia.blinkitanalytics.ImpressionAnalytics
import com.daldelia.quickdelivery.R as QdR
import com.daldelia.quickdelivery.base.CartSessionHelper
import com.daldelia.quickdelivery.base.action.blinkitaction.OpenSelectPaymentPageActionData
import com.daldelia.quickdelivery.base.action.blinkitaction.SaveRuleSetActionData
import com.daldelia.quickdelivery.base.action.blinkitaction.CartValidationDialogBuilder
import com.daldelia.quickdelivery.base.action.blinkitaction.ValidateAndRemoveFromCartActionData
import com.daldelia.quickdelivery.base.action.blinkitaction.payment.PaymentActionData
import com.daldelia.quickdelivery.base.cart.CartDataProvider
import com.daldelia.quickdelivery.base.cart.InstantCartHelper
import com.daldelia.quickdelivery.base.cart.toDbEntity
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.common.payments.PaymentFlowDispatcher
import com.daldelia.quickdelivery.common.payments.PaymentLauncher
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.daldelia.quickdelivery.service.store.cart.actions.CartSessionMapAction
import com.daldelia.quickdelivery.service.store.cart.selectors.getCartState
import com.daldelia.quickdelivery.service.store.cart.state.models.CartContainer
import kotlinx.coroutines.flow.StateFlow
import com.daldelia.quickdelivery.service.store.payment.actions.PaymentStateAction
import com.daldelia.quickdelivery.service.store.promotion.actions.PromotionDependentPaymentActions
import com.daldelia.quickdelivery.service.store.promotion.selectors.getPromotionPaymentData
import com.daldelia.quickdelivery.service.store.promotion.selectors.getShowLoader
import com.daldelia.quickdelivery.ui.base.payments.utils.OnlinePaymentsType
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentActionState
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentRequestUtils
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentTransactionData
import com.daldelia.quickdelivery.ui.screens.cart.CartRepository
import com.daldelia.quickdelivery.ui.screens.cart.CartViewModel
import com.daldelia.quickdelivery.ui.screens.cart.models.AdditionalChargesItem
import com.daldelia.quickdelivery.ui.screens.cart.models.CartModel
import com.daldelia.quickdelivery.ui.screens.cart.utils.CartActionFactory
import com.daldelia.quickdelivery.ui.screens.cart.utils.CartUtils
import com.daldelia.quickdelivery.ui.screens.print.models.DeleteFileData
import com.daldelia.quickdelivery.ui.screens.print.printManager.PrintCartManager
import com.daldelia.quickdelivery.ui.screens.webView.WebViewActivity
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SecondaryActionsProvider
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.data.action.DismissActionItemData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import kotlinx.coroutines.launch
import payments.zomato.paymentkit.common.putExtraIfNotBlank
import payments.zomato.paymentkit.models.PaymentInstrument
import java.math.BigDecimal
import java.util.Locale

/**
 * Implements PaymentLauncher only by forwarding to PaymentFlowDispatcher, so any payment state
 * lives in that dispatcher and not in the fragment.
 */
class CartFragment : CwFragment(), PaymentLauncher {

    companion object {}

    /**
     * PaymentFlowDispatcher is referenced as a single object, so every fragment instance shares
     * the same dispatcher.
     */
    private val paymentDelegate = PaymentFlowDispatcher

    // From PaymentLauncher interface
    override fun launchPayment(
        pageId: Int,
        identifier: String,
        payableAmount: Float,
        serviceType: String,
        creditsUsed: String,
        additionalParams: String?,
        onlinePaymentsType: OnlinePaymentsType,
        paymentInstrument: PaymentInstrument?,
        splitTypes: List<String>?,
        primaryActions: List<ActionItemData>?
    ) {
        // Passes every argument through unchanged and in the same order; this fragment adds no
        // defaults or checks of its own.
        paymentDelegate.launchPayment(pageId, identifier, payableAmount, serviceType, creditsUsed, additionalParams, onlinePaymentsType, paymentInstrument, splitTypes, primaryActions)
    }

    // Set once the share icon lottie of the toolbar has been set up
    private var isShareLottieInitialized: Boolean = false

    /**
     * Built once, on first access, by CartSupplier and cast to CartFragmentModel. The cast throws
     * if the supplier returns another type. The same instance backs both fragmentModel and data,
     * so changes made by the action handler are seen through both.
     */
    private val cartFragmentModel by lazy {
        CartSupplier(this, 7).invoke() as CartFragmentModel
    }

    /**
     * One handler per fragment, created lazily and returned on every read of cwActionManager. Its
     * handleActionForData is also the target of three LiveData observers in setupObservers.
     */
    private val actionHandler by lazy {
        CartActionHandler()
    }

    private val interactionProvider by lazy {
        // Given the activity, as the base page's own provider is, so its clicks run there.
        CartInteractionProvider().also { it.initActivity(requireActivity()) }
    }

    /**
     * Created lazily by CartSupplier and cast to CartViewModel; the viewModel override returns
     * this same instance on every read.
     */
    private val cartViewModel by lazy {
        CartSupplier(this, 9).invoke() as CartViewModel
    }

    /**
     * The JvmName is needed because the property getter would otherwise compile to
     * getIntentResultHandlers(), which would clash on the JVM with the overridden method of the
     * same name below.
     */
    @get:JvmName("getIntentResultHandlersLazy")
    private val intentResultHandlers by lazy {
        // Takes the base page's handler list once and appends CartIntentResultHandler at the end,
        // so the handlers from the base page come before it. The override below returns this one
        // cached list on every call instead of building a new one.
        super.getIntentResultHandlers().apply {
            add(CartIntentResultHandler())
        }
    }

    /**
     * Public and lazy; setupObservers feeds it every value of cartLoadingStatusLd.
     */
    val cartStatusHandler by lazy { CartStatusHandler() }

    /**
     * The redux cart's container for the current cart source, followed in the store for as long as
     * this fragment lives; null while that source has no container yet.
     */
    val cartContainerFlow: StateFlow<CartContainer?> by lazy {
        // subscribe returns a pair whose second element is the state flow. The selector looks up
        // the container map by the current cart source, so the flow switches to a different
        // container when the store changes the source.
        getAppStore().subscribe(this) { state ->
            state.getCartState().let { cartState -> cartState.cartContainerMap[cartState.currentCartSource] }
        }.second
    }

    /**
     * A single listener instance reused on every playRightLottie call from the toolbar update
     * branch.
     */
    private val shareIconLottieListener by lazy { ShareIconLottieListener() }

    // Container in which the no-cvv fragment is shown: the page's own, which the child fragment
    // manager finds in this fragment's views
    private val noCvvFragmentContainer by lazy { CartSupplier(this, 4).invoke() as FrameLayout? }

    /**
     * Returns the same lazily built cartFragmentModel that data returns.
     */
    override val fragmentModel: CwFragment.CwFragmentModel
        get() = cartFragmentModel

    /**
     * When the page is ready, any open soft keyboard is closed by sending a CLOSE keyboard action
     * through the normal page-action path.
     */
    override fun onFragmentReady() {
        val action = KeyboardActionData.buildActionItem("CLOSE")
        handlePageAction(action)
    }

    override val viewModel: CartViewModel
        get() = cartViewModel

    /**
     * Screen properties are read from the store and CartDataProvider when called, not cached, so
     * they reflect the cart source and bill total at that moment.
     */
    override fun getCustomScreenProperties(): HashMap<String, Any> {
        val cartSource = getAppStore().state.getCartState().currentCartSource
        val cartId = CartDataProvider.getCartId()
        val cartType = viewModel.cartType
        // Null when the cart data has no bill details yet; the price entry then carries null.
        val price = getAppStore().state.getCartState().cartData.billDetails?.billTotal
        // The map is built with nullable values and then cast to the non-null declared type, so
        // absent values such as cart_id or price still appear as null entries.
        return hashMapOf<String, Any?>(
            "type" to cartSource,
            "cart_id" to cartId,
            "cart_type" to cartType,
            "price" to price
        ) as HashMap<String, Any>
    }

    override val cwActionManager: BaseCwFragment<PageLayoutBinding>.BaseCwActionManager
        get() = actionHandler

    override val cwInteractionProvider: BaseCwFragment<PageLayoutBinding>.BaseCwSnippetInteractionProvider
        get() = interactionProvider

    /**
     * Same instance as fragmentModel; the base page sees one model through both properties.
     */
    override val data: BaseCwFragment.BaseCwFragmentModel get() {
        return cartFragmentModel
    }

    /**
     * A getter, so each read builds a new Retrofit service and a new renderer. ViewModelProvider
     * keyed on this fragment still returns the same recorder and player view models after their
     * first creation.
     */
    override val extraVerticalRenderers: List<Any>? get() {
        // Null when the fragment is detached or the device has no external cache directory; that
        // null is passed on to the recorder factory as is.
        val mediaStorageDirectory = context?.externalCacheDir?.absolutePath
        val instructionServiceApi = RetrofitHelper.createRetrofitService(BInstructionServiceApi::class.java, "QuickDelivery")
        // The factory is used only the first time the recorder view model is created for this
        // fragment; later reads reuse the stored instance and ignore the new arguments.
        val cartAudioRecorderViewModel =
            ViewModelProvider(
                this,
                AudioRecorderViewModel.Factory(
                    mediaStorageDirectory,
                    instructionServiceApi
                )
            ).get(AudioRecorderViewModel::class.java)

        // Uses the default factory, so AudioPlayerViewModel must be constructible without
        // arguments.
        val cartAudioPlayerViewModel =
            ViewModelProvider(
                this
            ).get(AudioPlayerViewModel::class.java)

        // Passes the view model's snippetInteractionProvider for two separate constructor
        // parameters, so one object serves both roles for the audio renderer.
        return arrayListOf(
            DeliveryAudioInstructionRenderer(
                cartAudioRecorderViewModel,
                cartAudioPlayerViewModel,
                requireActivity(),
                viewModel.snippetInteractionProvider,
                viewModel.snippetInteractionProvider
            )
        )
    }

    /**
     * Returns the cached list from the lazy property, which already includes
     * CartIntentResultHandler.
     */
    override fun getIntentResultHandlers(): MutableList<IntentResultHandler> {
        return this.intentResultHandlers
    }

    /**
     * A new CartRepository is built on every read, keyed by the activity page id.
     */
    override val repository: CwRepository<*>
        get() = CartRepository(activityPageId)

    override fun onParentBottomContainerViewStateChange(viewData: TranslateData) {
        // no action required
    }

    /**
     * Calls the base page's listeners first, then adds the cart's own.
     */
    override fun setupListeners() {
        super.setupListeners()
        // Tying the callback to viewLifecycleOwner makes the dispatcher drop it when the view is
        // destroyed, so a recreated view does not add a second live callback.
        this.activity?.onBackPressedDispatcher?.addCallback(
            this@CartFragment.viewLifecycleOwner,
            CartBackPressedCallback(this)
        )
        // Starts the view model's payment-update listening once the listeners are in place.
        viewModel.listenToPaymentUpdates()
    }

    /**
     * The three view model LiveData below use the fragment as lifecycle owner, while
     * DataSourceHandler's observers use viewLifecycleOwner.
     */
    override fun setupObservers() {
        super.setupObservers()
        // Every loading status string goes to CartStatusHandler, which switches the shimmer, the
        // checkout strip and the toolbar.
        viewModel.cartLoadingStatusLd.observe(this@CartFragment) { cartStatusHandler.handleCartStatus(it) }
        // Share, order status and error overlay values are all action data objects, so they run
        // through the same handleActionForData dispatch as page actions.
        viewModel.shareStatusLd.observe(this@CartFragment) { actionHandler.handleActionForData(it) }
        viewModel.orderStatusResponseLd.observe(this@CartFragment) { actionHandler.handleActionForData(it) }
        viewModel.loadingErrorOverlayDataType.observe(this@CartFragment) { actionHandler.handleActionForData(it) }
        // The callback reloads the cart. DataSourceHandler uses it only on the DB path; the redux
        // path triggers its own single reload.
        DataSourceHandler().observeChanges { viewModel.triggerReloadCartActions() }
    }

    /**
     * Passed to the toolbar's right lottie playback; it overrides no callbacks, so the adapter's
     * default no-op methods apply.
     */
    class ShareIconLottieListener : AnimatorListenerAdapter()

    /**
     * Holds the arguments that open the cart page. The action handler clears productIds and
     * sharedCartId in place, which changes FinishCart's later decision on whether the page may be
     * dismissed.
     */
    open class CartFragmentModel(
        override var apiParams: ApiParams? = null,
        var cartId: String? = null,
        var productIds: String? = null,
        var cartSource: String? = null,
        var cartType: String? = null,
        var meta: String? = null,
        var sharedCartId: String? = null,
    ) : CwFragment.CwFragmentModel(apiParams) {

        /**
         * Returns this class itself, so the base page can rebuild the model as the cart type.
         */
        override fun getClazz(): Class<*> {
            return CartFragmentModel::class.java
        }

        /**
         * Copies five fields into a new CartModel at call time. cartId and apiParams are not
         * copied, and later changes to this model do not reach an existing copy.
         */
        fun toCartModel(): CartModel {
            return object : CartModel() {
                override var productIds: String? = this@CartFragmentModel.productIds
                override var cartSource: String? = this@CartFragmentModel.cartSource
                override var cartType: String? = this@CartFragmentModel.cartType
                override var meta: String? = this@CartFragmentModel.meta
                override var sharedCartId: String? = this@CartFragmentModel.sharedCartId
            }
        }
    }

    /**
     * Maps a cart loading status string to toolbar, checkout strip and shimmer states. The four
     * loading statuses return early; any other value, such as SUCCESS, falls through to the
     * finished-loading steps at the end.
     */
    inner class CartStatusHandler {
        fun handleCartStatus(cartStatus: String) {
            // Only these four exact strings count as loading; an unknown string is treated as
            // loaded.
            when (cartStatus) {
                "INITIAL_LOADING_SHIMMER" -> {
                    handleClickActionEvents(
                        CartActionFactory.updateToolbarActions(!CartDataProvider.isCartNotEmpty(), false)
                    )
                    viewModel.setShimmerLoadingOverlay(true, "cart_shimmer_layout", false)
                    return
                }

                "LOADING_CHECKOUT_SHIMMER" -> {
                    // Puts the checkout strip into its loading state without showing a full-page
                    // shimmer, so the cart stays visible while checkout data loads.
                    updateAdapterWithData(UpdateCheckoutStripSnippetData(true, true))
                    val isCartEmpty = !CartDataProvider.isCartNotEmpty()
                    val rightIconsContainer =
                        viewModel.toolbarConfig.value?.deprecatedRightIcons?.isNotEmpty() == true
                    // Unlike the final state, the right-icons check here reads the current toolbar
                    // config rather than the pre-transformation response.
                    handleClickActionEvents(
                        CartActionFactory.updateToolbarActions(isCartEmpty, rightIconsContainer)
                    )
                    return
                }

                "LOADING_SHIMMER" -> {
                    handleClickActionEvents(
                        CartActionFactory.updateToolbarActions(!CartDataProvider.isCartNotEmpty(), false)
                    )
                    // Same toolbar handling as the initial shimmer, but the overlay gets no named
                    // layout and true as its last argument instead of cart_shimmer_layout and
                    // false.
                    viewModel.setShimmerLoadingOverlay(true, null, true)
                    return
                }

                "LOADING_NON_BLOCKING" -> {
                    // Non-blocking loading touches only the checkout strip; the toolbar and
                    // overlay stay as they were.
                    updateAdapterWithData(UpdateCheckoutStripSnippetData(null, true))
                    return
                }
            }
            // Promotions are fetched only while the store holds no promotion payment data for this
            // payment identifier, so repeated finished states do not fetch again once the data is
            // there.
            if (getPromotionPaymentData(viewModel.paymentIdentifier, getAppStore().state) == null) {
                handleClickActionEvent(
                    CartActionFactory.getFetchPromotionsAction()
                )
            }
            // The cart counts as empty when CartDataProvider reports no items; that flag and the
            // right-icons flag pick the toolbar actions.
            val isCartEmpty = !CartDataProvider.isCartNotEmpty()
            // Reads the toolbar's right icons from the last pre-transformation response. A missing
            // response or an empty list both give false.
            val hasRightIcons = viewModel.preTransformationData.value?.second?.response?.pageLevelComponents
                ?.toolbarConfig?.deprecatedRightIcons?.isNotEmpty() == true
            handleClickActionEvents(
                CartActionFactory.updateToolbarActions(isCartEmpty, hasRightIcons)
            )
            // Both strip flags are set to false here, the opposite of the checkout shimmer's true,
            // true, and then the overlay is removed.
            updateAdapterWithData(UpdateCheckoutStripSnippetData(false, false))
            viewModel.setShimmerLoadingOverlay(false, null, true)
        }
    }

    /**
     * Cart-specific snippet callbacks. Most of them call the base behaviour and then add a cart
     * reload with extra request fields, a store dispatch or an analytics event.
     */
    inner class CartInteractionProvider : CwSnippetInteractionProvider() {

        // Lets the snippet show its loader when its action reloads the cart with a loader
        private fun notifyActionStarted(actionItemData: ActionItemData?, listener: ApiCallCallback?) {
            // Only UpdateCartActionData can start the listener. A null showLoader counts as false,
            // and a null listener or any other action type does nothing.
            val actionData = actionItemData?.actionData
            if (actionData is UpdateCartActionData) {
                if (actionData.showLoader == true && listener != null) {
                    listener.onStarted()
                }
            }
        }

        /**
         * Shows the new tip in the adapter at once, then reloads the cart with it as an additional
         * charge. A tip of 0.0 is still sent, so removing a tip also goes through this path.
         */
        private fun updateTipAmount(tipAmount: Double, data: BaseSnippetData?) {
            // The BigDecimal is built from the double's string form, so 20.5 becomes exactly 20.5
            // rather than the double's binary expansion.
            this@CartFragment.updateAdapterWithData(TipUpdaterData(BigDecimal(tipAmount.toString())))
            // The cart reload request carries the tip as a one-item additional_charges list.
            this@CartFragment.viewModel.triggerReloadCartActions(
                hashMapOf<String, Any>(
                    "additional_charges" to arrayListOf(AdditionalChargesItem(tipAmount, 1))
                )
            )
            // For example, 20.0 tracks TIP_ADDED, while 0.0 tracks TIP_REMOVED; a NaN amount also
            // tracks TIP_REMOVED.
            val eventName = if (!tipAmount.isNaN() && tipAmount != 0.0) "TIP_ADDED" else "TIP_REMOVED"
            AnalyticsHelper.trackSnippetEvent(data, eventName)
        }

        /**
         * After the base removal, the loader starts only if the remove action is a cart update
         * that asks for a loader.
         */
        override fun onAudioRemoved(data: DeliveryInstructionsV2Data?, audioData: LocationAudioData?, listener: ApiCallCallback?) {
            super.onAudioRemoved(data, audioData, listener)
            notifyActionStarted(audioData?.onRemoveClickAction, listener)
        }

        /**
         * Same as removal, but checks the upload-complete action for a loader.
         */
        override fun onAudioSaved(data: DeliveryInstructionsV2Data?, audioData: LocationAudioData?, listener: ApiCallCallback?) {
            super.onAudioSaved(data, audioData, listener)
            notifyActionStarted(audioData?.onUploadCompleteAction, listener)
        }

        /**
         * A pill with no amount does nothing; a NaN amount is turned into 0.0 before
         * updateTipAmount.
         */
        override fun onBTipSnippetApplyClicked(data: BTipSnippetData?, pill: ZTipPillViewData?) {
            super.onBTipSnippetApplyClicked(data, pill)
            pill?.amount?.let { amount ->
                val tipAmount = amount.toDouble().takeIf { !it.isNaN() } ?: 0.0
                // The BTipSnippetData is passed on as the tracking data for the tip event.
                updateTipAmount(tipAmount, data)
            }
        }

        /**
         * The save-tip choice goes to the server as is_save_tip_selected on a cart reload, and the
         * new checkbox state is tracked.
         */
        override fun onBTipSnippetCheckBoxClicked(data: BTipSnippetData?, isChecked: Boolean) {
            super.onBTipSnippetCheckBoxClicked(data, isChecked)
            this@CartFragment.viewModel.triggerReloadCartActions(hashMapOf<String, Any>("is_save_tip_selected" to isChecked))
            AnalyticsManager.trackEvent(
                hashMapOf<String, Any?>(
                    "event_name" to AnalyticsEvent.TipWidgetClicked.event,
                    "checkbox_state" to isChecked,
                    "event_source_identifier" to "CHECKBOX"
                )
            )
        }

        override fun onBTipSnippetPillClicked(data: BTipSnippetData?, pill: ZTipPillViewData?) {
            super.onBTipSnippetPillClicked(data, pill)
            // Tapping an already selected pill sends 0.0, which removes the tip; tapping an
            // unselected pill sends its amount. For example, tapping a selected 30 pill gives 0.0
            // and TIP_REMOVED. A null pill also gives 0.0.
            val amount = pill?.takeIf { it.isSelected == false }?.amount ?: 0.0
            updateTipAmount(amount, data)
        }

        override fun onBTipSnippetResetClicked(data: BTipSnippetData?, button: ButtonData?) {
            super.onBTipSnippetResetClicked(data, button)
            // Reset always removes the tip; the reset button, not the tip snippet, is passed as
            // the tracking data.
            updateTipAmount(0.0, button)
        }

        /**
         * Does not call the base method; the keyboard is opened or closed only through a
         * keyboard_action page action.
         */
        override fun onBTipSnippetToggleKeyboard(data: BTipSnippetData?, isOpenKeyboard: Boolean) {
            val action = KeyboardActionData(state = if (isOpenKeyboard) "OPEN" else "CLOSE")
            handleClickActionEvent(ActionItemData(actionType = "keyboard_action", actionData = action))
        }

        /**
         * After the base handling, an InfoIconClickHandler is run, anchored to the tapped view.
         */
        override fun onBillComponentInfoIconClick(data: InfoIcon, infoLabel: String?, anchorView: View) {
            super.onBillComponentInfoIconClick(data, infoLabel, anchorView)
            execute(
                InfoIconClickHandler(
                    data,
                    this@CartInteractionProvider,
                    anchorView
                )
            )
        }

        override fun onBottomActionsCheckboxClick(data: DeliveryInstructionsV2Data?, listener: ApiCallCallback?) {
            super.onBottomActionsCheckboxClick(data, listener)
            // Starts the loader only if the checkbox's click action is a loader-showing cart
            // update; the event then records the checkbox state and a summary of the selected
            // items.
            notifyActionStarted(data?.bottomActions?.checkBoxData?.clickActionData, listener)
            AnalyticsManager.trackEvent(
                hashMapOf<String, Any?>(
                    "event_name" to AnalyticsEvent.DeliveryInstructionsWidgetClicked.event,
                    "click_source" to "save_checkbox",
                    "is_checked" to data?.bottomActions?.checkBoxData?.isChecked,
                    "selected_items" to buildSelectionSummary(data)
                )
            )
        }

        /**
         * Users who are not logged in, including when the login state is null, get a login action
         * instead of the promo strip's own handling.
         */
        override fun onCartPromoStripClicked(data: CartPromoStripData?) {
            if (QuickDeliveryLib.isUserLoggedIn() != true) {
                handleClickActionEvent(ActionItemData(actionData = LoginData()))
            } else {
                super.onCartPromoStripClicked(data)
            }
        }

        /**
         * The base handling runs first, then the pill's state is tracked, and only then may the
         * loader start.
         */
        override fun onCheckboxInstructionPillClicked(data: DeliveryInstructionsV2Data?, pill: ImageTextCheckBox3Data?, tag: String?, listener: ApiCallCallback?) {
            super.onCheckboxInstructionPillClicked(data, pill, tag, listener)
            AnalyticsManager.trackEvent(
                hashMapOf<String, Any?>(
                    "event_name" to AnalyticsEvent.DeliveryInstructionPillClicked.event,
                    "is_checked" to (pill?.checkBoxData?.isChecked == true),
                    "enabled" to (pill?.checkBoxData?.isDisabled == false),
                    "id" to pill?.id,
                    "position" to pill?.position
                )
            )
            // The pill's own click action decides whether the loader is shown.
            notifyActionStarted(pill?.checkBoxData?.clickActionData, listener)
        }

        /**
         * Credit use is sent on a cart reload as is_credit_applied; nothing is tracked here.
         */
        override fun onCreditsCheckboxClicked(flag: Boolean) {
            this@CartFragment.viewModel.triggerReloadCartActions(hashMapOf<String, Any>("is_credit_applied" to flag))
        }

        /**
         * Does not call the base method. The primary action runs first, then each secondary action
         * in list order, and the click is tracked as CART_GIFTING.
         */
        override fun onCrystalSnippetType6RightItemClicked(data: ActionItemData?, secondaryActionsProvider: SecondaryActionsProvider?, crystalSnippetType6: CrystalSnippetDataType6?) {
            handleClickActionEvent(data)
            secondaryActionsProvider?.secondaryClickActions?.forEach {
                handleClickActionEvent(it)
            }
            AnalyticsHelper.trackSnippetEvent(crystalSnippetType6, "CART_GIFTING")
        }

        /**
         * The base handling runs first, then the cart is reloaded with no extra fields.
         */
        override fun onImageTextType7V10ActionClick(data: V2ImageTextSnippetDataType10?) {
            super.onImageTextType7V10ActionClick(data)
            this@CartFragment.viewModel.triggerReloadCartActions()
        }

        /**
         * The entered amount becomes an additional charge on the reload; the reload is requested
         * before the base handling runs.
         */
        override fun onInputImageTextSnippetButtonClickHandled(data: BInputImageTextSnippetData?, amount: Int) {
            this@CartFragment.viewModel.triggerReloadCartActions(
                hashMapOf<String, Any>(
                    "additional_charges" to arrayListOf(AdditionalChargesItem(amount.toDouble(), 8))
                )
            )
            super.onInputImageTextSnippetButtonClickHandled(data, amount)
        }

        /**
         * A missing coupon code gives an empty list, so the store is still told to set promotion
         * codes, with none.
         */
        override fun onPromoApplyClicked(data: CartPromoStripData?) {
            super.onPromoApplyClicked(data)
            val couponCodeList = data?.promoHeaderData?.couponCode?.let { listOf(it) } ?: emptyList()
            val paymentIdentifier = this@CartFragment.viewModel.paymentIdentifier
            // Promotion codes are kept in the store per payment identifier, so the apply and
            // remove actions both target the view model's current identifier.
            getAppStore().dispatch(PromotionDependentPaymentActions.SetPromotionCode(paymentIdentifier, couponCodeList))
        }

        /**
         * Clears every promotion code stored for this payment identifier.
         */
        override fun onPromoRemoveClicked(data: CartPromoStripData?) {
            super.onPromoRemoveClicked(data)
            val paymentIdentifier = this@CartFragment.viewModel.paymentIdentifier
            getAppStore().dispatch(PromotionDependentPaymentActions.RemovePromotionCodes(paymentIdentifier))
        }

        /**
         * Uses the right button's click action when there is one, otherwise the header's own click
         * action.
         */
        override fun onRightButtonClicked(data: ImageTextDataTypeHeader?) {
            val actionData = data?.rightButtonData?.clickAction ?: data?.clickAction
            handleClickActionEvent(actionData)
        }

        /**
         * The card's primary action and its non-null secondary actions are gathered only to pick
         * the tracking state; they are then handled primary first.
         */
        override fun onTypeBaseProductCardCustomButtonClicked(item: BaseProductCardData) {
            val clickableData = ArrayList<ActionItemData>().apply {
                item.bCtaData?.buttonData?.clickAction?.let { add(it) }
                item.bCtaData?.buttonData?.secondaryClickActions?.let { addAll(it.filterNotNull()) }
            }
            // The add check comes first, so a list with both add and remove actions is tracked as
            // ADD_TO_CART; a list with neither gives a null state.
            val selectorState = when {
                hasAddToCartAction(clickableData) -> "ADD_TO_CART"
                hasRemoveFromCartAction(clickableData) -> "REMOVE_FROM_CART"
                else -> null
            }
            // The cart's client attributes from the commons kit callback are added to the product
            // card event.
            val commonsKitCallback = CommonsKitConfig.getCallback()
            val extraValues = commonsKitCallback
                .getClientCustomAttributes(listOf(ClientCustomAttributes.CART))
            AnalyticsHelper.trackProductCardEvent(item, selectorState, extraValues)
            handleClickActionEvent(item.bCtaData?.buttonData?.clickAction)
            handleClickActionEvents(item.bCtaData?.buttonData?.secondaryClickActions?.filterNotNull())
        }

        /**
         * The base handling runs first, then the checked action; the unchecked callback below
         * mirrors this with the unchecked action.
         */
        override fun onTypeCompoundButtonSelected(data: CompoundButtonDataType?) {
            super.onTypeCompoundButtonSelected(data)
            handleClickActionEvent(data?.checkedClickAction)
        }

        override fun onTypeCompoundButtonUnSelected(data: CompoundButtonDataType?) {
            super.onTypeCompoundButtonUnSelected(data)
            handleClickActionEvent(data?.uncheckedClickAction)
        }

        /**
         * The end of the custom cart animation reloads the cart.
         */
        override fun onTypeCustomCartAnimationEnd() {
            this@CartFragment.viewModel.triggerReloadCartActions()
        }

        /**
         * Audio delete, save and play or pause are all tracked under one event name and told apart
         * by click_source.
         */
        override fun trackAudioDeleted(trackingData: TrackingData?) {
            AnalyticsManager.trackEvent(
                hashMapOf<String, Any?>(
                    "event_name" to AnalyticsEvent.DeliveryInstructionsAudioPillClicked.event,
                    "click_source" to "delete",
                    "selected_items" to trackingData?.commonPayload
                )
            )
        }

        override fun trackAudioSaved(trackingData: TrackingData?, audioDuration: Double?) {
            AnalyticsManager.trackEvent(
                hashMapOf<String, Any?>(
                    "event_name" to AnalyticsEvent.DeliveryInstructionsAudioPillClicked.event,
                    "click_source" to "audio_saved",
                    "selected_items" to trackingData?.commonPayload,
                    "duration" to audioDuration
                )
            )
        }

        /**
         * A true isPlaying is tracked as pause and a false one as play, along with the current
         * playback position.
         */
        override fun trackOnAudioPlayedPaused(isPlaying: Boolean, currentDuration: Double?) {
            super.trackOnAudioPlayedPaused(isPlaying, currentDuration)
            AnalyticsManager.trackEvent(
                hashMapOf<String, Any?>(
                    "event_name" to AnalyticsEvent.DeliveryInstructionsAudioPillClicked.event,
                    "click_source" to if (isPlaying) "pause" else "play",
                    "duration" to currentDuration
                )
            )
        }

        /**
         * The expanded state is stored in the cart session map by item id. Items with no id all
         * share the bill_expand_state_id entry.
         */
        override fun updateBillComponentItemExpandedState(data: BillDetailItemData, isExpanded: Boolean) {
            super.updateBillComponentItemExpandedState(data, isExpanded)
            val idString = data.identificationData?.id ?: "bill_expand_state_id"
            getAppStore().dispatch(CartSessionMapAction.Set(idString, isExpanded))
        }
    }

    /**
     * Handles results only for the cart-validation and order-status web views started from the
     * OpenWebViewForResultActionData branch; for every other request code it reports the result as
     * not handled.
     */
    private inner class CartIntentResultHandler : IntentResultHandler {
        override fun handleResult(type: IntentRequestCode?, activityResult: ActivityResult, resultData: IntentResultHandlerData?): Boolean {
            // Returning false leaves every other request code for the other handlers in the list.
            if (type != IntentRequestCode.UNICORN_CART_VALIDATION && type != IntentRequestCode.ORDER_STATUS_CUSTOM_URL) {
                return false
            }
            // The action_state extra from the returned intent picks the outcome; a missing data
            // intent or extra falls through to the SUCCESS status below.
            when (activityResult.data?.getStringExtra("action_state")) {
                "redirect" -> {
                    // Redirect opens the deeplink from the last order status response. If there is
                    // none, nothing opens, but the result is still handled.
                    viewModel.orderStatusResponseLd.value?.deeplink?.let {
                        handleClickActionEvent(CartActionFactory.getDeeplinkAction(it).toActionItemData())
                    }
                    return true
                }
                "success" -> {
                    // Success builds the order success action from the store's current cart data.
                    val cartData = getAppStore().state.getCartState().cartData
                    handleClickActionEvent(CartActionFactory.getOrderSuccessAction(cartData).toActionItemData())
                    return true
                }
            }
            // Any other state clears the loading state by posting SUCCESS as the cart loading
            // status.
            viewModel.postCartLoadingStatusLD("SUCCESS")
            return true
        }

        /**
         * Cancels are handled only for the same two request codes as handleResult.
         */
        override fun handleCancel(type: IntentRequestCode?): Boolean {
            when (type) {
                // Cancelling cart validation removes the no-cvv fragment through the fragment
                // operation branch of CartActionHandler, then marks the transaction as aborted for
                // the view model's payment identifier.
                IntentRequestCode.UNICORN_CART_VALIDATION -> {
                    handleClickActionEvent(
                        ActionItemData(
                            "fragment_operation_action",
                            FragmentOperationActionData(
                                fragmentTag = "NoCvvFragment",
                                fragmentStackMethod = FragmentStackMethod.REMOVE
                            ),
                            pageId
                        )
                    )
                    PaymentFlowDispatcher.setPaymentActionState(viewModel.paymentIdentifier, PaymentActionState.TRANSACTION_ABORTED)
                    return true
                }
                // Cancelling the order-status page follows the same deeplink as a redirect result.
                IntentRequestCode.ORDER_STATUS_CUSTOM_URL -> {
                    viewModel.orderStatusResponseLd.value?.deeplink?.let {
                        handleClickActionEvent(CartActionFactory.getDeeplinkAction(it).toActionItemData())
                    }
                    return true
                }
                else -> return false
            }
        }
    }

    /**
     * Picks how cart changes trigger reloads, based on whether the redux cart is enabled when
     * observeChanges is called.
     */
    inner class DataSourceHandler {
        fun observeChanges(callback: () -> Unit) {
            if (CartDataProvider.isReduxCartEnabled()) {
                observeReduxChanges()
            } else {
                observeDbChanges(callback)
            }
        }

        /**
         * Runs one reload once the lifecycle first reaches STARTED; the coroutine is cancelled
         * with the fragment's lifecycle.
         */
        private fun observeReduxChanges() {
            lifecycleScope.launchWhenStarted {
                viewModel.triggerReloadCartActions()
            }
        }

        /**
         * The callback runs once right away. Then every CartChangesNotifier emission triggers a
         * reload, and every cart items emission runs the callback. Both observers end with the
         * view lifecycle.
         */
        private fun observeDbChanges(callback: () -> Unit) {
            lifecycleScope.launch {
                callback()
            }
            CartChangesNotifier.cartChangesLd.observe(this@CartFragment.viewLifecycleOwner) {
                viewModel.triggerReloadCartActions()
            }
            // LiveData sends its current value to a new observer, so if cart items are already
            // loaded the callback may run again right after the first call.
            QuickDeliveryLib.getCartDBManager().cartItemsLiveData.observe(this@CartFragment.viewLifecycleOwner) {
                callback()
            }
        }
    }

    /**
     * Handles page actions by type string and by action data class. Anything not matched goes to
     * the base action manager.
     */
    inner class CartActionHandler : CwActionManager() {
        /**
         * Returns true for every type matched here; only unmatched types reach the base handler.
         */
        override fun handleActionForType(type: String?): Boolean {
            when (type) {
                "reinit_cart" -> {
                    // Re-initialises the cart before the reload so the reload reads the new cart.
                    CartDataProvider.reinitCart()
                    viewModel.triggerReloadCartActions()
                    return true
                }
                "discard_cart" -> {
                    // Clears the cart session before the cart itself.
                    CartSessionHelper.clearCartSession()
                    CartDataProvider.clearCart()
                    return true
                }
                "handle_item_count_modify" -> {
                    viewModel.handleItemCountModify()
                    return true
                }
                "validate_cart" -> {
                    viewModel.validateCart()
                    return true
                }
                "disable_payment_sync_with_cart" -> {
                    viewModel.disableSyncPaymentWithCart()
                    return true
                }
                "refresh_cart" -> {
                    // refresh_cart and refresh_page both do the same plain reload.
                    viewModel.triggerReloadCartActions()
                    return true
                }
                "refresh_page" -> {
                    viewModel.triggerReloadCartActions()
                    return true
                }
                "show_clear_cart_popup" -> {
                    // Builds a two-button confirmation popup. Only the Yes button carries an
                    // action, discard_cart, which is the type handled above that clears the
                    // session and the cart; the No button has no action.
                    val popupData = CalvizoPopupData(
                        null,
                        null,
                        null,
                        null,
                        TextData(ResourceUtils.getString(R.string.qd_clear_cart_title)),
                        null,
                        TextData(
                            text = ResourceUtils.getString(R.string.qd_clear_cart_message),
                            textAlignment = "center"
                        ),
                        CalvizoPopupData.PopupButtonListHolder(
                            null,
                            "horizontal",
                            17,
                            arrayListOf(
                                CalvizoPopupData.PopupButton(
                                    null,
                                    ResourceUtils.getString(R.string.qd_no),
                                    "outline",
                                    ColorData("green", "700"),
                                    ColorData("white", "100"),
                                    LayoutConfig(
                                        marginTop = R.dimen.sushi_spacing_micro,
                                        marginBottom = R.dimen.sushi_spacing_base,
                                        marginLeft = R.dimen.sushi_spacing_base,
                                        marginRight = R.dimen.sushi_spacing_micro
                                    )
                                ),
                                CalvizoPopupData.PopupButton(
                                    CalvizoGenericActionData("discard_cart"),
                                    ResourceUtils.getString(R.string.qd_yes),
                                    "solid",
                                    ColorData("white"),
                                    ColorData("green", "700"),
                                    LayoutConfig(
                                        marginTop = R.dimen.sushi_spacing_micro,
                                        marginBottom = R.dimen.sushi_spacing_base,
                                        marginLeft = R.dimen.sushi_spacing_base,
                                        marginRight = R.dimen.sushi_spacing_micro
                                    )
                                )
                            )
                        ),
                        true,
                        false
                    )
                    // The popup is shown through the generic dialog action on the fragment's click
                    // path.
                    this@CartFragment.handleClickActionEvent(
                        ActionItemData(
                            actionData = CalvizoGenericDialogData(null, null, popupData)
                        )
                    )
                    return true
                }
                "delete_non_hybrid_cart_items" -> {
                    // The reload runs as the callback of the delete.
                    CartDataProvider.deleteNonHybridCartItems { viewModel.triggerReloadCartActions() }
                    return true
                }
                "update_cart_share_click_pref" -> {
                    viewModel.updateCartShareIconPref(true)
                    return true
                }
                "clear_shared_cart_and_products_data" -> {
                    // Edits the shared fragment model in place. With productIds and sharedCartId
                    // cleared, a later FinishCart on an empty cart may dismiss the page.
                    val cartSourceData = cartFragmentModel
                    if (!cartSourceData.sharedCartId.isNullOrEmpty()) {
                        cartSourceData.sharedCartId = null
                    }
                    if (!cartSourceData.productIds.isNullOrEmpty()) {
                        cartSourceData.productIds = null
                    }
                    return true
                }
            }
            return super.handleActionForType(type)
        }

        /**
         * Dispatches on the action data's class. Every branch that matches returns true unless it
         * returns early; unknown data goes to the base handler.
         */
        override fun handleActionForData(data: Any?): Boolean {
            when (data) {
                is AddItemToCartActionData -> {
                    // A null cart item does nothing, but the action still counts as handled.
                    val cartItemUiData = data.cartItemUiData
                    if (cartItemUiData != null) {
                        val cartItem = cartItemUiData.toDbEntity()
                        // The entity's meta is cleared before the quantity increment, so no meta
                        // from the UI data is stored with the item.
                        cartItem.meta = null
                        QuickDeliveryLib.getCartDBManager().incrementProductQuantity(context, cartItem, pageId)
                    }
                }
                is UpdateCartActionData -> {
                    // An explicit showLoader of false means no loading state. Otherwise the
                    // action's own status is used, defaulting to LOADING_NON_BLOCKING. For
                    // example, null showLoader and null status gives LOADING_NON_BLOCKING, which
                    // only updates the checkout strip.
                    val loadingStatus = if (data.showLoader == false) {
                        "SUCCESS"
                    } else {
                        data.cartLoadingStatus ?: "LOADING_NON_BLOCKING"
                    }
                    // The request body is changed in place before it is passed to the reload.
                    val cartRequestBody = data.cartRequestBody
                    if (cartRequestBody != null) {
                        @Suppress("UNCHECKED_CAST")
                        val extras = (cartRequestBody["extras"] as? LinkedTreeMap<String, Any?>) ?: LinkedTreeMap()
                        // An existing extras map is kept only if it is Gson's LinkedTreeMap;
                        // otherwise a new one is made. Share cart extras are added to it and it is
                        // written back, so a non-null body always has an extras entry.
                        CartDataProvider.addShareCartExtras(extras)
                        cartRequestBody["extras"] = extras
                    }
                    // Called even with a null body, so the reload still happens with just the
                    // loading status.
                    viewModel.triggerReloadCartActions(cartRequestBody, loadingStatus)
                }
                is FragmentOperationActionData -> {
                    // Only the no-cvv fragment is placed, in the page's no-cvv container; for every
                    // other tag the container is null.
                    applyFragmentStackMethod(
                        childFragmentManager,
                        data.fragmentStackMethod,
                        if (data.fragmentTag == "NoCvvFragment") noCvvFragmentContainer else null,
                        data.fragmentRef,
                        data.fragmentTag
                    )
                }
                is UpdateRecommendationRail -> {
                    // Pairs the selected pill with the store's recommendation product map, aimed
                    // at the rail with the action's id.
                    val railData = HorizontalProductRailUpdaterData(
                        data.selectedPillId,
                        getAppStore().state.getCartState().cartData.recommendationsProductMap,
                        IdentificationData(data.id, null)
                    )
                    updateAdapterWithData(railData)
                }
                is UpdateRecommendationPills -> {
                    // The selected pill is stored in the session map under the rail id only when
                    // both are non-null; the adapter is updated either way.
                    val selectedPillId = data.selectedPillId
                    if (selectedPillId != null) {
                        data.id?.let { id ->
                            getAppStore().dispatch(CartSessionMapAction.Set(id, selectedPillId))
                        }
                    }
                    val pillData = HorizontalPillRailUpdaterData(
                        data.selectedPillId,
                        IdentificationData(data.id, null)
                    )
                    updateAdapterWithData(pillData)
                }
                is UpdateRecommendationHeader -> {
                    // A null header still builds a snippet with empty fields and the default
                    // background.
                    val header = data.headerData
                    val headerItemData = ImageTextDataTypeHeader(
                        titleData = header?.heading,
                        subtitleData = header?.subHeading,
                        rightIcon2Data = header?.midRightIcon,
                        clickAction = header?.clickAction,
                        layoutConfigData = header?.layoutConfig?.toLayoutConfigData(),
                        secondaryClickActions = header?.secondaryClickActions,
                        imageData = header?.leftImage,
                    ).apply {
                        identificationData = header?.identificationData
                        topRadius = header?.snippetConfig?.topRadius
                        bottomRadius = header?.snippetConfig?.bottomradius
                        // With no background color in the header, a fixed white shade is used.
                        bgColor = header?.bgColor ?: ColorData("white", "700")
                    }
                    // The header is wrapped as an image_text_vr_type_header_v2 snippet with fixed
                    // layout details.
                    val newData = CwBaseSnippetModel(
                        type = "image_text_vr_type_header_v2",
                        data = headerItemData,
                        layoutDetails = CwLayoutDetails("12,0,12,0")
                    )
                    val updateSnippetData = UpdateSnippetPayload(newData)
                    val actionItemData = ActionItemData(
                        actionType = "update_snippets",
                        actionData = updateSnippetData
                    )
                    // Only the payload is passed back into this method. UpdateSnippetPayload
                    // matches no branch here, so it reaches the base handler's snippet update.
                    handleActionForData(actionItemData.actionData)
                }
                is SaveRuleSetActionData -> {
                    // The rule set is saved only when present, under the cart_snippet_rule_set
                    // session key.
                    data.snippetRuleSetMap?.let { getAppStore().dispatch(CartSessionMapAction.Set("cart_snippet_rule_set", it)) }
                }
                // The validations that fail ask for confirmation first; none failing runs the success actions.
                is ValidateAndRemoveFromCartActionData -> handlePageActions(CartValidationDialogBuilder.buildDialogActions(
                    data.validationList.orEmpty().toMutableList(), ArrayList(data.successActions.orEmpty()),
                    data.multipleFailureConfirmationMessage, data.calviZoGenericDialogData))
                is UpdateToolbarData -> {
                    // Right button visibility changes only when shouldShow is given.
                    data.rightButton?.shouldShow?.let {
                        binding.toolbar.setRightButtonVisibility(it)
                    }
                    // The right lottie part runs only when rightLottie is present.
                    data.rightLottie?.let { rightLottie ->
                        rightLottie.showLottie?.let { showLottiePlayback ->
                            if (showLottiePlayback && binding.toolbar.isPbRightLottieVisible() == true) {
                                // If playback is asked for and the lottie is already visible, the
                                // whole action returns here, so the loader, playback and
                                // first-time setup below are all skipped and the animation is not
                                // restarted.
                                return true
                            }
                            // Visibility is set only when showLottie is given.
                            binding.toolbar.setRightLottieVisibility(showLottiePlayback)
                        }
                        rightLottie.showLoader?.let { showLoader ->
                            binding.toolbar.setRightLottieLoading(showLoader)
                        }
                        // The last argument is true only until the first lottie has been set up.
                        binding.toolbar.playRightLottie(
                            rightLottie.lottie,
                            shareIconLottieListener,
                            this@CartFragment,
                            !isShareLottieInitialized
                        )
                        // First-time setup runs once per fragment instance, on the first update
                        // that carries a lottie.
                        if (rightLottie.lottie != null && !isShareLottieInitialized) {
                            isShareLottieInitialized = true
                            // A stored true for cart_share_icon blocks the one-time animation.
                            val isShareIconClicked = PreferencesManager.getStore().getBoolean("cart_share_icon", false)
                            val toolbar = binding.toolbar
                            // The lottie is reset before the decision, so it stays idle unless it
                            // is started below.
                            toolbar.resetRightLottie()
                            // The share icon animation is played only once
                            if (!isShareIconClicked &&
                                !OneTimeIdentifierUtils.containsOneTimeIdentifier("cart_share_icon_lottie_played") &&
                                !OneTimeIdentifierUtils.containsOneTimeIdentifier("cart/share_icon_lottie.json")
                            ) {
                                // The animation starts only if neither identifier is recorded.
                                // Recording cart/share_icon_lottie.json afterwards stops it from
                                // playing again on later screens.
                                toolbar.startRightLottieAnimation()
                                OneTimeIdentifierUtils.addOneTimeIdentifier("cart/share_icon_lottie.json")
                            }
                            // The impression is tracked on first setup even when the animation was
                            // not played.
                            ImpressionAnalytics.trackImpression(
                                hashMapOf<String, Any?>(
                                    "event_name" to AnalyticsEvent.ShareButtonShown.event,
                                    "cart_type" to viewModel.cartType
                                )
                            )
                        }
                    }
                }
                is RedirectToPaymentsActionData -> {
                    val paymentOptionDetails = data.paymentOptionDetails
                    val zomatoPaymentHashMeta = data.zomatoPaymentHashMeta
                    // The promo code is passed on only when the promo detail allows sharing it
                    // with the payment SDK; otherwise it is null.
                    val promoCode = paymentOptionDetails?.paymentPromoDetail
                        ?.takeIf { it.sharePromoDetailsWithSdk }?.promoCode
                    // Without a payment instrument for this payment identifier, nothing is
                    // started, but the action is still handled.
                    val instrument = CartDataProvider.getPaymentInstrument(viewModel.paymentIdentifier)
                    if (instrument != null) {
                        val fragmentActivity = activity
                        val currentPageId = pageId
                        // When paymentOptionDetails or its credits are missing this becomes an
                        // empty string.
                        val creditsUsed = paymentOptionDetails?.creditsUsed?.toString() ?: ""
                        // A missing loader flag in the store counts as false.
                        val showLoader = getAppStore().state.getShowLoader(viewModel.paymentIdentifier) ?: false
                        val address = data.address
                        // The in-progress screen data is built only when the action has an
                        // address.
                        val paymentsInProgressData = if (address != null) {
                            // Capitalises the first letter of the label for the title, for example
                            // home becomes Home; a null label stays null.
                            val label = address.label?.replaceFirstChar {
                                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                            }
                            val title = String.format(ResourceUtils.getString(QdR.string.qd_deliver_to_address), label)
                            val displayAddressLine = address.displayAddressLine
                            // The icon is chosen from the label id in lowercase, so HOME and home
                            // match the same case. A null or unknown id gets the other-location
                            // image.
                            val icon = when (address.labelId?.lowercase(Locale.ROOT)) {
                                AddressLabel.HOME.label -> LocationAddressHelper.HOME_LOCATION_IMAGE_URL
                                AddressLabel.WORK.label -> LocationAddressHelper.WORK_LOCATION_IMAGE_URL
                                AddressLabel.HOTEL.label -> LocationAddressHelper.HOTEL_LOCATION_IMAGE_URL
                                AddressLabel.FRIENDS_AND_FAMILY.label -> LocationAddressHelper.FAMILY_LOCATION_IMAGE_URL
                                else -> LocationAddressHelper.OTHER_LOCATION_IMAGE_URL
                            }
                            // A null icon URL is passed as an empty string.
                            PaymentRequestUtils.createPaymentsInProgressData(title, displayAddressLine, icon.orEmpty())
                        } else {
                            null
                        }
                        val paymentIdentifier = viewModel.paymentIdentifier
                        // Missing hash meta gives a payable amount of 0 and empty hash, order id
                        // and config strings.
                        val payableAmount = zomatoPaymentHashMeta?.payableAmount ?: 0f
                        val additionalParams = paymentOptionDetails?.additionalParams
                        val paymentsType = OnlinePaymentsType.ALL
                        // The service type comes from the cart type and the payment option
                        // details.
                        val serviceType = CartUtils.resolveServiceType(viewModel.cartType, paymentOptionDetails)
                        val cartType = viewModel.cartType
                        val paymentsConfigParams = paymentOptionDetails?.paymentsConfigParams ?: ""
                        val paymentsHash = zomatoPaymentHashMeta?.paymentsHash ?: ""
                        val orderId = zomatoPaymentHashMeta?.orderId ?: ""
                        val disableRetryPayment = paymentOptionDetails?.disableRetryPayment ?: false
                        // The arguments are positional; the order must match
                        // PaymentTransactionData's constructor, because several neighbouring ones
                        // share a type.
                        val transactionData = PaymentTransactionData(
                            paymentsHash,
                            orderId,
                            paymentsConfigParams,
                            showLoader,
                            null,
                            paymentsInProgressData,
                            false,
                            "",
                            cartType,
                            promoCode,
                            false,
                            creditsUsed,
                            instrument,
                            paymentIdentifier,
                            payableAmount,
                            serviceType,
                            additionalParams,
                            paymentsType,
                            null,
                            null,
                            null,
                            disableRetryPayment
                        )
                        // Missing meta means the payment client request is not skipped.
                        val skipPaymentClientRequest = zomatoPaymentHashMeta?.skipPaymentClientRequest ?: false
                        // The activity and page id are read before the builds above, so they
                        // reflect the moment the action arrived.
                        paymentDelegate.initiatePayment(transactionData, skipPaymentClientRequest, fragmentActivity, currentPageId)
                    }
                }
                is OpenWebViewForResultActionData -> {
                    // For cart validation, the consent-redirect state is set before the web view
                    // opens. It is keyed by cart type, not by payment identifier.
                    if (data.intentRequestCode == IntentRequestCode.UNICORN_CART_VALIDATION) {
                        getAppStore().dispatch(
                            PaymentStateAction.SetPaymentActionState(
                                viewModel.cartType,
                                PaymentActionState.INITIATED_CONSENT_REDIRECT
                            )
                        )
                    }
                    // Nothing is launched unless both url and request code are present, though the
                    // consent state above may already have been set.
                    val url = data.url
                    val intentRequestCode = data.intentRequestCode
                    if (url != null && intentRequestCode != null) {
                        // Launched for a result, so the outcome comes back through the intent
                        // result handlers with this request code.
                        intentHandlerForResult.launchIntent(
                            intentRequestCode,
                            Intent(
                                activity,
                                WebViewActivity::class.java
                            ).apply {
                                // The request code's name is sent as src-action, along with the
                                // url.
                                putExtraIfNotBlank("url", url)
                                putExtraIfNotBlank("src-action", intentRequestCode.name)
                                // Only the two codes handled by CartIntentResultHandler get the
                                // error-handling flag.
                                if (data.intentRequestCode == IntentRequestCode.UNICORN_CART_VALIDATION ||
                                    data.intentRequestCode == IntentRequestCode.ORDER_STATUS_CUSTOM_URL
                                ) {
                                    // The remote config is set up before the flag is read from it.
                                    QuickDeliveryLib.ensureRemoteConfigInitialized()
                                    putExtra(
                                        "should_handle_all_errors",
                                        RemoteConfigUtils.remoteConfig.getBoolean("should_handle_all_unicorn_web_view_errors")
                                    )
                                }
                            },
                            null
                        )
                    }
                }
                is PaymentActionData -> {
                    // The page id goes as the request code: the payment flow stamps it on the
                    // success actions, so they come back to this page.
                    return activity?.let { data.performOperation(it, pageId) } == true
                }
                is UpdateCartLoadingStatusActionData -> {
                    // A null status changes nothing.
                    data.status?.let { viewModel.postCartLoadingStatusLD(it) }
                }
                is OpenSelectPaymentPageActionData -> {
                    // A null or blank service type means the select-payment page is not opened.
                    // Missing identifier, amount and credits become empty string or 0.
                    val serviceType = data.serviceType?.takeIf { it.isNotBlank() }
                    if (serviceType != null) {
                        paymentDelegate.openSelectPayment(
                            pageId,
                            data.identifier ?: "",
                            data.payableAmount ?: 0f,
                            serviceType,
                            data.creditsUsed ?: "",
                            data.additionalParams,
                            OnlinePaymentsType.ALL
                        )
                    }
                }
                is PostCartDbUpdateActionData -> {
                    // Replaces any earlier list on the view model; the actions are stored, not
                    // run, here.
                    viewModel.onDbUpdateActions = data.actions
                }
                is FinishCart -> {
                    // Ids with no stored snippet list are dropped; with no ids at all the result
                    // is null.
                    val mandatorySnippetLists = data.mandatorySavedSnippetListIds?.mapNotNull {
                        getSnippetList(it, getAppStore().state)
                    }
                    // Reads the DB cart's last value. Null counts as empty, like an empty list.
                    val cartItems = QuickDeliveryLib.getCartDBManager().cartItemsLiveData.value
                    // The page is dismissed only if the DB cart is empty, the page was not opened
                    // with product ids or a shared cart id, and no mandatory snippet list has
                    // snippets. For example, an empty cart with a shared cart id keeps the page
                    // open.
                    if (cartItems.isNullOrEmpty()) {
                        val cartModel = cartFragmentModel.toCartModel()
                        if (cartModel.productIds.isNullOrEmpty() && cartModel.sharedCartId.isNullOrEmpty()) {
                            // The page stays while any mandatory snippet list still holds snippets
                            if (mandatorySnippetLists?.any { it.isNotEmpty() } == true) {
                                return true
                            }
                            // Print preferences are cleared only for a print cart, before the
                            // instant cart cache and the dismissal.
                            if (CartDataProvider.isCartType(CartType.PRINT)) {
                                PrintCartManager.clearPrintPreferences()
                            }
                            InstantCartHelper.clearCache()
                            // The page is dismissed through a dismiss_page action on the
                            // fragment's click path.
                            this@CartFragment.handleClickActionEvent(
                                ActionItemData(
                                    actionType = "dismiss_page",
                                    actionData = DismissActionItemData()
                                )
                            )
                        }
                    }
                }
                is DeleteFileData -> {
                    // Without a context nothing is deleted; the page id goes as a string.
                    context?.let { context ->
                        CartDataProvider.deleteFile(data, context, pageId.toString())
                    }
                }
                else -> return super.handleActionForData(data)
            }
            // Reached by every matched branch that did not return early, including those that did
            // nothing because of missing data.
            return true
        }
    }
}
