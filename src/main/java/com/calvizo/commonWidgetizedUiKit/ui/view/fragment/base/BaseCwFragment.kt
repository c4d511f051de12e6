/*
 * Base fragment for server-driven widgetized pages: it builds a CwViewModel, observes its LiveData
 * and flows, and turns each response into page actions, store subscriptions, form-data updates and
 * adapter payloads that subclasses apply through updateAdapterWithData. Actions from snippets,
 * responses, permission results and payment results enter through handlePageActions, which tags
 * them with this page's pageId. handleAction then passes them to BaseCwActionManager, which checks
 * the trigger validator, tries its own hooks, and falls back to the parent fragment and then the
 * activity. onAttach must run before onCreate, because it creates the intent launcher that later
 * callbacks restore and save. setup wires state modifiers, views, listeners and observers in that
 * order, and the store subscriptions live in SubscriptionHandler, tied to the view lifecycle.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.fragment.base

import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import com.calvizo.analytics.core.jumbo.tables.metrics.helper.PageMetricsHelper
import com.calvizo.base.core.extensions.getPreferenceValue
import com.calvizo.base.core.viewmodel.factory.GenericViewModelFactory
import com.calvizo.calvizoCommonsKit.actions.PageLevelActionValidator
import com.calvizo.calvizoCommonsKit.base.HasBgColorInt
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.AddBundleProductObserver
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ChangePageUriActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ConsumeActionsData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.FetchApiActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.InvalidatePrefetchedPageResponse
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ItemsQuantityUpdaterData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.KeyboardActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.RemoveSubscriberActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.SaveActionsData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ToolTipActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateOfferStripActiveSnippet
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UploadToS3ActionData
import com.calvizo.calvizoCommonsKit.base.action.interfaces.ActionHandler2
import com.calvizo.calvizoCommonsKit.base.action.interfaces.OverlayMediaController
import com.calvizo.calvizoCommonsKit.base.action.interfaces.PageRefresher
import com.calvizo.calvizoCommonsKit.base.action.interfaces.PermissionRequesterProvider
import com.calvizo.calvizoCommonsKit.base.api.UploadS3Repository
import com.calvizo.calvizoCommonsKit.base.api.interfaces.productApi.UploadApiService
import com.calvizo.calvizoCommonsKit.base.data.CacheScope
import com.calvizo.calvizoCommonsKit.base.globalStore.formData.selectors.FormDataSelectors
import com.calvizo.calvizoCommonsKit.base.globalStore.subscribers.utils.SubscriberUtils
import com.calvizo.calvizoCommonsKit.base.interaction.ActionEventListener
import com.calvizo.calvizoCommonsKit.base.interaction.PageRenderingListener
import com.calvizo.calvizoCommonsKit.base.interaction.constants.CalvizoInteractionSources
import com.calvizo.calvizoCommonsKit.base.rv.interfaces.InitialParamsProvider
import com.calvizo.calvizoCommonsKit.base.ui.fragment.ViewBindingFragment
import com.calvizo.calvizoCommonsKit.cart.CartManager
import com.calvizo.calvizoCommonsKit.cart.CartStateHolder
import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.models.base.QDPageModel
import com.calvizo.calvizoCommonsKit.models.subscribers.SubscriberMap
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.ApiRequestType
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.interfaces.TranslateData
import com.calvizo.calvizoCommonsKit.ui.customviews.tooltip.ArrowTooltipPopup
import com.calvizo.calvizoCommonsKit.ui.customviews.tooltip.TooltipPopup
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.ui.snippets.gameSnippetType2.GameTooltipView
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.StoreProvider
import com.calvizo.calvizoCommonsKit.utils.UrlUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.getCurrentChildFragment
import com.calvizo.calvizoCommonsKit.utils.extensions.getTopFragment
import com.calvizo.calvizoCommonsKit.utils.extensions.getVisibleFragments
import com.calvizo.calvizoCommonsKit.utils.extensions.takeIfNotEmpty
import com.calvizo.calvizoCommonsKit.utils.extensions.toAnalyticsPageMeta
import com.calvizo.calvizoCommonsKit.utils.intenthandler.IntentHandlerProvider
import com.calvizo.calvizoCommonsKit.utils.intenthandler.IntentLauncher
import com.calvizo.calvizoCommonsKit.utils.intenthandler.IntentRequestCode
import com.calvizo.calvizoCommonsKit.utils.intenthandler.IntentResultHandler
import com.calvizo.calvizoCommonsKit.utils.intenthandler.IntentResultHandlerData
import com.calvizo.calvizoCommonsKit.utils.permissions.PermissionRequestHandler
import com.calvizo.commonWidgetizedUiKit.R
import com.calvizo.commonWidgetizedUiKit.models.actions.CachePageAction
import com.calvizo.commonWidgetizedUiKit.models.actions.CachePageActionV2
import com.calvizo.commonWidgetizedUiKit.models.actions.UpdateSnippetListUpdaterData
import com.calvizo.commonWidgetizedUiKit.models.actions.UpdateSubscribersAction
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.CwResponse
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.formData.FormFieldsConfig
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.formData.TriggerFormValidations
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.layoutconfig.CwPageLayoutConfig
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.pagelevel.sticky.CwPageLevelStickyDetails
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.tracking.CwPageTrackingMeta
import com.calvizo.commonWidgetizedUiKit.service.api.CwPageFetcherService
import com.calvizo.commonWidgetizedUiKit.ui.repository.CwRepository
import com.calvizo.commonWidgetizedUiKit.ui.view.interfaces.ActionValidatorProvider
import com.calvizo.commonWidgetizedUiKit.ui.view.interfaces.PageIdProvider
import com.calvizo.commonWidgetizedUiKit.ui.view.layoutconfig.spacing.LayoutSpacingHelper
import com.calvizo.commonWidgetizedUiKit.ui.view.pagelevel.interfaces.PageLevelToolbarCallbacks
import com.calvizo.commonWidgetizedUiKit.ui.view.pagelevel.interfaces.ParentBottomContainerListener
import com.calvizo.commonWidgetizedUiKit.ui.viewmodel.CwViewModel
import com.calvizo.commonWidgetizedUiKit.utils.CwWidgetUtils
import com.calvizo.droidflux.interfaces.ActionHandler
import com.calvizo.performance.PerformanceManagers
import com.calvizo.performance.jumbo.base.BaseJumboPerformanceManager
import com.daldelia.blinkitanalytics.screen.ScreenType
import com.daldelia.blinkitanalytics.screen.ScreenVisitTrackMode
import com.daldelia.blinkitanalytics.screen.pageattributes.PageAttributesModel
import com.daldelia.blinkitanalytics.utils.PageMetaUtils
import com.daldelia.quickdelivery.base.action.blinkitaction.saveKeyValue.models.EmiData
import com.daldelia.quickdelivery.common.payments.PaymentResultHandler2
import com.daldelia.quickdelivery.config.helper.ScreenNameHelper
import com.daldelia.quickdelivery.ui.resulthandlers.LoginIntentResultHandler
import com.zomato.commons.helpers.KeyboardPaddingHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import java.lang.ref.WeakReference
import java.util.UUID
import java.util.WeakHashMap
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * Implements several provider and listener interfaces so that child views, the parent fragment and
 * the activity can all reach this page. Subclasses must supply data and updateAdapterWithData.
 */
