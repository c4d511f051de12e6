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
import com.zomato.ui.atomiclib.utils.setupProgressBarColors
import com.zomato.ui.lib.organisms.snippets.helper.BorderItemDecoration
import com.zomato.ui.lib.organisms.snippets.helper.SnippetHelper
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.walletkit.R
import com.zomato.walletkit.giftCard.GiftCardBackPressEvent
import com.zomato.walletkit.giftCard.GiftCardPaymentEvent
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCartRequestData
import com.zomato.walletkit.giftCard.purchaseFlow.viewModel.GiftCartViewModel2
import com.zomato.walletkit.giftCard.purchaseFlow.viewModel.GiftCartViewModelImpl

/**
 * Screen for the gift card cart. It binds the view-model's LiveData to the views and forwards
 * payment and back-press events from the EventBus to the view-model.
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
        arguments = Bundle().apply {
          putSerializable("init_model", requestData)
          putString("x-service-type", serviceType)
        }
      }
  }

  override fun onDismiss() {}

  override fun onRefresh() {
    // The listener is set on every refresh, so it replaces any earlier one and never stacks.
    // Clamping at 0 keeps a negative top inset from becoming negative header padding.
    view?.setOnApplyWindowInsetsListener { _, insets ->
      val statusBarHeight =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
          Math.max(
            0,
            insets.systemWindowInsetTop,
          )
        } else {
          0
        }

      // Padding is applied only while the fragment is attached to an activity. This skips inset
      // passes that arrive after detach.
      activity?.let {
        header?.setPadding(0, statusBarHeight, 0, 0)
        header?.isFitsSystemWindows = true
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
    // Request codes and their meaning are owned by the view-model, which also issues the
    // startActivityForResult calls. Results go straight back to it unchanged.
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
  var uiHandler: Handler? = null
  var pendingHandler: Handler? = null
  var bgShadow: View? = null
  var serviceType: String? = null
  var isSubmitting = false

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
   * This is lazy because requireActivity() throws before attach. The first access must come after
   * serviceType is read in onViewCreated, or the interaction gets "" as the screen name.
   */
  val adapter: UniversalAdapter by lazy {
    UniversalAdapter(ArrayList(0), GiftCartSnippetInteraction(requireActivity(), this, serviceType ?: ""))
  }

  /**
   * The pay progress holder over payBillAnimContainer, built on first use, so the views must be
   * found before it is first read.
   */
  val toolbarLazy: Lazy<Any?> = lazy(GiftCartLazyProvider(this, 1))

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Subscribing in onCreate and unsubscribing in onDestroy keeps events flowing while the view
    // is destroyed. The listeners reach the view-model only through the nullable viewModel field.
    with(EventBus) {
      subscribe(GiftCardPaymentEvent, paymentEventListener)
      subscribe(GiftCardBackPressEvent, backPressEventListener)
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? = inflater.inflate(R.layout.fragment_gift_cart, container, false)

  /**
   * Unsubscribe runs before super.onDestroy so that no event is delivered into a fragment that is
   * already tearing down.
   */
  override fun onDestroy() {
    with(EventBus) {
      unsubscribe(GiftCardPaymentEvent, paymentEventListener)
      unsubscribe(GiftCardBackPressEvent, backPressEventListener)
    }
    super.onDestroy()
  }

  /**
   * Queued handler work is dropped here because it would touch views that no longer exist.
   * pendingHandler is also cleared so it is not reused across view recreation.
   */
  override fun onDestroyView() {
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

    // A missing or wrong-typed "init_model" argument gives null, and that null is passed on to
    // loadGiftCart.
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
    // The ViewModel is built with a factory, keyed on the implementation class and scoped to this
    // fragment. It survives view recreation, so loadGiftCart runs again on each onViewCreated.
    val giftCartViewModel: GiftCartViewModel2 =
      ViewModelProvider(
        this,
        GiftCartViewModelFactory(this),
      )[GiftCartViewModelImpl::class.java]
    viewModel = giftCartViewModel
    viewModel?.loadGiftCart(requestData)
    giftCartViewModel.rvItemsLD.observeWithOwner(viewLifecycleOwner) { list: List<UniversalRvData?>? ->
      adapter.setItems(list)
    }
    giftCartViewModel.nitroOverlayLD.observeWithOwner(viewLifecycleOwner) { overlayData: NitroOverlayData? ->
      overlay?.setData(overlayData)
    }
    giftCartViewModel.headerDataLD.observeWithOwner(viewLifecycleOwner) { data: Pair<HeaderRvData?, Boolean?>? ->
      if (data?.second == true) {
        header?.setVisibility(View.VISIBLE)
        header?.setAlpha(0f)
        header
          ?.animate()
          ?.alpha(1f)
          ?.setDuration(300)
          ?.setListener(
            object : AnimatorListenerAdapter() {
              override fun onAnimationEnd(animation: Animator) {
                header?.setAlpha(1f)
              }
            },
          )?.start()
      }
      headerTitle?.setText(data?.first?.text)
    }
    giftCartViewModel.cartButtonDataLD.observeWithOwner(viewLifecycleOwner) { data: ButtonDataType1Model? ->
      if (data != null) {
        cartButton?.setVisibility(View.VISIBLE)
      }
      cartButton?.setData(data)
    }
    giftCartViewModel.openCardNoCvvFlow.observeWithOwner(viewLifecycleOwner) { url: String? ->
      overlay?.setVisibility(View.VISIBLE)
      cartButtonContainer?.setVisibility(View.GONE)
      noCvvFlowContainer?.setVisibility(View.VISIBLE)
      NoCvvFragment
        .newInstance(url)
        .show(childFragmentManager, "no-cvv")
    }
    giftCartViewModel.closeCardNoCvvFlow.observeWithOwner(viewLifecycleOwner) { isError: Boolean? ->
      noCvvFlowContainer?.setVisibility(View.GONE)
      // Anything other than an explicit error, including null, leaves the overlay shown. On an
      // error it stays in whatever state it already had.
      if (isError != true) overlay?.setVisibility(View.VISIBLE)
      cartButtonContainer?.setVisibility(View.VISIBLE)
    }
    giftCartViewModel.paymentSuccessfulLD.observeWithOwner(viewLifecycleOwner) { dataT ->
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        paymentSuccessView?.setBackgroundTintList(
          ColorStateList.valueOf(
            ResourceUtils
              .getColor(
                dataT?.bgColor,
                R.color.sushi_green_500,
              ),
          ),
        )
      } else {
        paymentSuccessView?.setBackgroundColor(
          ResourceUtils
            .getColor(
              dataT?.bgColor,
              R.color.sushi_green_500,
            ),
        )
      }
      // The !! calls assume payment_success and its title, timer and sub_title children are in the
      // layout. They throw if this LiveData fires before the view exists or without them.
      NitroText.setText(
        paymentSuccessView?.findViewById(R.id.title)!!,
        dataT?.title,
      )
      NitroText.setText(
        paymentSuccessView?.findViewById(R.id.timer)!!,
        dataT?.timer,
      )
      NitroText.setText(
        paymentSuccessView?.findViewById(R.id.sub_title)!!,
        dataT?.subtitle,
      )
      if (TextUtils.isEmpty(dataT?.iconData?.text)) {
        paymentSuccessView?.findViewById<ZIconFontTextView?>(R.id.iconView)?.visibility =
          View.GONE
      } else {
        paymentSuccessView?.findViewById<ZIconFontTextView?>(R.id.iconView)?.visibility =
          View
            .VISIBLE
        NitroText.setText(
          paymentSuccessView?.findViewById(R.id.iconView)!!,
          dataT?.iconData?.text,
        )
      }
    }
    giftCartViewModel.paymentFailureLD.observeWithOwner(viewLifecycleOwner) { data: PgFailureData? ->
      val transitionManager =
        PgFailureTransaction(
          view.findViewById(R.id.pg_failure),
        )

      transitionManager.setData(data)
      transitionManager.show()
    }
    giftCartViewModel.actionItemLD.observeWithOwner(viewLifecycleOwner) { data2: Pair<ActionItemData?, Boolean?>? ->
      if (data2 != null) {
        if (data2.second == true) {
          GiftCartAction.performAction(activity, data2.first)
        } else {
          GiftCartAction.performAction(activity, data2.first, null, this)
        }
      }
    }
    giftCartViewModel.startActivityForResult.observeWithOwner(viewLifecycleOwner) { pair: Pair<Intent?, Int?>? ->
      val requestCode = pair?.second
      if (pair != null && requestCode != null) {
        startActivityForResult(
          pair.first,
          requestCode,
        )
      }
    }
    giftCartViewModel.paymentInProgressLD.observeWithOwner(viewLifecycleOwner) { str: String? ->
      processingPaymentText?.text = str
      processingPaymentText?.visibility = View.VISIBLE
    }
    giftCartViewModel.showToastLD.observeWithOwner(viewLifecycleOwner) { isError: Boolean? ->
      if (isSubmitting) {
        ToastHelper.showToast(
          ctx = context,
          toastType = if (isError == true) ToastType.ERROR else ToastType.SUCCESS,
          title = if (isError == true) ResourceUtils.getString(R.string.failed) else ResourceUtils.getString(R.string.payment_success),
        )
        isSubmitting = false
      }
    }
    giftCartViewModel.startPlaceOrderProgress.observeWithOwner(viewLifecycleOwner) { isRefresh: Boolean? ->
      if (isRefresh == true) {
        recyclerView?.setAlpha(0.5f)
        cartButton?.setClickable(false)
        cartButton?.setInteractionEnabled(false)
        refreshProgressContainer?.setVisibility(View.VISIBLE)
      } else if (isRefresh == false) {
        recyclerView?.setAlpha(1.0f)
        cartButton?.setClickable(true)
        cartButton?.setInteractionEnabled(true)
        refreshProgressContainer?.setVisibility(View.GONE)
      }
    }
    giftCartViewModel.loadingStateLD.observeWithOwner(viewLifecycleOwner) { loadingData: GiftCartLoadingData? ->
      if (loadingData == null) return@observeWithOwner
      // Caching mode lets the overlay time its own fade with animTimeMs. When loading should not
      // show, a cached state is still applied with zero delay, but only if the overlay is already
      // GONE.
      if (loadingData.shouldShow()) {
        if (loadingData.shouldCache) {
          overlay?.setCachingLoadState(
            loadingData.currentState!!,
            loadingData.animTimeMs,
          )
        } else {
          overlay?.setLoadingState(
            loadingData.currentState!!,
            loadingData.shouldShow(),
          )
        }
      } else if (loadingData.shouldCache && overlay?.getVisibility() == View.GONE) {
        overlay?.setCachingLoadState(
          loadingData.currentState!!,
          0,
        )
      }
    }
    giftCartViewModel.progressLD.observeWithOwner(viewLifecycleOwner) { isRefresh: Boolean? ->
      if (isRefresh == true) {
        cartButtonContainer?.setVisibility(View.GONE)
        recyclerView?.setVisibility(View.GONE)
        userErrorText?.setVisibility(View.GONE)
        refreshProgressContainer?.setVisibility(View.VISIBLE)
      } else if (isRefresh == false) {
        recyclerView?.setVisibility(View.VISIBLE)
        refreshProgressContainer?.setVisibility(View.GONE)
      }
    }
    giftCartViewModel.buttonLoadingLD.observeWithOwner(viewLifecycleOwner) { isShow: Boolean? ->
      cartButton?.setIsLoading(
        if (isShow == true) ButtonLoaderType.DEFINITE_LOADER else ButtonLoaderType.NO_LOADER,
      )
    }
    giftCartViewModel.checkoutLD.observeWithOwner(viewLifecycleOwner) { springParams: SpringParams? ->
      if (payBillAnimContainer?.getVisibility() == View.GONE) {
        PayBillAnimationHelper.anim(payBillAnimContainer, springParams)
      }
    }
    giftCartViewModel.errorLD.observeWithOwner(viewLifecycleOwner) { errorInformOverlay: NitroOverlayData? ->
      recyclerView?.setVisibility(View.GONE)
      overlay?.setData(errorInformOverlay)
    }
    giftCartViewModel.triggerDeeplinkLD.observeWithOwner(viewLifecycleOwner) { data: Pair<ActionItemData?, Boolean?>? ->
      if (data != null) {
        if (data.second == true) {
          GiftCartAction.performAction(activity, data.first)
        } else {
          GiftCartAction.performAction(activity, data.first, null, this)
        }
      }
    }
    giftCartViewModel.paymentLD.observeWithOwner(viewLifecycleOwner) { paymentData: GiftCartPaymentData? ->
      if (paymentData != null && paymentData.getPageId() == viewModel?.pageId) {
        val finishPage: Observer<in Boolean?> =
          Observer { shouldFinish: Boolean? ->
            IntentHelper.startFinalActivity(activity, serviceType)
          }
        val viewTransaction: PaymentSuccessTransaction? =
          GiftCartTransactionHelper.getTransaction(
            paymentData,
          )
        if (viewTransaction != null) {
          viewTransaction.observeHeapLiveData(finishPage)
          viewTransaction.setData(paymentData.getData())
          viewTransaction.show()
        } else {
          // With no success transaction to show, a long top toast reports the result. The list is
          // then dimmed behind a spinner for 1500 ms before the pay-bill animation plays.
          val config =
            if (paymentData.errorMessage != null) {
              ZToastConfig
                .Builder()
                .toastType(
                  ToastType.ERROR,
                ).duration(ZToastController.TOAST_LENGTH_LONG)
                .placeToastOnTop(
                  true,
                ).message(
                  paymentData.errorMessage,
                ).build()
            } else {
              ZToastConfig
                .Builder()
                .toastType(
                  ToastType.SUCCESS,
                ).duration(ZToastController.TOAST_LENGTH_LONG)
                .placeToastOnTop(
                  true,
                ).message(
                  ResourceUtils.getString(R.string.payment_success),
                ).build()
            }
          ViewUtils.showSmallBottomSheetAnyType(
            ZToastFragment.newInstance(
              config,
            ),
            FragmentManager.findFragment<Fragment>(view),
            "TOAST",
          )

          recyclerView?.visibility = View.GONE
          refreshProgressContainer?.visibility = View.VISIBLE
          recyclerView?.setAlpha(0.5f)
          cartButton?.setClickable(false)
          recyclerView?.postDelayed(
            {
              recyclerView?.visibility = View.VISIBLE
              refreshProgressContainer?.visibility = View.GONE
              recyclerView?.setAlpha(1.0f)
              cartButton?.setClickable(true)
              PayBillAnimationHelper.anim(payBillAnimContainer, paymentData.springParams)
            },
            1500,
          )
        }
      }
    }
    giftCartViewModel.finishPageLD.observeWithOwner(viewLifecycleOwner) { shouldFinish: Boolean? ->
      activity?.apply {
        setResult(Activity.RESULT_OK)
        finish()
      }
    }
    // The payment part of the cart button is scaled up 5% and given a wider start padding (macro)
    // than on its other sides (femto).
    if (cartButton != null) {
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
        spanLayoutConfig =
          object : DefaultLayoutHelper() {
            // The grid's spans are split three ways. Null data and the header-like types take 1
            // span, the wide types take 16, and everything else takes 8. If the grid is 16 spans
            // wide, that gives two default items per row.
            override fun getSpanSize(data: UniversalRvData?): Int {
              if (data == null) {
                return 1
              }
              if (data is HeaderRvData ||
                data is BaseServicesRoundImageData ||
                data is ImageTextSnippetDataType25 ||
                data is BaseImageTextSnippetType20Data
              ) {
                return 1
              }
              if (data is BaseServicesRoundImageData2 ||
                data is OrderRegistrationData ||
                data is BaseImageTextSnippetType26Data ||
                data is GiftCardMessageCardData ||
                data is OffersCarouselData
              ) {
                return 16
              }
              return 8
            }
          },
      ).apply {
        // Children are recycled when the RecyclerView detaches, so views return to the pool when
        // the fragment's view is torn down.
        setRecycleChildrenOnDetach(true)
      }
    recyclerView?.adapter = adapter
    recyclerView?.layoutAnimation =
      AnimationUtils
        .loadLayoutAnimation(
          context,
          R.anim.layout_animation_fall_down,
        )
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
    recyclerView?.addItemDecoration(
      SpacingItemDecoration(
        GiftCartSpacingConfigProvider(adapter = adapter),
      ),
    )
    recyclerView?.addItemDecoration(
      SnippetHelper(
        object : SnippetDataProvider {
          override fun getSnippetJsonData(position: Int): String? = adapter.getItemData(position)?.getSnippetTypeJson()

          // When there is no item at a position, the snippet type falls back to 0.
          override fun getSnippetType(position: Int): Int = adapter.getItemData(position)?.getSnippetType() ?: 0
        },
      ),
    )
    recyclerView?.addItemDecoration(
      BorderItemDecoration(
        object : BorderProvider {
          // Side, top and bottom borders go on every BaseSnippetData item, each 1dp wide.
          override fun shouldAddSideBorder(position: Int): Boolean = adapter.getItemData(position) is BaseSnippetData

          override fun shouldAddTopBorder(position: Int): Boolean = adapter.getItemData(position) is BaseSnippetData

          override fun shouldAddBottomBorder(position: Int): Boolean = adapter.getItemData(position) is BaseSnippetData

          override fun getBaseBorderWidth(): Int = ViewUtils.dpToPx(1f)
        },
      ),
    )
    cartButton?.interaction =
      object : GenericCartButtonInteraction {
        override fun onMoneyTextClicked(text: Money) {
          viewModel?.onMoneyTextClicked(text)
        }

        override fun onLhsButtonTapped(actionItemData: ActionItemData) {
          viewModel?.onLhsButtonTapped(actionItemData)
        }

        override fun onPayButtonClicked(loaderClickAction: ActionItemData?) {
          viewModel?.onPayButtonClicked(loaderClickAction)
        }
      }
    payBillAnimContainer?.findViewById<ZProgressBar?>(R.id.dineActionProgressBar)?.let { progressBar ->
      setupProgressBarColors(
        progressBar,
        progressBar.resources.getColor(R.color.sushi_grey_200),
        progressBar.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_alone),
        progressBar.resources.getColor(R.color.sushi_grey_200),
        progressBar.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
      )
    }
    if (AppThemeManager.isDarkTheme()) {
      bgShadow?.setVisibility(View.INVISIBLE)
    } else {
      bgShadow?.setVisibility(View.VISIBLE)
    }
    // A refresh is triggered on every view creation, after all observers are attached, so its
    // emissions reach the new view.
    viewModel?.handleRefresh(null)
  }

  val paymentEventListener =
    com.zomato.commons.events.AwesomeObserver2 { event: com.zomato.commons.events.AwesomeEvent2? ->
      if (event?.key == GiftCardPaymentEvent.GIFT_CART_PAYMENT) {
        if (event.data is PaymentSuccessData) {
          viewModel?.paymentPageWidgetLoad(
            (
              event.data as PaymentSuccessData
            ).page,
          )
        } else if (event.data is GiftCartRequestData) {
          viewModel?.paymentStart(
            event.data as GiftCartRequestData,
          )
        } else if (event.data is PaymentFlowFail) {
          viewModel?.showPaymentFailure(
            (
              event.data as PaymentFlowFail
            ).failureData,
          )
        }
      } else if (event?.key == GiftCardPaymentEvent.GIFT_CARD_PAYMENT_ERROR) {
        // These casts trust each event key to carry exactly one payload type. A mismatched payload
        // throws ClassCastException.
        viewModel?.onPgInitializeError(event.data as String)
      } else if (event?.key == GiftCardPaymentEvent.GIFT_CARD_PAYMENT_ERROR_INFO) {
        viewModel?.onPgInitializeFailure(event.data as ApiCallActionResponseData)
      } else if (event?.key == GiftCardPaymentEvent.GIFT_CARD_PAYMENT_SUCCESS) {
        val paymentFlowSuccess = event.data as PaymentFlowSuccess
        viewModel?.onPgInitializeSuccess(
          paymentFlowSuccess.transactionId,
          paymentFlowSuccess.paymentStatus,
          paymentFlowSuccess.PaymentData,
          paymentFlowSuccess.postbackActionData,
        )
      }
    }

  val backPressEventListener =
    com.zomato.commons.events.AwesomeObserver2 { event: com.zomato.commons.events.AwesomeEvent2? ->
      if (event?.key == GiftCardBackPressEvent.GIFT_CARD_BACK_PRESS) {
        // Back press is handed to the view-model, which decides what happens next.
        viewModel?.backPress()
      }
    }
}
