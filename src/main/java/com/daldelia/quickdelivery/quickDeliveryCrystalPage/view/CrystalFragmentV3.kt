/*
 * Runs an order-tracking page: a snippet list under a collapsing app bar, with a map header that
 * sticks once the bar is fully collapsed. setup() installs the list's layout, decorations and
 * adapters, subscribes to the view model's LiveData and flows, passing most values to
 * CrystalFragmentCallback, then asks the view model for data through fetchData(). Actions go out
 * through dispatchActions(), which stamps them with this page's pageId before handing them to
 * ActionManager; actions that come back through handleAction() are matched first by action type
 * and then by payload class. scrollFraction is written by the app-bar offset listener and read by
 * the fling and scroll listeners, toolbar animation actions and onResume. The order of calls
 * matters: onAttach() reads arguments and builds the intent launcher before onCreate() restores
 * its key, and the listeners and observers need the view that setup() works on.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import com.calvizo.calvizoCommonsKit.base.globalStore.subscribers.utils.SubscriberUtils
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.base.core.extensions.applyStatusBarColor
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.AnimateToolbarActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.FetchApiActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.FragmentOperationActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.PostPageRenderActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.QdRefreshCrystalData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.RemoveTooltipData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.SaveStatusBarThemeData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.SwitchOrderData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateLoaderButtonData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateLoadingStateData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateStatusBarConfigData
import com.calvizo.calvizoCommonsKit.base.action.interfaces.ActionHandler2
import com.calvizo.calvizoCommonsKit.base.action.interfaces.PermissionRequesterProvider
import com.calvizo.calvizoCommonsKit.base.action.interfaces.TrackingDispatcher
import com.calvizo.calvizoCommonsKit.base.interaction.ActionEventListener
import com.calvizo.calvizoCommonsKit.base.ui.fragment.ViewBindingFragment
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.cart.CartManager
import com.calvizo.calvizoCommonsKit.databinding.QdFragmentCrystalV3Binding
import com.calvizo.calvizoCommonsKit.ui.customviews.adapter.CalvizoUniversalAdapter
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippet.CrystalMapSnippetVH
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.applyFragmentStackMethod
import com.calvizo.calvizoCommonsKit.utils.extensions.findFirstCompletelyVisibleItem
import com.calvizo.calvizoCommonsKit.utils.extensions.getFirstVisibleItemPosition
import com.calvizo.calvizoCommonsKit.utils.extensions.findLastCompletelyVisibleItem
import com.calvizo.calvizoCommonsKit.utils.extensions.orZero
import com.calvizo.calvizoCommonsKit.utils.getAppStore
import com.calvizo.calvizoCommonsKit.utils.helpers.ShakeDetectionHelper
import com.calvizo.calvizoCommonsKit.utils.intenthandler.IntentHandlerProvider
import com.calvizo.calvizoCommonsKit.utils.intenthandler.IntentLauncher
import com.calvizo.calvizoCommonsKit.utils.intenthandler.IntentRequestCode
import com.calvizo.calvizoCommonsKit.utils.intenthandler.IntentResultHandlerData
import com.calvizo.calvizoCommonsKit.utils.permissions.PermissionRequestHandler
import com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.viewModel.AudioPlayerViewModel
import com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.viewModel.AudioRecorderViewModel
import com.calvizo.calvizoCommonsKit.utils.spacingConfig.ImageTextType44WideSpacingProvider
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.UpdateCarouselItemData
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.UpdatePartialSnippetData
import com.calvizo.commonWidgetizedUiKit.ui.repository.helper.NetworkDataCurator
import com.calvizo.commonWidgetizedUiKit.ui.repository.helper.tracking.TrackingDataProvider
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.LayoutDetailsItemUpdater
import com.calvizo.commonWidgetizedUiKit.ui.view.interfaces.PageIdProvider
import com.calvizo.commonWidgetizedUiKit.ui.view.resulthandlers.ContactPickResultHandler
import com.calvizo.preferences.PreferencesManager
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.daldelia.blinkitanalytics.AnalyticsManager
import com.daldelia.blinkitanalytics.screen.ScreenEventName
import com.daldelia.blinkitanalytics.screen.ScreenType
import com.daldelia.blinkitanalytics.screen.ScreenVisitTrackMode
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.base.action.ActionManager
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.common.payments.PaymentFlowDispatcher
import com.daldelia.quickdelivery.common.payments.PaymentResultHandler2
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.showCancelOrderSheet
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet.GenericBottomSheet
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.viewmodel.CrystalPageViewModelApi
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.viewmodel.ReplaceCrystalFragmentProvider
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.viewmodel.CrystalViewModelApi
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.viewmodel.CrystalViewModel
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.viewmodel.PostCheckoutViewModel
import com.daldelia.quickdelivery.service.store.payment.actionHandler.PageLevelPaymentActionHandler
import com.daldelia.quickdelivery.service.store.promotion.selectors.selectPromotionData
import com.daldelia.quickdelivery.ui.base.payments.utils.OnlinePaymentsType
import com.daldelia.quickdelivery.ui.screens.cancelorder.CancelOrderViewModel
import com.daldelia.quickdelivery.ui.screens.cart.utils.CartUtils
import com.zomato.android.zcommons.utils.disableLightStatusBarIcons
import com.zomato.android.zcommons.utils.enableLightStatusBarIcons
import com.zomato.commons.common.NullableUnhandledContentObserver
import com.zomato.commons.common.UnhandledContentObserver
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.lib.organisms.snippets.helper.SnippetHelper
import com.zomato.ui.lib.utils.CurrentStatusBar
import java.lang.ref.WeakReference
import java.util.UUID
import java.util.WeakHashMap
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import payments.zomato.paymentkit.models.PaymentInstrument
import timber.log.Timber

class CrystalFragmentV3:
  ViewBindingFragment<QdFragmentCrystalV3Binding>(),
  ActionHandler2,
  ActionEventListener,
  PermissionRequesterProvider,
  com.daldelia.quickdelivery.common.payments.PaymentLauncher,
  IntentHandlerProvider,
  PageIdProvider,
  TrackingDispatcher {
  var stickyHeaderHeight: Int?= null
  /**
   * Share of the collapsing header still shown, from 1 when fully expanded to 0 when fully
   * collapsed. It is written only by offsetChangedListener, so it stays null until the app bar
   * first reports an offset while the page is started.
   */
  var scrollFraction: Float?= null
  /**
   * Assigned in onAttach(); onCreate, onSaveInstanceState, onViewStateRestored and
   * getIntentHandlerForResult() all read it, so any of them running before onAttach() would throw
   * UninitializedPropertyAccessException.
   */
  private lateinit var intentHandlerForResult: IntentLauncher

  companion object {
    /** Argument key: true when the page is opened from its cached response (no forced refresh). */
    const val IS_FROM_CACHE = "is_from_cache"

    /**
     * The crystal page fragment with the given arguments (cart_id, order_id, is_from_checkout,
     * show_checkout_animation), which it reads back when it is set up.
     */
    fun newInstance(bundle: Bundle): CrystalFragmentV3 {
      return CrystalFragmentV3().apply {
        arguments = bundle
      }
    }
  }

  /**
   * Assigned in setup(). bottomSheetHelper captures this value when it is first built, so a first
   * access to that helper before setup() keeps a null tracking handler.
   */
  var crystalPageHelper: com.daldelia.quickdelivery.quickDeliveryCrystalPage.viewmodel.DeliveryInstructionsCallbacks?= null
  /**
   * The first onStart() only sets this flag, because setup() already loads the page; every later
   * onStart() refreshes.
   */
  private var hasStarted: Boolean = false
  /**
   * Set in onAttach() only when the host context implements CrystalNavigation, and cleared in
   * onDetach().
   */
  var listener: CrystalNavigation?= null
  var widgetId: String?= null
  /**
   * Read from the arguments in readArguments(). The first fetchData() passes it to the view model
   * and then resets it, so later fetches never carry the checkout flag.
   */
  private var isFromCheckout: Boolean = false
  private val paymentListener: PaymentFlowDispatcher = PaymentFlowDispatcher
  /**
   * Added as an observer of the view lifecycle in setup(); dispatchTracking() registers shake
   * listeners on it.
   */
  val shakeDetectionHelper = ShakeDetectionHelper()

  private val permissionRequester = PermissionRequestHandler(
    this,
    PermissionGrantedHandler(this),
    PermissionDeniedHandler(this)
  )
  /**
   * Random per instance. dispatchActions() stamps it on every outgoing action, and handleAction()
   * compares it so that a fetch_api action is only run by the page that sent it.
   */
  override val pageId = UUID.randomUUID().toString().hashCode()
  val activeJobs: WeakHashMap<String, Job> = WeakHashMap()
  /** Follows the page's store subscribers; one instance per page, so a type's earlier job is replaced. */
  val subscriberUtilsLazy: Lazy<SubscriberUtils> = lazy { SubscriberUtils() }
  /**
   * Updated by SaveStatusBarThemeData actions only; setStatusBarTheme() takes its theme as a
   * parameter and does not read this field.
   */
  var isLightStatusBar = true

  /**
   * These three keep their defaults until readArguments() replaces them from the arguments or from
   * trackOrderModel.
   */
  var cartId = ""
  var orderId = ""
  var source = "track_order"

  /**
   * Built on first access by CrystalFragmentSupplier and cast; a cast failure throws
   * ClassCastException. readArguments() first reads it during onAttach(), for fallback argument
   * values.
   */
  private val trackOrderModel: TrackOrderModel by lazy {
    CrystalFragmentSupplier(this, 0).invoke() as TrackOrderModel
  }
  /**
   * requireArguments() throws IllegalStateException when the fragment has no arguments, so the
   * first read in setup() needs a Bundle from newInstance().
   */
  private val useCache by lazy {
    requireArguments().getBoolean(IS_FROM_CACHE, false)
  }

  /**
   * Scoped to this fragment, so it lives as long as this page does.
   */
  private val postCheckoutViewModel by lazy {
    ViewModelProvider(this)[PostCheckoutViewModel::class.java]
  }

  /**
   * Scoped to the host activity and so shared with other fragments of that activity. If the first
   * read happens while no activity is attached, the lazy keeps null for the rest of this
   * fragment's life.
   */
  private val cancelOrderViewModel: CancelOrderViewModel? by lazy {
    activity?.let { ViewModelProvider(it)[CancelOrderViewModel::class.java] }
  }

  /**
   * Created through CrystalFragmentSupplier on first access. It is exposed as a Lazy so it can be
   * passed on without building it, and the private getter below builds it when read.
   */
  val snippetInteractionProviderLazy: Lazy<CrystalSnippetInteractionProvider> = lazy {
    CrystalFragmentSupplier(this, 4).invoke() as CrystalSnippetInteractionProvider
  }
  private val snippetInteractionProvider: CrystalSnippetInteractionProvider
    get() = snippetInteractionProviderLazy.value

  val audioPlayerViewModelLazy: Lazy<AudioPlayerViewModel> = lazy {
    CrystalFragmentSupplier(this, 6).invoke() as AudioPlayerViewModel
  }

  val audioRecorderViewModelLazy: Lazy<AudioRecorderViewModel> = lazy {
    CrystalFragmentSupplier(this, 7).invoke() as AudioRecorderViewModel
  }

  /**
   * Nullable: every use goes through a safe call, so with a null view model the page's loads,
   * actions and observers quietly do nothing.
   */
  val viewModel: CrystalViewModel? by lazy {
    CrystalFragmentSupplier(this, 5).invoke() as CrystalViewModel?
  }

  private val bottomSheetHelper by lazy {
    BottomSheetCallbacksHandler(
      fragmentManager = { childFragmentManager },
      action = { viewModel?.handleClickActionEvent(it) },
      trackingHandler = crystalPageHelper
    )
  }

  val trackingHelper by lazy {
    TrackingHelper(
      componentId = { null },
      pageId = { null },
      pageType = { null },
      widgetId = { null }
    )
  }

  /**
   * Adapter of the main list (recyclerView); appBarAdapter below feeds the list inside the app
   * bar.
   */
  val universalAdapter: CalvizoUniversalAdapter? by lazy {
    CrystalFragmentSupplier(this, 8).invoke() as CalvizoUniversalAdapter?
  }

  val appBarAdapter: CalvizoUniversalAdapter? by lazy {
    CrystalFragmentSupplier(this, 9).invoke() as CalvizoUniversalAdapter?
  }

  /**
   * Registered in onStart() and removed in onStop(), so scrollFraction and the header only follow
   * offsets while the page is started.
   */
  private val offsetChangedListener = object : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
      val scrollRange = appBarLayout.totalScrollRange
      // Fraction of the header still shown: 1 when fully expanded, 0 when fully collapsed. With a
      // total scroll range of 200 and an offset of -50 this gives 1 - 50/200 = 0.75. A zero scroll
      // range would divide by zero, so such offsets are not reported.
      if (scrollRange == 0) return
      val currentScrollPercentage: Float = 1 - (
        abs(verticalOffset).toFloat() / scrollRange.toFloat()
        )
      scrollFraction = currentScrollPercentage
      updateHeaderOnScroll(currentScrollPercentage)
    }
  }

  /**
   * A fling toward the top (negative velocityY) on a fully collapsed header with item 0 fully
   * shown expands the bar and consumes the fling. A downward fling while any header is shown
   * collapses it. With scrollFraction still null neither branch matches, and the fling goes to the
   * list.
   */
  val flingListener = object : RecyclerView.OnFlingListener() {
    override fun onFling(velocityX: Int, velocityY: Int): Boolean {
      if (scrollFraction == 0f && velocityY < 0) {
        val layoutManager = binding.recyclerView.layoutManager
        if (layoutManager != null && layoutManager.findFirstCompletelyVisibleItem() == 0) {
          binding.appBar.setExpanded(true, true)
          return true
        }
      }
      if ((scrollFraction ?: 0f) > 0f && velocityY > 0) {
        binding.appBar.setExpanded(false, true)
        return true
      }
      return false
    }
  }

  /**
   * Only acts while a map snippet is present. It sets the sticky header's elevation and strip from
   * how much of item 0 is on screen, and manages nested scrolling when the header is collapsed.
   */
  val scrollListener = object : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
      if (viewModel?.mapSnippetLiveData?.value != null) {
        val firstCompletelyVisible = recyclerView.layoutManager?.findFirstCompletelyVisibleItem() ?: 0
        val lastCompletelyVisible = recyclerView.layoutManager?.findLastCompletelyVisibleItem() ?: 0
        // Share of the first item's height that is still on screen
        val firstItemVisibleFraction = if (firstCompletelyVisible <= 0 && lastCompletelyVisible > 0) {
          1f
        } else if ((recyclerView.layoutManager?.getFirstVisibleItemPosition() ?: recyclerView.childCount) <= 0) {
          val itemRect = Rect()
          recyclerView.layoutManager?.findViewByPosition(0)?.getGlobalVisibleRect(itemRect)
          val recyclerViewRect = Rect()
          recyclerView.getGlobalVisibleRect(recyclerViewRect)
          val itemHeight = recyclerView.layoutManager?.findViewByPosition(0)?.height ?: 0
          val visibleHeight = (min(recyclerViewRect.bottom, itemRect.bottom) - max(recyclerViewRect.top, itemRect.top))
            .takeIf { it > 0 }?.toFloat()
          val totalHeight = itemHeight.takeIf { it > 0 }?.toFloat()
          (if (visibleHeight != null && totalHeight != null) visibleHeight / totalHeight else null) ?: 0f
        } else {
          0f
        }
        val elevation = ResourceUtils.getDimension(R.dimen.elevation_micro)
        // Elevation only while item 0 is partly hidden; the strip shows once less than 60% of it
        // is visible, e.g. at 0.25 but not at 1.
        binding.stickyHeader.elevation = (if (firstItemVisibleFraction < 1f) elevation else null) ?: 0f
        binding.stickyHeader.setHeaderStripVisibility(firstItemVisibleFraction < 0.6)
        // With the header fully collapsed, the list only passes scrolls on to the app bar while
        // item 0 is the first visible one, so the bar expands only from the top; the early return
        // skips the base call.
        if (scrollFraction == 0f) {
          binding.recyclerView.isNestedScrollingEnabled =
            binding.recyclerView.layoutManager.getFirstVisibleItemPosition() == 0
          return
        }
      }
      super.onScrolled(recyclerView, dx, dy)
    }
  }

  override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> QdFragmentCrystalV3Binding =
    CrystalBindingInflater

  /**
   * Falls back to "#-NA" for the order id and -1 for the amount when the view model or its values
   * are null.
   */
  override fun getCustomScreenProperties(): HashMap<String, Any> {
    return hashMapOf(
      "order_id" to (viewModel?.crystalResponseLiveData?.value?.orderDetails?.orderId ?: "#-NA").toString(),
      "source" to source,
      "amount" to (viewModel?.payableAmount ?: -1)
    )
  }

  /**
   * Runs at once when rendering is already complete. Otherwise it observes for the view's
   * lifetime, so the function runs again every time the flag turns true. With a null view model it
   * never runs, and calling this with no view throws, because viewLifecycleOwner needs one.
   */
  fun runWhenPageRendered(function: () -> Unit) {
    val isPageRendered = viewModel?.isPageRenderComplete?.value == true
    if (isPageRendered) {
      function()
    } else {
      viewModel?.isPageRenderComplete?.observe(viewLifecycleOwner) {
        if (it == true) {
          function()
        }
      }
    }
  }

  /**
   * Forwards every argument unchanged to the PaymentFlowDispatcher object.
   */
  override fun launchPayment(
    billValue: Int,
    identifier: String,
    InitialAmount: Float,
    serviceType: String,
    creditsUsed: String,
    paymentMethod: String?,
    onlinePaymentsType: OnlinePaymentsType,
    instrument: PaymentInstrument?,
    availableExperiments: List<String>?,
    thresholds: List<ActionItemData>?
  ) {
    paymentListener.launchPayment(
      billValue,
      identifier,
      InitialAmount,
      serviceType,
      creditsUsed,
      paymentMethod,
      onlinePaymentsType,
      instrument,
      availableExperiments,
      thresholds
    )
  }

  /**
   * delta is the target offset: 0 is fully expanded and -totalScrollRange fully collapsed. It only
   * runs while started and while item 0 is fully shown. The bar is driven through the behavior
   * superclass's animateOffsetWithDuration, reached by reflection. If the lookup or the call
   * throws, the bar is expanded with animation, whatever delta was asked for.
   */
  private fun animateAppBarOffset(duration: Int, delta: Int) {
    if (isInStartedState() &&
      binding.recyclerView.layoutManager.findFirstCompletelyVisibleItem() == 0
    ) {
      val params = binding.appBar.layoutParams as CoordinatorLayout.LayoutParams
      val behavior = params.behavior as AppBarLayout.Behavior
      val coordinatorLayout = binding.coordinatorLayout
      val abl = binding.appBar
      try {
        val superClass = AppBarLayout.Behavior::class.java.superclass
        val animateOffsetWithDuration = superClass.getDeclaredMethod(
          "animateOffsetWithDuration",
          CoordinatorLayout::class.java, AppBarLayout::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
        )
        animateOffsetWithDuration.isAccessible = true
        animateOffsetWithDuration.invoke(behavior, coordinatorLayout, abl, delta, duration)
      } catch (e: Exception) {
        Timber.d(e)
        abl.setExpanded(true, true)
      }
    }
  }

  /**
   * The first argument asks the view model to show its loader; the checkout flag is consumed here
   * (see isFromCheckout).
   */
  fun fetchData(forceRefresh: Boolean) {
    viewModel?.getData(true, null, forceRefresh, isFromCheckout)
    isFromCheckout = false
  }

  @JvmName("getUniversalAdapterFun")
  private fun getUniversalAdapter(): CalvizoUniversalAdapter? {
    return universalAdapter
  }

  /**
   * isAssignableFrom is true when the requested class is the listed type or a supertype of it, so
   * a request for Any matches the first branch. Every branch except ActionEventListener returns
   * the view model through an unchecked cast, so a wrong type only fails later at the caller.
   */
  override fun <T : Any?> get(clazz: Class<T>): T? {
    @Suppress("UNCHECKED_CAST")
    return when {
      clazz.isAssignableFrom(CrystalPageViewModelApi::class.java) ->
        viewModel as T?

      clazz.isAssignableFrom(ReplaceCrystalFragmentProvider::class.java) ->
        viewModel as T?

      clazz.isAssignableFrom(ActionEventListener::class.java) -> this as T

      else -> viewModel as T?
    }
  }

  /**
   * Null when the view model is null or is not a BaseViewModel.
   */
  override val baseViewModel: BaseViewModel? get() {
    return viewModel as? BaseViewModel
  }

  override fun getIntentHandlerForResult(): IntentLauncher {
    return intentHandlerForResult
  }


  override fun getPermissionRequester(): PermissionRequestHandler {
    return permissionRequester
  }

  /**
   * These three give the page's analytics identity; with MANUAL visit mode the screen visit is not
   * tracked automatically.
   */
  override val screenEventName: String get() {
    return ScreenEventName.Crystal.event
  }

  override val screenType: ScreenType get() {
    return ScreenType.Crystal
  }

  override val screenVisitMode: ScreenVisitTrackMode get() {
    return ScreenVisitTrackMode.MANUAL
  }

  @JvmName("getAppBarAdapterFun")
  private fun getAppBarAdapter(): CalvizoUniversalAdapter? {
    return appBarAdapter
  }

  /**
   * Handles nothing unless the view model accepts the action. The first stage matches on
   * actionType strings; if that declines, the second matches on the payload's class. The view
   * model's action count is only updated when one of the stages handles the action.
   */
  override fun handleAction(actionData: ActionItemData?): Boolean {
    var isHandled = false
    if (viewModel?.isActionValid(actionData) == true) {
      isHandled = when (actionData?.actionType) {
        "fetch_api" -> {
          // Only actions stamped with this page's id are run here; others fall through to the
          // payload stage.
          if (actionData?.actionIdentifier == pageId) {
            (actionData.actionData as? FetchApiActionData)?.let {
              viewModel?.callBackendActionApi(it)
            }
            true
          } else {
            false
          }
        }
        "refresh_page", "refresh_crystal" -> {
          (actionData?.actionData as? QdRefreshCrystalData)?.let {
            viewModel?.getData(it.showLoader ?: false, it.refreshInterval ?: 0L, true, null)
          } ?: viewModel?.getData(false, 0L, true, null)
          true
        }
        "open_cancel_order_bottom_sheet" -> {
          showCancelOrderSheet(actionData, activity)
          true
        }
        "create_update_delete_snippet" -> {
          viewModel?.handleClickAction(actionData, null, null, null)
          true
        }
        "fragment_operation_action" -> {
          // Declined while the tip bottom sheet is visible, so the payload stage gets the action
          // instead.
          if (viewModel?.isTipBottomSheetVisible() == true) {
            false
          } else {
            (actionData?.actionData as? FragmentOperationActionData)?.let {
              // Only the fragment tagged NoCvvFragment gets a container view; every other tag gets
              // a null container.
              val container: FrameLayout? = if (it.fragmentTag == "NoCvvFragment") {
                binding.noCvvFlowContainer
              } else {
                null
              }
              applyFragmentStackMethod(
                childFragmentManager,
                it.fragmentStackMethod,
                container,
                it.fragmentRef,
                it.fragmentTag
              )
            }
            true
          }
        }
        else -> false
      }
      if (!isHandled) {
        isHandled = when (val data = actionData?.actionData) {
          is UpdateStatusBarConfigData -> {
            data.theme?.let {
              // Only the exact string "LIGHT" turns light mode on; any other value turns it off,
              // and a null theme changes nothing but still counts as handled.
              setStatusBarTheme(it == "LIGHT")
            }
            true
          }
          is SaveStatusBarThemeData -> {
            data.theme?.let {
              this.isLightStatusBar = it == "LIGHT"
            }
            true
          }
          is UpdateLoaderButtonData -> {
            updateSnippet(data)
            true
          }
          is RemoveTooltipData -> {
            updateSnippet(data)
            true
          }
          is UpdateLoadingStateData -> {
            updateSnippet(data)
            true
          }
          is UpdatePartialSnippetData -> {
            // A carousel item's snippet is passed through NetworkDataCurator before the update;
            // any other updater data goes in unchanged, and a null one is dropped by
            // updateSnippet().
            val updaterData = data.updaterData as? UpdateCarouselItemData
            val payloadToConsume = if (updaterData != null) {
              val snippet = updaterData.snippet
              updaterData.snippet =
                NetworkDataCurator.curateSnippetModel(snippet)
              updaterData
            } else {
              data.updaterData
            }
            updateSnippet(payloadToConsume)
            true
          }
          is SwitchOrderData -> {
            // Only GenericBottomSheet instances directly in the activity's fragment manager are
            // dismissed before the order switches; fragments nested in child managers are not
            // looked at.
            val fragmentManager = activity?.supportFragmentManager
            fragmentManager?.fragments?.forEach {
              if (it is GenericBottomSheet) {
                it.dismiss()
              }
            }
            viewModel?.onActiveOrderSelected(
              cartId = data.cartId,
              orderId = data.orderId,
            )
            true
          }
          is PostPageRenderActionData -> {
            // The actions are held until the page has rendered, then dispatched with this page's
            // id.
            data.actions?.forEach {
              it.actionIdentifier = pageId
            }
            runWhenPageRendered {
              dispatchActions(data.actions)
            }
            true
          }
          is AnimateToolbarActionData -> {
            // A missing isExpanded leaves the action unhandled. A positive duration animates, but
            // only from a fully collapsed state to expand or a fully expanded state to collapse;
            // from a partly scrolled header it does nothing yet still counts as handled. Example:
            // collapse with duration 300, scrollFraction 1 and range 240 animates to -240 over 300
            // ms. A zero or missing duration jumps without animation and updates the header once
            // the page has rendered.
            val isExpanded = data.isExpanded
            if (isExpanded == null) {
              false
            } else {
              val duration = data.duration.orZero()
              when {
                isExpanded && duration > 0 -> {
                  if (scrollFraction == 0f) {
                    animateAppBarOffset(duration, 0)
                  }
                }
                !isExpanded && duration > 0 -> {
                  if (scrollFraction == 1f && binding.appBar.totalScrollRange > 0) {
                    animateAppBarOffset(duration, -binding.appBar.totalScrollRange)
                  }
                }
                else -> {
                  binding.appBar.setExpanded(
                    isExpanded,
                    /*animate*/
                    false
                  )
                  runWhenPageRendered {
                    updateHeaderOnScroll(if (isExpanded) 1f else 0f)
                  }
                }
              }
              true
            }
          }
          else -> false
        }
      }
      if (isHandled) {
        viewModel?.updateActionCount(actionData)
      }
    }
    return isHandled
  }

  /**
   * Declines every cancelled request and, in handleResult below, every result, returning false.
   */
  override fun handleCancel(code: IntentRequestCode?): Boolean {
    return false
  }

  override fun handleClickActionEvent(actionItemData: ActionItemData?) {
    if (actionItemData != null) {
      dispatchActions(listOf(actionItemData))
    }
  }

  override fun handleClickActionEvents(actionItemDataList: List<ActionItemData>?) {
    dispatchActions(actionItemDataList)
  }

  override fun handleResult(
    code: IntentRequestCode?,
    result: ActivityResult,
    data: IntentResultHandlerData?
  ): Boolean {
    return false
  }

  /**
   * true gives a white back arrow and dark status-bar icons; false or null gives a black arrow and
   * light icons. The status bar is made transparent first, and the arrow's side margins are reset
   * each time.
   */
  fun setStatusBarTheme(isLightStatusBar: Boolean?) {
    context?.let { ctx ->
      activity?.applyStatusBarColor(ContextCompat.getColor(ctx, R.color.color_transparent), true)
    }
    ViewUtils.setMargins(
      binding.toolbarArrowBack,
      left = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_loose),
      right = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
    )
    if (isLightStatusBar == true) {
      setStatusBarColor(CurrentStatusBar.DARK)
      binding.toolbarArrowBack.setTextColor(ResourceUtils.getColor(R.color.sushi_white))
    } else {
      setStatusBarColor(CurrentStatusBar.LIGHT)
      binding.toolbarArrowBack.setTextColor(ResourceUtils.getColor(R.color.sushi_black))
    }
  }

  /**
   * Null entries are dropped, and each action is copied with this page's id, so the caller's
   * objects are not changed. A null list dispatches nothing, while an empty list is still passed
   * to ActionManager.
   */
  fun dispatchActions(list: List<ActionItemData?>?) {
    if (list != null) {
      val actions = list.filterNotNull().map {
        it.copy(actionIdentifier = pageId)
      }
      ActionManager.handleActions(activity, actions)
    }
  }

  /**
   * Each key falls back to the trackOrderModel value and then to a constant. Bundle.getString only
   * uses the fallback when the key is absent or mapped to null. Without arguments the fields keep
   * their defaults.
   */
  fun readArguments() {
    arguments?.let {
      cartId = it.getString("cart_id", trackOrderModel.cartId ?: "")
      orderId = it.getString("order_id", trackOrderModel.orderId ?: "")
      isFromCheckout = it.getBoolean("is_from_checkout", trackOrderModel.isFromCheckout ?: false)
      source = it.getString("source", trackOrderModel.source ?: "track_order")

      widgetId = it.getString(
        "widget_id",
        trackOrderModel.widgetId
      )
    }
  }

  /**
   * The payment method comes from the app store's promotion data for this cart; it is null when
   * the store has none.
   */
  fun trackPaymentStatus(state: String?) {
    val instrument = selectPromotionData(cartId, getAppStore().state)
    val properties: HashMap<String, Any?> = hashMapOf(
      "event_name" to AnalyticsEvent.PayBeforeDeliveryPaymentStatus.event,
      "payment_method" to instrument?.paymentMethodType,
      "state" to state,
      "paid_amount" to viewModel?.payableAmount
    )
    AnalyticsManager.trackEvent(properties)
  }

  /**
   * readArguments() runs first so that cartId and orderId are set before they go into the
   * launcher's screen identifier. The launcher must exist before onCreate(), which restores its
   * request key.
   */
  override fun onAttach(context: Context) {
    super.onAttach(context)
    readArguments()
    listener = context as? CrystalNavigation
    intentHandlerForResult = IntentLauncher(
      screenIdentifier = "CrystalFragmentV3#$cartId#$orderId",
      registry = (activity as? ComponentActivity)?.activityResultRegistry,
      lifecycle = lifecycle,
      resultHandlers = listOf(
        PaymentResultHandler2(WeakReference(requireActivity()), WeakReference(this), pageId) { actions ->
          dispatchActions(actions)
        },
        ContactPickResultHandler(WeakReference(requireActivity()), 1)
      )
    )

    // A page-level payment handler keyed by pageId is registered with the app store. It holds the
    // activity and fragment only through weak references.
    activity?.let {
      getAppStore().registerActionHandler(
        PageLevelPaymentActionHandler(
          WeakReference(it),
          WeakReference(this),
          pageId
        )
      )
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    intentHandlerForResult.restoreRequestKey(savedInstanceState)
  }

  /**
   * Before the view goes, each visible view holder and each pooled view holder that is a
   * DefaultLifecycleObserver gets onDestroy. getRecycledView removes the holder it returns from
   * the pool, so each index can reach another holder: ten items of one type can reach up to ten
   * pooled holders of that type.
   */
  override fun onDestroyView() {
    val adapter = getUniversalAdapter()
    if (adapter != null) {
      val recyclerView = binding.recyclerView
      val (firstPosition, lastPosition) = CommonUtils.getVisibleItemRange(recyclerView)
      for (position in firstPosition..lastPosition) {
        (recyclerView.findViewHolderForAdapterPosition(position) as? DefaultLifecycleObserver)?.onDestroy(this)
      }
      for (index in 0 until adapter.items.size) {
        (recyclerView.recycledViewPool.getRecycledView(adapter.getItemViewType(index)) as? DefaultLifecycleObserver)
          ?.onDestroy(this)
      }
    }
    super.onDestroyView()
  }

  override fun onDetach() {
    super.onDetach()
    listener = null
  }

  /**
   * Both lists get the fragment as tracking owner while paused, if their adapters exist.
   */
  override fun onPause() {
    super.onPause()
    if (getUniversalAdapter() != null) {
      CalvizoUniversalAdapter.attachTrackingOwner(binding.recyclerView, this)
    }
    if (getAppBarAdapter() != null) {
      CalvizoUniversalAdapter.attachTrackingOwner(binding.appBarRv, this)
    }
  }

  override fun onResume() {
    super.onResume()
    if (getUniversalAdapter() != null) {
      CalvizoUniversalAdapter.detachTrackingOwner(binding.recyclerView, this)
    }
    // The app-bar list is only detached when more than half the header is shown: 0.75 detaches it,
    // while 0.4 or a null fraction leaves it attached.
    if ((scrollFraction ?: 0f) > 0.5f && getAppBarAdapter() != null) {
      CalvizoUniversalAdapter.detachTrackingOwner(binding.appBarRv, this)
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // Saves any pending launcher request, which onViewStateRestored() restores below.
    intentHandlerForResult.savePendingState(outState)
  }

  override fun onStart() {
    super.onStart()
    binding.appBar.addOnOffsetChangedListener(offsetChangedListener)
    val customData = (viewModel as? BaseViewModel)?.pageTrackingMetaLd?.value?.customData
    // Pages whose tracking data says the order is DELIVERED are not refreshed on restart; for any
    // other state, each restart after the first forces a refresh without the loader.
    if (customData?.get("order_state") != "DELIVERED") {
      if (hasStarted) {
        viewModel?.getData(false, 0L, true, null)
      } else {
        hasStarted = true
      }
    }
  }

  override fun onStop() {
    super.onStop()
    binding.appBar.removeOnOffsetChangedListener(offsetChangedListener)
    // Refreshes stop when the page is no longer visible; the next onStart() refetches.
    viewModel?.cancelRefreshJob()
  }

  override fun onViewStateRestored(savedInstanceState: Bundle?) {
    super.onViewStateRestored(savedInstanceState)
    intentHandlerForResult.restorePendingRequest(savedInstanceState)
  }

  fun setupToolbarHeight(height: Int?) {
    // A null height falls back to the status bar height plus the action bar size.
    binding.collapsingToolbar.minimumHeight =
      height ?: (CommonUtils.getStatusBarHeight() + ResourceUtils.getDimensionPixelOffset(R.dimen.action_bar_size))
    binding.appBar.setBackgroundColor(ResourceUtils.getColor(R.color.color_transparent))
    binding.appBar.setStatusBarForegroundColor(ResourceUtils.getColor(R.color.sushi_grey_400))
    binding.appBar.setBackgroundColor(ResourceUtils.getColor(R.color.sushi_white))
  }

  fun updateHeaderOnScroll(fraction: Float) {// fraction: 1.0 expanded, 0.0 collapsed
    // The top margin moves the list under the header in proportion to the shown fraction: if the
    // dimension resolved to 200 px, a fraction of 0.5 would give a margin of -100 px, and 0 gives
    // no offset.
    val height = if (viewModel?.mapSnippetLiveData?.value == null) R.dimen.qd_margin_88 else R.dimen.qd_margin_72
    val margin = (ResourceUtils.getDimensionPixelOffset(height) * fraction).toInt() * -1
    // The sticky map header only appears when the bar is fully collapsed and a map snippet exists.
    // Its mask animates from 0 to 1 over 200 ms unless it is already at 1, and any running mask
    // animation is cancelled first.
    if (fraction == 0f && viewModel?.mapSnippetLiveData?.value != null) {
      binding.stickyHeader.visibility = View.VISIBLE
      val stickyHeader: CrystalMapSnippetVH = binding.stickyHeader
      if (stickyHeader.maskFraction != 1f) {
        stickyHeader.maskAnimator?.cancel()
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = 200L
        animator.addUpdateListener { animation ->
          stickyHeader.setMapSnippetStatusBarMaskFraction(animation.animatedValue as Float, true)
        }
        animator.start()
        stickyHeader.maskAnimator = animator
      }
    } else {
      binding.stickyHeader.visibility = View.GONE
      binding.stickyHeader.setMapSnippetStatusBarMaskFraction(0f, false)
    }
    val params = binding.recyclerView.layoutParams as? ViewGroup.MarginLayoutParams
    params?.setMargins(0, margin, 0, 0)
    // The params are assigned back so that the new margin gets a layout pass.
    binding.recyclerView.layoutParams = params

    if (viewModel?.mapSnippetLiveData?.value == null) {
      val headerItems: List<UniversalRvData>? = viewModel?.crystalResponseLiveData?.value?.headerItems
      if (!headerItems.isNullOrEmpty()) {
        // Without a map snippet, the collapsing toolbar fades out below 60% shown: fraction 0.6 or
        // more gives alpha 1, 0.3 gives 0.5, and 0 gives 0.
        val alpha = 1 - max((0.6f - fraction) / 0.6f, 0f)
        binding.collapsingToolbar.alpha = alpha
      }
    }
  }

  /**
   * Order matters here: the decorations, layout managers and adapters are in place before the
   * observers are attached, and fetchData() runs last so its results reach views that are ready.
   */
  override fun setup(savedInstanceState: Bundle?) {
    crystalPageHelper = com.daldelia.quickdelivery.quickDeliveryCrystalPage.viewmodel.DeliveryInstructionsCallbacks(
      requireActivity(),
      viewModel
    )
    (binding.toolbarArrowBack.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
      it.topMargin = CommonUtils.getStatusBarHeight() + ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
      it.leftMargin = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
    }
    binding.toolbarArrowBack.setOnClickListener {
      activity?.onBackPressedDispatcher?.onBackPressed()
    }
    binding.toolbarArrowBack.setIconData(
      IconData(ResourceUtils.getString(R.string.qd_search_back_icon))
    )
    binding.toolbarArrowBack.needsSpacingDecoration = false

    getUniversalAdapter()?.let {
      // Falls back to 12 px when no context is attached.
      val spacing = context?.resources?.getDimensionPixelSize(R.dimen.sushi_spacing_base) ?: 12
      binding.recyclerView.addItemDecoration(
        SpacingItemDecoration(ImageTextType44WideSpacingProvider(spacing, it))
      )
    }
    binding.recyclerView.addItemDecoration(
      SpacingItemDecoration(HandleSnippetsSpacingProvider(this))
    )

    binding.recyclerView.addItemDecoration(
      SnippetHelper(
        CrystalSnippetProvider(this),
        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_action_item_drawable_size),
        ResourceUtils.getColor(R.color.white),
        context
      )
    )

    // Removing the item animator means adapter updates show without change animations.
    binding.recyclerView.itemAnimator = null
    // A 4-span grid; CrystalSpanItemProvider decides how many spans each item takes.
    binding.recyclerView.layoutManager = SpanLayoutConfigGridLayoutManager(
      context = context,
      spanCount = 4,
      spanItemProvider = CrystalSpanItemProvider(this)
    )
    binding.recyclerView.adapter = getUniversalAdapter()
    setupToolbarHeight(null)
    context?.let { ctx ->
      activity?.applyStatusBarColor(ContextCompat.getColor(ctx, R.color.color_transparent), true)
    }
    binding.appBarRv.layoutManager = SpanLayoutConfigGridLayoutManager(
      context = context,
      spanCount = 4,
      spanItemProvider = CrystalSpanItemProvider(this)
    )
    binding.appBarRv.adapter = getAppBarAdapter()
    binding.stickyHeader.interactions = snippetInteractionProvider
    // Removing first keeps a single registration of the listener if setup() runs again for a new
    // view.
    binding.recyclerView.removeOnScrollListener(scrollListener)
    binding.recyclerView.addOnScrollListener(scrollListener)
    binding.loadingErrorOverlay.elevation = ResourceUtils.getDimension(R.dimen.sushi_spacing_base)

    // These observers are tied to the view lifecycle, so they stop when the view is destroyed.
    // Most of them hand their values to CrystalFragmentCallback together with a selector number.
    viewModel?.showShimmerLiveData?.observe(viewLifecycleOwner) {
      binding.shimmerCrystalLayout.root.visibility = if (it == true) View.VISIBLE else View.GONE
    }
    viewModel?.rvLiveData?.observe(viewLifecycleOwner) {
      CrystalFragmentCallback(this@CrystalFragmentV3, 3).invoke(it)
    }

    viewModel?.fallbackResponse?.observe(viewLifecycleOwner) {
      CrystalFragmentCallback(this@CrystalFragmentV3, 5).invoke(it)
    }

    viewModel?.crystalResponseLiveData?.observe(viewLifecycleOwner) { response ->
      CrystalFragmentCallback(this@CrystalFragmentV3, 6).invoke(response)
    }

    viewModel?.mapSnippetLiveData?.observe(viewLifecycleOwner) { data ->
      CrystalFragmentCallback(this@CrystalFragmentV3, 7).invoke(data)
    }
    // Polling reloads without a loader, with no interval, forced, and without the checkout flag.
    viewModel?.shouldEnablePollingLD?.observe(viewLifecycleOwner) {
      if (it == true) {
        viewModel?.getData(false, null, true, false)
      }
    }

    // UnhandledContentObserver and its nullable form pass on each event's content once, so
    // re-observing after a view change does not replay old events.
    viewModel?.crystalClickActionVMHandlerLD?.observe(viewLifecycleOwner, NullableUnhandledContentObserver {
      it?.let { actionObject -> CrystalFragmentCallback(this@CrystalFragmentV3, 9).invoke(actionObject) }
    })

    viewModel?.universalListUpdateEvent?.observe(viewLifecycleOwner) {
      it?.let { updater -> CrystalFragmentCallback(this@CrystalFragmentV3, 10).invoke(updater) }
    }

    viewModel?.orderStatusLd?.observe(viewLifecycleOwner) { orderStatus ->
      CrystalFragmentCallback(this@CrystalFragmentV3, 11).invoke(orderStatus)
    }
    cancelOrderViewModel?.responseLiveData?.observe(viewLifecycleOwner) {
      CrystalFragmentCallback(this@CrystalFragmentV3, 13).invoke(it)
    }
    viewModel?.loadingErrorOverlayDataTypeLD?.observe(viewLifecycleOwner) {
      CrystalFragmentCallback(this@CrystalFragmentV3, 12).invoke(it)
    }

    viewModel?.showInAppReviewLiveData?.observe(viewLifecycleOwner) { response ->
      response?.let { CrystalFragmentCallback(this@CrystalFragmentV3, 0).invoke(it) }
    }

    viewModel?.contextProviderEvent?.observe(viewLifecycleOwner) { event ->
      event?.let { CrystalFragmentCallback(this@CrystalFragmentV3, 14).invoke(it) }
    }

    // The empty observer keeps this LiveData active while the view is started, although nothing
    // reacts to its values here.
    viewModel?.crystalActionResponseLiveData?.observe(viewLifecycleOwner) { }

    // The payment client of the cart's service type is followed while the page is started.
    val sdkServiceType = CartUtils.resolveServiceType(null, null)
    // Paused while the view is below STARTED.
    viewLifecycleOwner.lifecycleScope.launchWhenStarted {
      observeSdkState(sdkServiceType)
    }

    // The cart id is captured now; a later change to cartId does not redirect this collector or
    // the one below.
    val txnCartId = cartId
    viewLifecycleOwner.lifecycleScope.launch {
      // Payment action states of this cart drive the shimmer overlay and polling.
      observeTxnState(txnCartId)
    }

    val instrumentCartId = cartId
    viewLifecycleOwner.lifecycleScope.launchWhenStarted {
      observeInstrumentFlow(instrumentCartId)
    }

    viewModel?.pageLevelActionsLiveData?.observe(viewLifecycleOwner) {
      CrystalFragmentCallback(this@CrystalFragmentV3, 15).invoke(it)
    }
    viewModel?.replaceCrystalFragmentForOrderId?.observe(viewLifecycleOwner) { trackOrderModel ->
      trackOrderModel?.let { CrystalFragmentCallback(this@CrystalFragmentV3, 16).invoke(it) }
    }

    viewModel?.subscribersLD?.observe(viewLifecycleOwner) {
      CrystalFragmentCallback(this@CrystalFragmentV3, 17).invoke(it)
    }

    postCheckoutViewModel.pageActionsLiveData.observe(viewLifecycleOwner) {
      dispatchActions(it)
    }
    postCheckoutViewModel.toastMessageLiveData.observe(viewLifecycleOwner) {
      Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
    }
    viewModel?.tipRiderEvent?.observe(viewLifecycleOwner, UnhandledContentObserver {
      CrystalFragmentCallback(this@CrystalFragmentV3, 2).invoke(it)
    })
    // Cart changes from the shared CartManager are passed on for the page to react to.
    CartManager.cartItems.observe(viewLifecycleOwner) {
      CrystalFragmentCallback(this@CrystalFragmentV3, 4).invoke(it)
    }
    viewLifecycleOwner.lifecycle.addObserver(shakeDetectionHelper)
    // A page opened from cache does not force a refresh.
    fetchData(!useCache)
    activity?.applyStatusBarColor(ResourceUtils.getColor(R.color.color_transparent), true)
    if (isFromCheckout) {
      viewModel?.showInAppReviewPopup()
      PreferencesManager.putInt(PreferencesManager.getInt("order_count", 0) + 1, "order_count")
    }
  }

  /**
   * Null payloads are ignored; anything else is wrapped in LayoutDetailsItemUpdater for the view
   * model to apply to the adapter.
   */
  fun updateSnippet(data: Any?) {
    data ?: return
    viewModel?.updateAdapterWithData(LayoutDetailsItemUpdater(data))
  }

  private fun setStatusBarColor(currentStatusBarColor: CurrentStatusBar) {
    // Skipped while the activity is finishing or destroyed; LIGHT turns on light status-bar icons
    // and any other value turns them off.
    activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
      if (currentStatusBarColor == CurrentStatusBar.LIGHT) {
        it.enableLightStatusBarIcons()
      } else {
        it.disableLightStatusBarIcons()
      }
    }
  }

  override fun dispatchTracking(
    context: Context,
    trackings: ArrayList<*>?,
    cardId: String,
    trackingImplementation: TrackingDataProvider?
  ) {
    // Tracking is not sent here; it is handed to the shake helper together with the card id and
    // the data provider.
    shakeDetectionHelper.registerShakeListener(context, trackings, cardId, trackingImplementation)
  }
}