abstract class BaseCwFragment<VB : ViewBinding> : ViewBindingFragment<VB>(),
    InitialParamsProvider,
    PermissionRequesterProvider,
    ActionEventListener,
    ActionHandler2,
    HasBgColorInt,
    PageRefresher,
    IntentHandlerProvider,
    PageIdProvider,
    PageLevelToolbarCallbacks,
    ParentBottomContainerListener {

    /**
     * The current form-data collection started by handleFormData. Each call cancels it before
     * starting a new one, so at most one collector pushes form updates.
     */
    private var formDataJob: Job? = null

    /**
     * Assigned in onAttach. Reading it before attach throws, which is why onCreate,
     * onSaveInstanceState and onViewStateRestored can rely on it.
     */
    @get:JvmName("intentHandlerForResultValue")
    lateinit var intentHandlerForResult: IntentLauncher

    override fun getIntentHandlerForResult(): IntentLauncher = intentHandlerForResult
    /**
     * Holds the tooltip currently shown by a ToolTipActionData, so the next tooltip can dismiss it
     * first.
     */
    var tooltipWrapper: TooltipPopup? = null

    /**
     * Whether page level properties of the CwResponse (page actions, subscribers, form data)
     * are handled by this fragment
     */
    open val shouldHandlePageLevelProperties: Boolean get() = true

    override fun executeSafelyOnPageRender(task: () -> Unit) {
        // no-op
    }

    /**
     * Runs the task right away if the page has rendered, otherwise once it has
     */
    fun executeTaskOnPageRender(task: () -> Unit) {
        // If the render flag is not true yet, the observer below is registered with the fragment,
        // not the view, as lifecycle owner. It removes itself on the first true value, so the task
        // runs exactly once.
        if (viewModel.isPageRenderComplete.value == true)
            task()
        else viewModel.isPageRenderComplete.observe(this, object : Observer<Boolean> {
            override fun onChanged(value: Boolean) {
                if (value == true) {
                    viewModel.isPageRenderComplete.removeObserver(this)
                    task()
                }
            }
        })
    }


    /**
     * Returns this fragment for ActionEventListener or any of its supertypes, because
     * isAssignableFrom is checked from the requested class. For example, both
     * ActionEventListener::class.java and Any::class.java yield this, while an unrelated interface
     * yields null.
     */
    final override fun <T : Any?> get(clazz: Class<T>): T? {
        if (clazz.isAssignableFrom(ActionEventListener::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return this as T
        }
        return null
    }

    /**
     * Null when the hosting activity is not a PageIdProvider. In that case the repository gets no
     * cache page id and the action manager skips the activity fallback.
     */
    val activityPageId: Int? get() = (activity as? PageIdProvider)?.pageId

    override fun getBgColorInt(): Int? {
        return getPageBackgroundColor()
    }

    /**
     * Ignored here. Subclasses that can repaint their background override it.
     */
    open fun setBgColorInt(bgColorInt: Int?) {}

    /** The screen properties that page tracking attaches ([getCustomScreenProperties]). */
    @get:JvmName("customScreenPropertiesMap")
    val customScreenProperties: HashMap<String, Any>
        get() {
            // A new map is built on every read, so each tracking call sees the current EMI
            // selection.
            val properties: HashMap<String, Any> = HashMap()
            val requestMetaParams: ApiParams? = data.apiParams
            // The page name comes from the request URL, or from the screen name helper when the
            // URL yields none. It is compared against upper-cased names, so for example
            // "EMI_OFFERS" matches the first check.
            val urlMatcher = CwWidgetUtils.getPageName(requestMetaParams?.url) ?: ScreenNameHelper.getScreenPageName(this)
            if (urlMatcher == "emi_offers".uppercase() ||
                urlMatcher == "items_emi_details".uppercase() ||
                urlMatcher == "emi_tnc_details".uppercase() ||
                urlMatcher == "emi_applied".uppercase()) {
                // The plan selected in the global store takes priority. The plan saved under the
                // "applied_emi_plan" preference is used only when no store selection carries an
                // emiCode.
                val selectedEmiPlan = StoreProvider.getStore().state["selected_emi_plan"]

                val selectedEmiCode = selectedEmiPlan as? EmiData?

                val offerCode = selectedEmiCode?.emiCode
                    ?: (getPreferenceValue("applied_emi_plan") as? EmiData?)?.emiCode

                // No offer_code is added when neither source has a code, so non-EMI pages report
                // an empty map.
                if (offerCode != null) {
                    properties["offer_code"] = offerCode
                }
            }

            return properties
        }

    override fun getCustomScreenProperties(): HashMap<String, Any>? = customScreenProperties

    /**
     * Created on first use. Subclasses override it with their own BaseCwActionManager subclass to
     * add action handling.
     */
    open val cwActionManager: BaseCwActionManager by lazy {
        BaseCwActionManager()
    }

    /**
     * requireActivity throws if this is first read while detached. In practice the view model
     * factory reads it first.
     */
    open val cwInteractionProvider: BaseCwSnippetInteractionProvider by lazy {
        BaseCwSnippetInteractionProvider().also {
            it.initActivity(requireActivity())
        }
    }

    open val cwSubscriptionHandler: SubscriptionHandler by lazy {
        SubscriptionHandler()
    }

    open val extraVerticalRenderers: List<Any>? get() = null

    override fun getInitialParams(apiRequestType: ApiRequestType): ApiParams? {
        // Returns null when the page model has no apiParams. Otherwise CwWidgetUtils derives the
        // initial params from them.
        with(data.apiParams) {
            if (this != null) {
                return CwWidgetUtils.prepareInitialParams(this)
            }
        }
        return null
    }

    private val defaultIntentResultHandlers: List<IntentResultHandler> by lazy {
        // Lazy, so this first runs when onAttach calls getIntentResultHandlers. requireActivity
        // needs the fragment attached at that moment.
        val initialParams = getInitialParams(ApiRequestType.DEFAULT)
        // Both references are weak, so the result handlers do not keep the activity or this
        // fragment alive.
        val activityRef = WeakReference(requireActivity())
        val intentHandlerRef = WeakReference<IntentHandlerProvider>(this@BaseCwFragment)
        val pageName = CwWidgetUtils.getPageName(UrlUtils.buildUrlWithoutQuery(initialParams))
        // Payment results are only expected on promo, cart and EMI offer pages
        val handlers: MutableList<IntentResultHandler> =
            if (pageName == "promo_list".uppercase() ||
                pageName == "carts".uppercase() ||
                pageName == "emi_offers".uppercase()) {
                // The payment handler sends the actions it produces back through
                // handlePageActions, so they are tagged with this page's id.
                mutableListOf(
                    PaymentResultHandler2(activityRef, intentHandlerRef, pageId) { actions ->
                        handlePageActions(actions)
                    }
                )
            } else {
                ArrayList()
            }
        // The login handler is added for every page, after any payment handler. The result is an
        // immutable copy.
        handlers.add(LoginIntentResultHandler(activityRef))
        handlers.toList()
    }

    /**
     * The result handlers the page's launcher routes results to: the payment and login handlers
     * above, to which a subclass adds its own.
     */
    open fun getIntentResultHandlers(): List<IntentResultHandler> = defaultIntentResultHandlers

    override val leTrackingPageName: String?
        get() = pageTrackingMeta?.leMeta?.name

    /**
     * By default it reads the layout config of the latest pre-transformation response, so it
     * follows each new page load.
     */
    open fun getPageBackgroundColor(
        pageLayoutConfig: CwPageLayoutConfig? = viewModel.preTransformationData.value?.second?.response?.layoutConfig
    ): Int {
        val ctx = context
        // Returns 0 when the fragment has no context. Otherwise it resolves from the hex string
        // and the colour field, with transparent as the fallback resource.
        val color = if (ctx != null) {
            ColorUtils.resolveColor(
                ctx,
                pageLayoutConfig?.bgColorHex,
                pageLayoutConfig?.bgColor,
                R.color.color_transparent
            )
        } else 0
        return color
    }

    /**
     * Generated once per fragment instance.
     */
    val pageUUID: String = UUID.randomUUID().toString()

    /**
     * Unique id of this page instance, derived from pageUUID.
     */
    final override val pageId: Int = pageUUID.hashCode()

    /**
     * Each handler here is bound to the global store with this fragment as owner in onAttach.
     */
    open val pageLevelActionHandler: List<ActionHandler> get() = emptyList()

    /**
     * Null until the view model publishes tracking meta. Screen name, event name and screen id all
     * depend on it.
     */
    open val pageTrackingMeta: CwPageTrackingMeta? get() = viewModel.cwPageTrackingMetaLd.value

    /**
     * A new repository is built on each read. The view model factory reads it once, when the view
     * model is first created.
     */
    open val repository: CwRepository<*>
        get() = CwRepository(
            clazz = CwPageFetcherService::class.java,
            cachePageId = activityPageId,
            pageId = pageId,
        )

    override fun getPermissionRequester(): PermissionRequestHandler = permissionRequester

    /**
     * Created at construction. Both the granted and denied callbacks post their actions to the
     * root view, so they run on a later main-thread message, and they need the binding to exist
     * when the permission result arrives.
     */
    @get:JvmName("permissionRequesterValue")
    val permissionRequester: PermissionRequestHandler =
        PermissionRequestHandler(
            this,
            { _, actions -> binding.root.post { handlePageActions(actions) } },
            { _, actions -> binding.root.post { handlePageActions(actions) } }
        )

    /**
     * Rebuilt on each read from the current tracking meta, screen id and EMI properties.
     */
    final override val screenAttributesModel: PageAttributesModel get() {
        return PageAttributesModel(
            pageInstanceUniqueId = getScreenUUID(),
            pageMeta = PageMetaUtils.applyPageMeta(
                loadedPageMeta = pageTrackingMeta?.leMeta?.toAnalyticsPageMeta(),
                screenType = screenType,
                customScreenProperties = customScreenProperties
            ),
            eventName = screenEventName
        )
    }

    override val screenEventName: String? get() = pageTrackingMeta?.eventName

    override val screenName: String
        get() {
            return viewModel.getCuratedScreenType().pageName
        }

    override val screenType: ScreenType get() = ScreenType.Widgetized

    /**
     * The id is fixed on the first call after tracking meta has a name, as name + "-" + pageUUID,
     * for example "home-<uuid>". Later calls reuse it even if the name changes. Before any name is
     * loaded it returns an empty string.
     */
    final override fun getScreenUUID(): String {
        val name = pageTrackingMeta?.leMeta?.name
        val screenId = if (name != null) {
            uniqueScreenId = uniqueScreenId
                ?: (name + "-" + pageUUID)
            uniqueScreenId
        } else {
            null
        }
        return screenId ?: ""
    }

    override val screenUrl: String?
        get() {
            // Built from the view model's current primary request params, so it reflects URI
            // changes made by ChangePageUriActionData.
            return UrlUtils.buildFullUrl(viewModel.primaryRequestApiParams)
        }

    /**
     * Visits are not tracked automatically. trackScreenVisit is called from the tracking-meta
     * observer instead.
     */
    override val screenVisitMode: ScreenVisitTrackMode get() {
        return ScreenVisitTrackMode.MANUAL
    }

    open val isAerobarSupported: Boolean get() = true

    override fun refreshPage(kind: String?) {
        viewModel.fetchRefreshData(kind)
    }

    override fun refreshToolbarConfig() {}

    open val uploadRepository: UploadS3Repository<UploadApiService>
        get() = UploadS3Repository(UploadApiService::class.java)

    open fun setupOwnerScopedStateModifiers() {}

    open fun setupListeners() {}

    /**
     * All observers use viewLifecycleOwner, so they are removed with the view and registered again
     * when setup runs for a new view.
     */
    open fun setupObservers() {

        viewModel.toolbarConfig.observe(viewLifecycleOwner) {
            setToolbarConfig(it)
        }

        viewModel.pageLevelStickyConfig.observe(viewLifecycleOwner) {
            setStickyConfig(it)
        }

        // On each true value, it dismisses overlay media and notifies the nearest
        // PageRenderingListener (the parent fragment first, then the context) with this page's
        // name.
        viewModel.isPageRenderComplete.observe(viewLifecycleOwner) { isRenderComplete ->
            if (isRenderComplete) {
                onPageRenderComplete()
                val renderingListener = (parentFragment as? PageRenderingListener)
                    ?: (context as? PageRenderingListener)
                renderingListener?.onPageRenderingCompleted(
                    CwWidgetUtils.getPageName(UrlUtils.buildUrlWithoutQuery(data.apiParams))
                )
            }
        }

        // When a refresh starts, the shared validator's trigger counts are cleared, so actions
        // limited by a "controller" scoped trigger count can fire again on the refreshed page.
        viewModel.isRefreshing.observe(viewLifecycleOwner) { isRefreshing ->
            if (isRefreshing) {
                val validatorProvider = (parentFragment as? ActionValidatorProvider)
                    ?: (context as? ActionValidatorProvider)
                validatorProvider?.actionValidator?.triggerCounts?.clear()
            }
        }

        // Only responses with a body reach processPreTransformationResponse. The request type
        // decides how subscribers and form data are replaced there.
        viewModel.preTransformationData.observe(viewLifecycleOwner) { transformationData ->
            transformationData.second.response?.let {
                processPreTransformationResponse(transformationData.first, it)
            }
        }

        // Tracking runs each time non-null meta arrives, which is how this page's visits are
        // recorded.
        viewModel.cwPageTrackingMetaLd.observe(viewLifecycleOwner) { meta ->
            if (meta != null) {
                trackScreenVisit()
            }
        }

        // These flows are collected in the view's lifecycleScope, so the collectors end with the
        // view and each call to setupObservers starts them again for the new view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.fetchApiFlow.collect {
                handlePageActions(it.actions)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uploadToS3ApiResultActionFlow.collect {
                handlePageActions(it)
            }
        }

        // A page counts as visible only if the activity is at least resumed and this fragment is
        // the current child of the top visible fragment. Background pages still receive the
        // update, marked as not visible.
        CartManager.cartItems.observe(viewLifecycleOwner) { items ->
            val pageName = viewModel.screenType.pageName
            // Only the visible, resumed page reports its quantity updates as visible
            val isVisiblePage =
                activity?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == true &&
                    activity?.supportFragmentManager?.getVisibleFragments()?.getTopFragment()
                        ?.getCurrentChildFragment() == this
            updateAdapterWithData(ItemsQuantityUpdaterData(items, pageName, isVisiblePage))
        }
        CartStateHolder.startProcessingCartEvent.observe(viewLifecycleOwner) {
            updateAdapterWithData(it)
        }
        CartStateHolder.triggerPermission.observe(viewLifecycleOwner) { offerId ->
            if (offerId != null) {
                // Targets the snippet with the multi-offer-strip id and activates the given offer.
                // A null offer id is ignored.
                updateAdapterWithData(UpdateOfferStripActiveSnippet("multi_offer_strip_snippet_id", offerId))
            }
        }
    }

    override fun setStickyConfig(stickyConfig: CwPageLevelStickyDetails?) {}

    open fun setStickyBottomSpacing(totalStickyHeight: Int, animationDuration: Int) {}

    /**
     * Applies an update payload to the page's adapter.
     */
    abstract fun updateAdapterWithData(data: Any?)

    override fun onParentBottomContainerViewStateChange(viewData: TranslateData) {}

    /**
     * A null event is dropped. Otherwise it goes through handlePageAction, so it is tagged with
     * this page's id.
     */
    final override fun handleClickActionEvent(actionEvent: ActionItemData?) {
        if (actionEvent != null) {
            handlePageAction(actionEvent)
        }
    }

    final override fun handleClickActionEvents(actionEvents: List<ActionItemData>?) {
        if (actionEvents != null) {
            handlePageActions(actionEvents)
        }
    }

    /**
     * Returns false, so a cancelled result is not consumed by this fragment.
     */
    override fun handleCancel(requestCode: IntentRequestCode?): Boolean {
        return false
    }

    /**
     * Returns false, so results are left to the handlers from getIntentResultHandlers.
     */
    override fun handleResult(
        requestCode: IntentRequestCode?,
        result: ActivityResult,
        data: IntentResultHandlerData?
    ): Boolean {
        return false
    }

    fun handleKeyboardToggle(data: KeyboardActionData?) {
        // Does nothing unless the fragment is in its created state, and ignores any state other
        // than "OPEN" or "CLOSE".
        if (isInCreatedState()) {
            val state = data?.state
            if (state == "OPEN") {
                val currentActivity = activity ?: return
                // Opening needs a focused view to attach the keyboard to. Without focus, the
                // request is ignored.
                if (currentActivity.currentFocus == null) {
                    return
                }
                val imm = currentActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(currentActivity.currentFocus, 0)
            } else if (state == "CLOSE") {
                // Closing hides the keyboard and clears focus under the root view, so no field
                // grabs it back.
                KeyboardPaddingHelper.hideKeyboardForView(activity, binding.root)
                binding.root.clearFocus()
            }
        }
    }

    /**
     * Wraps one action in a list. A null action is dropped later by filterNotNull.
     */
    fun handlePageAction(action: ActionItemData? = null) = handlePageActions(listOf(action))

    /**
     * Returns null when the list is null. Otherwise it returns the result of handleActions.
     */
    open fun handlePageActions(actions: List<ActionItemData?>? = null) = actions?.let {
        // Nulls are removed and each action is copied with actionIdentifier set to pageId. Without
        // this stamp, BaseCwActionManager.handleAction on this page would ignore the action and
        // return false.
        val finalActions = it.filterNotNull().map { actionData ->
            actionData.copy(actionIdentifier = pageId)
        }
        CommonsKitConfig.get().handleActions(context, finalActions)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The full request URL scopes the launcher's result keys. pageUUID is used when no URL can
        // be built.
        val uniqueScopeCode = UrlUtils.buildFullUrl(data.apiParams) ?: pageUUID
        val activityResultRegistry = activity?.activityResultRegistry
        // Must be created here, before onCreate restores its request key, since the property is
        // lateinit.
        intentHandlerForResult = IntentLauncher(
            screenIdentifier = uniqueScopeCode,
            registry = activityResultRegistry,
            lifecycle = this.lifecycle,
            resultHandlers = getIntentResultHandlers()
        )
        pageLevelActionHandler.forEach {
            StoreProvider.getStore().bindActionHandler(this, it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Relies on the launcher created in onAttach to restore the key of a request still pending
        // across recreation.
        intentHandlerForResult.restoreRequestKey(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves any pending request, so onViewStateRestored can restore it after process death or
        // recreation.
        intentHandlerForResult.savePendingState(outState)
    }

    open fun onPageRenderComplete() {
        // The parent fragment's controller takes precedence over the activity's. If neither
        // exists, nothing is dismissed.
        val overlayMediaController = (parentFragment as? OverlayMediaController) ?: (activity as? OverlayMediaController)
        overlayMediaController?.dismiss()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        intentHandlerForResult.restorePendingRequest(savedInstanceState)
    }

    open fun processPreTransformationResponse(
        requestType: ApiRequestType?,
        response: CwResponse
    ) {
        // Subclasses that set shouldHandlePageLevelProperties to false skip page actions,
        // subscribers and form data entirely.
        if (!shouldHandlePageLevelProperties) return

        handlePageActions(response.pageActions)

        // DEFAULT and REFRESH responses replace all subscribers and restart form-data collection.
        // Any other request type merges subscribers into the existing ones and leaves form data
        // alone.
        val shouldCancel =
            requestType == ApiRequestType.REFRESH || requestType == ApiRequestType.DEFAULT
        cwSubscriptionHandler.updateSubscribers(response.subscribers, shouldCancel)

        if (shouldCancel) {
            handleFormData(response.formFieldsConfig)
        }
    }

    /**
     * The order matters: views must exist before listeners attach, and observers come last, so the
     * first emissions find a prepared UI.
     */
    override fun setup(savedBundle: Bundle?) {
        setupOwnerScopedStateModifiers()
        setupViews(savedBundle)
        setupListeners()
        setupObservers()
    }

    open fun setupViews(savedBundle: Bundle? = null) {
    }

    open fun trackScreenVisit() {
        // Page attributes are updated on every call. The manual visit event fires only when the
        // event name is non-empty.
        updatePageAttributes()
        if (screenEventName?.takeIfNotEmpty() != null) {
            trackScreenVisitManually()
        }
    }

    final override fun getSpacingHelper(adapter: UniversalAdapter): LayoutSpacingHelper {
        // Spacing is computed from the view model for any adapter passed in.
        return LayoutSpacingHelper(viewModel)
    }

    /**
     * The page model that supplies apiParams. It is read as early as onAttach, so subclasses must
     * have it ready by then.
     */
    abstract val data: BaseCwFragmentModel

    /**
     * The page's view model is the fragment's base view model.
     */
    override val baseViewModel: com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel?
        get() = viewModel

    /**
     * Scoped to this fragment through ViewModelProvider. The factory runs only when no instance
     * exists yet, so repository, interaction provider and upload repository are read once.
     */
    open val viewModel: CwViewModel by lazy {
        ViewModelProvider(
            this@BaseCwFragment,
            GenericViewModelFactory(CwViewModel::class.java) {
                CwViewModel(repository, this@BaseCwFragment, cwInteractionProvider, uploadRepository)
            }
        )[CwViewModel::class.java]
    }

    /**
     * Every action delivered to this page goes through cwActionManager, including those forwarded
     * from child pages.
     */
    final override fun handleAction(action: ActionItemData?): Boolean {
        return cwActionManager.handleAction(action)
    }

    open inner class BaseCwActionManager {

        /**
         * For maxTriggerCountScope "controller", it uses the validator of the parent fragment or
         * context, so limits apply across pages. Otherwise it uses the view model's own validator.
         */
        open fun handleAction(action: ActionItemData? = null): Boolean {
            val actionValidator: PageLevelActionValidator =
                if (action?.maxTriggerCountScope == "controller") {
                    ((parentFragment as? ActionValidatorProvider) ?: (context as? ActionValidatorProvider))
                        ?.actionValidator ?: viewModel.actionValidator
                } else {
                    viewModel.actionValidator
                }
            action?.let {
                // Actions stamped for another page return false here.
                if (it.actionIdentifier == pageId) {
                    // An action over its trigger limit is reported as handled, so no fallback runs
                    // it.
                    if (!actionValidator.canTrigger(it)) return true
                    // The hooks are tried in order: whole item, then payload, then action type.
                    // The first one returning true stops the chain.
                    var isHandled =
                        handleActionItem(it) || handleActionForData(it.actionData) || handleActionForType(
                            it.actionType
                        )
                    (parentFragment as? PageIdProvider)?.pageId?.let { parentId ->
                        if (!isHandled && parentId != pageId) {
                            // Unhandled actions are re-stamped with the parent's id, so the
                            // parent's own manager accepts them. This is skipped when the parent
                            // shares this page's id.
                            isHandled =
                                (parentFragment as? ActionHandler2)?.handleAction(
                                    it.copy(actionIdentifier = parentId)
                                ) ?: false
                        }
                    }

                    activityPageId?.let { activityPageId ->
                        if (!isHandled && activityPageId != pageId) {
                            // The activity is the last fallback, using the same re-stamping as the
                            // parent step.
                            isHandled =
                                (activity as? ActionHandler2)?.handleAction(
                                    it.copy(actionIdentifier = activityPageId)
                                ) ?: false
                        }
                    }

                    if (isHandled) {
                        // Only handled actions count toward the trigger limit.
                        actionValidator.recordTrigger(action)
                    }

                    return isHandled
                }
            }
            return false
        }

        open fun handleActionForType(actionType: String? = null): Boolean {
            return when (actionType) {
                "refresh_page" -> {
                    // Refreshes with a null kind. Every other type is left unhandled.
                    refreshPage(null)
                    true
                }

                else -> false
            }
        }

        /**
         * Returns false so subclasses can claim whole actions before payload and type are checked.
         */
        open fun handleActionItem(actionItem: ActionItemData? = null): Boolean {
            return false
        }

        open fun handleActionForData(actionData: Any? = null): Boolean {
            // Any matched payload type returns true, even when its own preconditions fail. The
            // exceptions are global SaveActionsData, a ConsumeActionsData with nothing stored, and
            // unknown types.
            when (actionData) {
                is ToolTipActionData -> {
                    val ctx = context
                    val toolTipData = actionData.toolTipData
                    val anchorView = actionData.anchorView
                    if (ctx != null && toolTipData != null && anchorView != null) {

                        // Dismisses the previous tooltip first, so at most one tooltip from this
                        // page is on screen. It is then shown above the anchor.
                        tooltipWrapper?.popupWindow?.dismiss()
                        tooltipWrapper = ArrowTooltipPopup(
                            GameTooltipView(ctx, data = toolTipData),
                            anchorView,
                            ctx,
                            resId = actionData.bgColor
                        )
                        tooltipWrapper?.let { TooltipPopup.showTooltipAt(it, "above") }
                    }
                }

                is FetchApiActionData -> {
                    viewModel.fetchApiActionData(actionData, pageId)
                }

                is ChangePageUriActionData -> {
                    // The shimmer override is applied before the params change and before the
                    // fetch.
                    viewModel.overrideShimmerId(actionData.shimmerId)

                    // This must run before overrideApiParams, since it builds the trace key from
                    // the current URL. The old page's trace is cancelled, not the new one.
                    cancelPreviousTrace() //Before calling the api to fetch data

                    // apiParams are used only when they carry a URL. Otherwise a bare uri is
                    // wrapped into params. When neither is present, the current params are kept.
                    val primaryApiParams =
                        actionData.apiParams.takeIf { it?.url != null } ?: actionData.uri?.let {
                            ApiParams(url = it)
                        }

                    primaryApiParams?.let {
                        viewModel.overrideApiParams(primaryApiParams)
                    }

                    // When shouldFetchData is absent, the fetch happens.
                    val shouldFetch = actionData.shouldFetchData ?: true
                    if (shouldFetch != false) {
                        // Re-read after the override, so the traces are keyed to the new URL.
                        val primaryApiParams = viewModel.primaryRequestApiParams
                        if (primaryApiParams != null) {
                            val url = UrlUtils.buildFullUrl(primaryApiParams)
                            val traceKey = PageMetricsHelper.getPageKey(url)

                            PerformanceManagers.getJumboManager().startTrace(traceKey, "PAGE_METRICS")

                            UrlUtils.buildFullUrl(primaryApiParams)?.let {
                                PerformanceManagers.getJumboManager().putSubTraceAttribute(traceKey, "URL", it)
                            }

                            PerformanceManagers.getJumboManager()
                                .startTrace(traceKey, "PAGE_RELOAD_TO_API_CALL")
                        }
                        // showLoader defaults to false, so the page reloads without a loader
                        // unless asked.
                        viewModel.fetchInitialData(
                            false,
                            actionData.showLoader
                                ?: false
                        )
                    }
                }

                is KeyboardActionData -> {
                    handleKeyboardToggle(actionData)
                }

                is SaveActionsData -> {
                    // Globally scoped actions are left to other handlers
                    if (actionData.scope != CacheScope.GLOBAL) {
                        val key = actionData.key
                        val actions = actionData.actions
                        if (key != null && actions != null) {
                            // Stored per key in the view model. A second save with the same key
                            // replaces the earlier actions.
                            viewModel.actionMap.put(key, actions)
                        }
                    } else {
                        // Returning false lets the parent fragment or the activity handle globally
                        // scoped saves.
                        return false
                    }
                }

                is ConsumeActionsData -> {
                    val key = actionData.key
                    val toBeTriggeredActions =
                        viewModel.actionMap[actionData.key]?.map(actionData::curateAction)
                    if (key != null && toBeTriggeredActions != null) {
                        handlePageActions(toBeTriggeredActions)
                        return true
                    }
                    return false
                }

                is RemoveSubscriberActionData -> {
                    val typeToBeRemoved = actionData.type
                    if (typeToBeRemoved != null) {
                        // Cancels and forgets the subscription for that key. An unknown key does
                        // nothing.
                        cwSubscriptionHandler.subscriberJobs.remove(typeToBeRemoved)?.cancel()
                    }
                }
                is InvalidatePrefetchedPageResponse -> {
                    // Runs in the fragment's lifecycle scope, so the work stops if the fragment is
                    // destroyed.
                    lifecycleScope.launch {
                        invalidatePrefetchedPages(actionData)
                    }
                }

                is CachePageAction -> {
                    // Runs on the IO dispatcher in the view model's scope, so caching outlives the
                    // view. The empty exception handler swallows failures instead of crashing.
                    viewModel.viewModelScope.launch(
                        Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }
                    ) {
                        viewModel.cachePage(actionData)
                    }
                }
                is CachePageActionV2 -> {
                    viewModel.viewModelScope.launch(
                        Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }
                    ) {
                        viewModel.cachePageV2(actionData)
                    }
                }
                is UpdateSubscribersAction -> {
                    // Passes false, so these subscribers merge into the existing ones rather than
                    // replacing them.
                    cwSubscriptionHandler.updateSubscribers(actionData.subscribers, false)
                }

                is UpdateSnippetListUpdaterData -> {
                    viewModel.updateSnippetListUpdaterPayload(actionData.snippetListUpdaterData)
                }

                is UploadToS3ActionData -> {
                    val contentResolver = activity?.contentResolver
                    val filesData = actionData.filesData
                    // Skipped when detached (no content resolver) or when there are no files.
                    // Results arrive through uploadToS3ApiResultActionFlow.
                    if (contentResolver != null && filesData != null)
                        viewModel.uploadToS3Action(filesData, contentResolver)
                }

                is TriggerFormValidations -> {

                    val formDataMap =
                        FormDataSelectors.selectFormStoreData(StoreProvider.getStore().state)
                            .formDataMap
                    // Collects the fields of the named form that are currently valid. When the
                    // form is not in the store, this is null.
                    val validFormFields = formDataMap[actionData.formId]?.entries?.filter {
                        it.value.isValid
                    }
                    val validatedFormFieldsId = validFormFields?.map { it.key }?.toSet()
                    actionData.validations?.forEach {
                        // Each validation rule is checked first against the set of valid field
                        // ids, then against the valid entries. Every validation that passes
                        // dispatches its actions.
                        if (it.rule?.data?.getValidity(validatedFormFieldsId) == true) {
                            handlePageActions(it.actions)
                        } else if (it.rule?.data?.getValidity(validFormFields) == true) {
                            handlePageActions(it.actions)
                        }
                    }
                }

                is AddBundleProductObserver -> {
                    // Without an offer id nothing is launched, yet the action still counts as
                    // handled.
                    actionData.offerId?.let {
                        lifecycleScope.launch {
                            viewModel.handleOfferId(it)
                        }
                    }
                }

                else -> return false
            }

            return true
        }

        private fun cancelPreviousTrace() {
            // Without primary params there is no trace key, so nothing is cancelled.
            val primaryApiParams = viewModel.primaryRequestApiParams
            if (primaryApiParams != null) {
                val manager: BaseJumboPerformanceManager = PerformanceManagers.getJumboManager()
                val url = UrlUtils.buildFullUrl(primaryApiParams)
                val traceKey = PageMetricsHelper.getPageKey(url)
                manager.cancelTrace(traceKey)
            }
        }
    }

    /**
     * Keeps one store subscription job per subscriber key.
     */
    open inner class SubscriptionHandler {

        /**
         * Created on first use and shared by every subscriber this handler starts.
         */
        val subscriberUtils by lazy {
            SubscriberUtils()
        }

        /**
         * Maps each subscriber key to its running job. Replacing or removing a key always cancels
         * the old job first.
         */
        val subscriberJobs: WeakHashMap<String, Job?> by lazy { WeakHashMap() }

        open fun updateSubscribers(
            subscribers: Map<String, SubscriberMap>?,
            shouldCancel: Boolean
        ) {

            // A null map cancels every subscription, so a response without subscribers leaves the
            // page with none.
            if (subscribers == null) {
                subscriberJobs.values.forEach { it?.cancel() }
                subscriberJobs.clear()
                return
            }

            if (shouldCancel) {
                subscriberJobs.values.forEach { it?.cancel() }
                subscriberJobs.clear()
            }

            // Keys present in the update are restarted. With shouldCancel false, other keys keep
            // running. For example, existing {a, b} updated with {b, c} keeps a, restarts b and
            // adds c.
            subscribers.forEach { entry ->
                subscriberJobs.remove(entry.key)?.cancel()
                // The job is bound to viewLifecycleOwner, so this must be called while the view
                // exists. Each emission pushes the entry's SubscriberMap to the adapter.
                subscriberJobs[entry.key] = subscriberUtils.handleSubscriberScopeType(entry.key, this@BaseCwFragment, viewLifecycleOwner) {
                    this@BaseCwFragment.updateAdapterWithData(entry.value)
                }
            }
        }
    }

    private fun handleFormData(formDataConfig: FormFieldsConfig?) {
        // A response without form config keeps the current collector running.
        if (formDataConfig == null) return
        formDataJob?.cancel()
        // Runs in the view's lifecycle scope. collectLatest drops an unfinished update when newer
        // form state arrives, and each emission re-sends the same config so the adapter re-reads
        // the form store.
        formDataJob = viewLifecycleOwner.lifecycleScope.launch {
            StoreProvider.getStore()
                .subscribe(this@BaseCwFragment) { state -> FormDataSelectors.selectFormStoreData(state) }
                .second
                .filter { it != null }
                .filterNotNull()
                .collectLatest {
                    updateAdapterWithData(formDataConfig)
                }
        }
    }

    override fun onResume() {
        super.onResume()
        // Every resume asks the view model to refresh the session if its TTL has expired.
        viewModel.triggerSessionRefreshIfTtlExpired(
            true,
            true
        )
    }

    /**
     * Ties snippet interactions to the common widgetized source and to this page's id.
     */
    open inner class BaseCwSnippetInteractionProvider :
        CalvizoSnippetInteractionProvider(
            CalvizoInteractionSources.COMMON_WIDGETIZED,
            pageId,
        )

    /**
     * Serializable page model carrying the request params and free-form extras. Subclasses must
     * name their class through getClazz.
     */
    abstract class BaseCwFragmentModel(
        open val apiParams: ApiParams? = null,
        open val extras: Map<String, Any?> = emptyMap()
    ) : QDPageModel, java.io.Serializable {

        abstract override fun getClazz(): Class<*>
    }
}
