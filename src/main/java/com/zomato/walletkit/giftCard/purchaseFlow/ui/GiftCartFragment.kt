/*
 * Shows a gift card cart and runs its checkout screen. onViewCreated reads the request data and
 * service type from the arguments, finds the views, gets a GiftCartViewModelImpl through
 * GiftCartViewModelFactory and asks it to load the cart. Each LiveData is then forwarded to a
 * GiftCartEventHandler or GiftCartObserver, chosen by an integer kind. The RecyclerView uses the
 * lazily built adapter inside a span grid with spacing, snippet and border decorations. EventBus
 * listeners live from onCreate to onDestroy, the view observers follow viewLifecycleOwner, and
 * activity results and taps on the cart button go back to the view model.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.lifecycle.observeWithOwner
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZProgressBar
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.StatusBarConfig
import com.zomato.ui.atomiclib.data.StatusBarController
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.AppThemeManager
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.organisms.snippets.helper.BorderItemDecoration
import com.zomato.ui.lib.organisms.snippets.helper.SnippetHelper
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.walletkit.R
import com.zomato.walletkit.giftCard.GiftCardCartRefreshEventKey
import com.zomato.walletkit.giftCard.GiftCardEvent
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCartRequestData
import com.zomato.walletkit.giftCard.purchaseFlow.viewModel.GiftCartViewModel2
import com.zomato.walletkit.giftCard.purchaseFlow.viewModel.GiftCartViewModelImpl

/**
 * View references are nullable fields filled in onViewCreated, so a callback that runs before then
 * finds nulls and its safe calls do nothing.
 */
class GiftCartFragment :
  BaseFragment(),
  GiftCardPageCallbacks {
  companion object {
    /**
     * A cart page for [requestData] and [serviceType], under the argument keys that onViewCreated
     * reads back.
     */
    fun getInstance(requestData: GiftCartRequestData?, serviceType: String): GiftCartFragment =
      GiftCartFragment().apply {
        // putSerializable takes a null requestData as well; the safe cast in onViewCreated then
        // gives null, which is passed unchanged to loadGiftCart.
        arguments = Bundle().apply {
          putSerializable("init_model", requestData)
          putString("x-service-type", serviceType)
        }
      }
  }

  override fun onDismiss() {}

  override fun onRefresh() {
    // On each inset dispatch, the header's top padding is set to the status bar inset. The insets
    // are returned unconsumed, so views further down still receive them.
    view?.setOnApplyWindowInsetsListener { _, insets ->
      val statusBarHeight =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
          // Math.max clamps the inset at 0. For example, an inset of 63 px gives a top padding of
          // 63, and on versions below Lollipop the padding is always 0.
          Math.max(
            0,
            insets.systemWindowInsetTop,
          )
        } else {
          0
        }

      // Padding is applied only while the fragment is attached to an activity, so a late inset
      // dispatch after detach leaves the header untouched.
      activity?.let {
        header?.setPadding(0, statusBarHeight, 0, 0)
        header?.fitsSystemWindows = true
      }
      insets
    }

    (activity as? StatusBarController)?.configureDefaultStatusBar(
      StatusBarConfig.lightIndigoConfig,
      activity,
    )
  }

  override fun onActivityResult(
    requestCode: Int,
    resultCode: Int,
    intent: Intent?,
  ) {
    // Every result goes to the view model, which gets the request code and decides what to do with
    // it. Before onViewCreated, viewModel is null and the result is dropped.
    viewModel?.handleActivityResult(
      requestCode,
      resultCode,
      intent,
    )
  }

  var overlay: BaseNitroOverlay<NitroOverlayData>? = null
  var cartButtonContainer: LinearLayout? = null
  var processingPaymentText: ZTextView? = null
  var paymentSuccessView: View? = null
  var noCvvFlowContainer: FrameLayout? = null
  /**
   * onDestroyView removes pending callbacks from both handlers. Only pendingHandler is also set to
   * null there.
   */
  var uiHandler: Handler? = null
  var pendingHandler: Handler? = null
  var bgShadow: View? = null
  var serviceType: String? = null
  var isSubmitting = false

  /**
   * Assigned only in onViewCreated, so methods that use it through ?. do nothing before the first
   * view is created.
   */
  var viewModel: GiftCartViewModel2? = null

  var requestData: GiftCartRequestData? = null

  var header: LinearLayout? = null
  var backArrow: ZIconFontTextView? = null
  var headerTitle: ZTextView? = null
  var payBillAnimContainer: View? = null
  var cartButton: GenericCartButton? = null
  var recyclerView: ZTouchInterceptRecyclerView? = null
  var userErrorText: ZTextView? = null
  var refreshProgressContainer: LinearLayout? = null
  /**
   * Built on first read, which is either the spacing config or the adapter assignment in
   * onViewCreated. The same instance is reused whenever the view is recreated.
   */
  val adapter: UniversalAdapter by lazy {
    GiftCartLazyProvider(this, 0).invoke() as UniversalAdapter
  }

  /**
   * The pay progress holder over payBillAnimContainer, built on first use, so the views must be
   * found before it is first read.
   */
  val toolbarLazy: Lazy<Any?> = lazy(GiftCartLazyProvider(this, 1))

  /**
   * The listeners are property initializers, so they already exist when onCreate runs even though
   * they are declared further down. They are subscribed for the whole fragment lifetime, not just
   * the view's.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    with(EventBus) {
      subscribe(GiftCardEvent, profileUpdateListener)
      subscribe(GiftCardCartRefreshEventKey, cartRefreshListener)
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? = inflater.inflate(R.layout.fragment_gift_cart, container, false)

  override fun onDestroy() {
    // Unsubscribes the same two listener instances that onCreate subscribed, so no event reaches
    // the fragment after it is destroyed.
    with(EventBus) {
      unsubscribe(GiftCardEvent, profileUpdateListener)
      unsubscribe(GiftCardCartRefreshEventKey, cartRefreshListener)
    }
    super.onDestroy()
  }

  override fun onDestroyView() {
    // Clearing the handlers' queues stops posted runnables from touching views after the view
    // hierarchy is gone.
    header?.setOnApplyWindowInsetsListener(null)
    uiHandler?.removeCallbacksAndMessages(null)
    pendingHandler?.removeCallbacksAndMessages(null)
    pendingHandler = null
    super.onDestroyView()
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    super.onViewCreated(view, savedInstanceState)

    // Gives null when there are no arguments or the stored value is not a GiftCartRequestData.
    requestData = arguments?.getSerializable("init_model") as? GiftCartRequestData
    serviceType = arguments?.getString("x-service-type")
    header = view.findViewById(R.id.llHeader)
    backArrow = view.findViewById(R.id.toolbar_arrow_back)
    headerTitle = view.findViewById(R.id.header_title)
    userErrorText = view.findViewById(R.id.userErrorText)
    cartButtonContainer = view.findViewById(R.id.cartButtonContainer)
    payBillAnimContainer = view.findViewById(R.id.payBillAnimContainer)
    cartButton = view.findViewById(R.id.genericCartButton)
    recyclerView = view.findViewById(R.id.recycler_view)
    refreshProgressContainer = view.findViewById(R.id.refreshProgressContainer)
    overlay = view.findViewById(R.id.overlay)
    cartButtonContainer = view.findViewById(R.id.cartButtonContainer)
    view
      .findViewById<FrameLayout>(R.id.pg_failure)
    processingPaymentText = view.findViewById(R.id.processingPaymentText)
    paymentSuccessView = view.findViewById(R.id.payment_success)
    noCvvFlowContainer = view.findViewById(R.id.no_cvv_flow_container)
    bgShadow = view.findViewById(R.id.bg_shadow)
    // The provider is scoped to this fragment, so the same view model instance survives view
    // recreation and configuration changes. The factory is used only when no instance exists yet.
    val giftCartViewModel: GiftCartViewModelImpl =
      ViewModelProvider(
        this,
        GiftCartViewModelFactory(this),
      )[GiftCartViewModelImpl::class.java]
    viewModel = giftCartViewModel
    // Runs on every view creation, including a return from the back stack, so the cart is loaded
    // again each time.
    viewModel?.loadGiftCart(requestData)
    // Each LiveData goes to the handler or observer of its kind (see GiftCartEventHandler and
    // GiftCartObserver for what each one does with its value).
    giftCartViewModel.getRvItemsLD().observeWithOwner(viewLifecycleOwner) { GiftCartEventHandler(this, 0)(it) }
    giftCartViewModel.getStartPlaceOrderProgress().observeWithOwner(viewLifecycleOwner) { GiftCartEventHandler(this, 1)(it) }
    giftCartViewModel.progressLD.observeWithOwner(viewLifecycleOwner) { GiftCartEventHandler(this, 2)(it) }
    giftCartViewModel.getMessageContainerLD().observeWithOwner(viewLifecycleOwner) { GiftCartEventHandler(this, 3)(it) }
    giftCartViewModel.buttonLoadingLD.observeWithOwner(viewLifecycleOwner) { GiftCartEventHandler(this, 4)(it) }
    giftCartViewModel.checkoutLD.observeWithOwner(viewLifecycleOwner) { GiftCartEventHandler(this, 5)(it) }
    giftCartViewModel.paymentFailureLD.observeWithOwner(viewLifecycleOwner) { GiftCartEventHandler(this, 6)(it) }
    giftCartViewModel.getAlertLD().observeWithOwner(viewLifecycleOwner) { GiftCartEventHandler(this, 7)(it) }
    // A null value is ignored here, as it also is for the overlay and error streams below.
    giftCartViewModel.triggerDeeplinkLD.observeWithOwner(viewLifecycleOwner) { if (it != null) GiftCartEventHandler(this, 8)(it) }
    giftCartViewModel.paymentLD.observeWithOwner(viewLifecycleOwner) { GiftCartEventHandler(this, 9)(it) }
    giftCartViewModel.finishPageLD.observeWithOwner(viewLifecycleOwner) { GiftCartEventHandler(this, 10)(it) }
    giftCartViewModel.getHeaderDataLD().observeWithOwner(viewLifecycleOwner) { GiftCartEventHandler(this, 11)(it) }
    giftCartViewModel.paymentSuccessfulLD.observeWithOwner(viewLifecycleOwner) { GiftCartEventHandler(this, 12)(it) }
    giftCartViewModel.actionItemLD.observeWithOwner(viewLifecycleOwner) { GiftCartEventHandler(this, 13)(it) }
    giftCartViewModel.getPaymentInProgressLD().observeWithOwner(viewLifecycleOwner) { GiftCartEventHandler(this, 16)(it) }
    giftCartViewModel.getShowToastLD().observeWithOwner(viewLifecycleOwner) { GiftCartEventHandler(this, 17)(it) }
    // The overlay and error streams both go to GiftCartObserver kind 0, so they share one handler.
    giftCartViewModel.getNitroOverlayLD().observeWithOwner(viewLifecycleOwner) { if (it != null) GiftCartObserver(this, 0).onChanged(it) }
    giftCartViewModel.errorLD.observeWithOwner(viewLifecycleOwner) { if (it != null) GiftCartObserver(this, 0).onChanged(it) }
    giftCartViewModel.getCartButtonDataLD().observeWithOwner(viewLifecycleOwner, GiftCartObserver(this, 1))
    giftCartViewModel.openCardNoCvvFlow.observeWithOwner(viewLifecycleOwner, GiftCartObserver(this, 2))
    giftCartViewModel.closeCardNoCvvFlow.observeWithOwner(viewLifecycleOwner, GiftCartObserver(this, 3))
    giftCartViewModel.getStartActivityForResult().observeWithOwner(viewLifecycleOwner, GiftCartObserver(this, 6))
    if (cartButton != null) {
      // The cart's payment block is scaled to 105% and padded with the macro spacing at the start
      // and the femto spacing on the other three sides.
      val cl_cart_payment = cartButton?.findViewById<View?>(R.id.cl_cart_payment)
      if (cl_cart_payment != null) {
        cl_cart_payment.setScaleX(1.05f)
        cl_cart_payment.setScaleY(1.05f)
        val dimenFemto =
          ResourceUtils
            .getDimensionPixelSize(
              R.dimen.sushi_spacing_femto,
            )
        cl_cart_payment.setPadding(
          ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_macro),
          dimenFemto,
          dimenFemto,
          dimenFemto,
        )
      }
    }
    recyclerView?.setItemAnimator(AlwaysReuseItemAnimator())
    recyclerView?.layoutManager =
      SpanLayoutConfigGridLayoutManager(
        context,
        spanItemProvider = GiftCartItemProvider(this),
      ).apply {
        // When the RecyclerView is detached, its children are recycled into the pool instead of
        // being kept attached.
        setRecycleChildrenOnDetach(true)
      }
    recyclerView?.adapter = adapter
    recyclerView?.layoutAnimation =
      AnimationUtils
        .loadLayoutAnimation(
          context,
          R.anim.layout_animation_fall_down,
        )
    // The arguments run left, top, right, bottom: base on both sides, extra on top and size_100 at
    // the bottom.
    recyclerView?.setPadding(
      ResourceUtils
        .getDimensionPixelSize(
          R.dimen.sushi_spacing_base,
        ),
      ResourceUtils
        .getDimensionPixelSize(
          R.dimen.sushi_spacing_extra,
        ),
      ResourceUtils.getDimensionPixelSize(
        R.dimen.sushi_spacing_base,
      ),
      ResourceUtils
        .getDimensionPixelSize(
          R.dimen.size_100,
        ),
    )
    // Decorations draw in the order they are added: spacing first, then snippet helpers, then
    // borders.
    recyclerView?.addItemDecoration(
      SpacingItemDecoration(
        GiftCardSummarySpacingConfig(ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base), adapter),
      ),
    )
    recyclerView?.addItemDecoration(SnippetHelper(GiftCartSnippetDataProvider(this)))
    recyclerView?.addItemDecoration(BorderItemDecoration(GiftCartBorderProvider(this)))
    // Taps on the cart button are handled by GiftCartButtonListener, which holds this fragment.
    cartButton?.setListener(GiftCartButtonListener(this))
    // The progress bar of the pay-bill animation gets a rounded grey background and stroke.
    payBillAnimContainer?.findViewById<ZProgressBar?>(R.id.dineActionProgressBar)?.let { progressBar ->
      ViewUtils2.setRoundedBackgroundWithStroke(
        progressBar,
        progressBar.resources.getColor(R.color.sushi_grey_200),
        progressBar.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_alone),
        progressBar.resources.getColor(R.color.sushi_grey_200),
        progressBar.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
      )
    }
    // INVISIBLE, unlike GONE, keeps the shadow's layout space, so the layout stays the same in
    // dark and light themes.
    if (AppThemeManager.isDarkTheme()) {
      bgShadow?.setVisibility(View.INVISIBLE)
    } else {
      bgShadow?.setVisibility(View.VISIBLE)
    }
    // Called right after loadGiftCart, with null as its argument.
    viewModel?.handleRefresh(null)
  }

  /** A change of the user's gift card details reloads the cart (GiftCartObserver kind 4). */
  val profileUpdateListener = GiftCartObserver(this, 4)

  /** A cart refresh event reloads the cart with the event's refresh data (GiftCartObserver kind 5). */
  val cartRefreshListener = GiftCartObserver(this, 5)
}
