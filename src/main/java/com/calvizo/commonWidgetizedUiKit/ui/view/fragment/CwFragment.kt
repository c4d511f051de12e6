/*
 * Hosts one widgetized page: a recycler list fed by a view model, with a sticky header, footer and
 * overlay container, a toolbar whose look follows scrolling, and a swipe-refresh layout. Page
 * actions reach the inner CwActionManager's handleActionForData. It sends list-shape payloads to
 * applySnippetListUpdater, single-item changes to updateAdapterWithData, and scroll requests to
 * handleScrollAction. The list's scroll listener keeps scrollOffset and hands it to
 * notifyScrollPosition, which updates the parent or host, the toolbar and the scroll-to-top
 * snippet. ScrollTracker runs actions tied to scroll ranges. Delayed and repeating tasks live in
 * CwFragmentLazyState entries, whose main-thread callbacks onStop clears and onStart posts again.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.fragment

import com.calvizo.preferences.appstore.AppStorePreferencesManager
import android.content.Context
import android.os.Bundle
import android.view.ViewOutlineProvider
import androidx.core.view.doOnNextLayout
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.base.DialogLifecycleListener
import com.calvizo.calvizoCommonsKit.base.FragmentCallbacks
import com.calvizo.calvizoCommonsKit.base.data.ScreenTransitionData
import com.calvizo.calvizoCommonsKit.base.action.interfaces.OverlayMediaController
import com.calvizo.calvizoCommonsKit.base.rv.decoration.cornerBackgroundColorDecoration.CornerBackgroundDecoration
import com.calvizo.calvizoCommonsKit.base.rv.interfaces.RvAdapterHost
import com.calvizo.calvizoCommonsKit.base.rv.ScreenLifecycleCallbacks
import androidx.lifecycle.LifecycleOwner
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.interfaces.OverlayScrollCallback
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays.StickyHeaderContainer
import com.calvizo.calvizoCommonsKit.ui.snippets.scrollToTopSnippet.ScrollToTopSnippetData
import com.calvizo.calvizoCommonsKit.utils.extensions.getFirstVisibleItemPosition
import com.calvizo.calvizoCommonsKit.utils.intenthandler.IntentResultHandler
import com.calvizo.commonWidgetizedUiKit.R
import com.calvizo.commonWidgetizedUiKit.databinding.PageLayoutBinding
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.pagelevel.toolbar.CwToolbarConfig
import com.calvizo.commonWidgetizedUiKit.ui.view.fragment.base.BaseCwFragment
import com.calvizo.commonWidgetizedUiKit.ui.view.interfaces.ChildViewProvider
import com.calvizo.commonWidgetizedUiKit.ui.view.interfaces.HeaderContainerProvider
import com.calvizo.commonWidgetizedUiKit.ui.view.interfaces.RecyclerScrollListener
import com.calvizo.commonWidgetizedUiKit.ui.view.layoutconfig.itemDecoration.LayoutBackgroundDecoration
import com.calvizo.commonWidgetizedUiKit.ui.view.layoutconfig.itemDecoration.LayoutDecorationDependencies
import com.calvizo.commonWidgetizedUiKit.ui.view.resulthandlers.ContactPickResultHandler
import com.calvizo.commonWidgetizedUiKit.ui.view.resulthandlers.MicSearchResultHandler
import com.calvizo.commonWidgetizedUiKit.ui.view.resulthandlers.pickMediaHandler.MediaPickResultHandler
import com.calvizo.commonWidgetizedUiKit.ui.view.resulthandlers.pickMediaHandler.PickMediaUtil
import com.zomato.android.zcommons.baseClasses.BackPressHandler
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.data.interfaces.SelectionState
import java.lang.ref.WeakReference
import java.util.TreeSet
import androidx.recyclerview.widget.DiffUtil
import com.calvizo.calvizoCommonsKit.base.SnippetTargetable
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ItemsQuantityUpdaterData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ScrollToSnippetIdActionData
import com.calvizo.calvizoCommonsKit.cart.CartManager
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.base.BaseContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund.OrderRefundActionLambda
import com.calvizo.calvizoCommonsKit.utils.extensions.findPositionById
import com.calvizo.calvizoCommonsKit.utils.extensions.getItemId
import com.calvizo.calvizoCommonsKit.utils.extensions.parsePaddingConfig
import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager
import com.calvizo.calvizoCommonsKit.utils.interfaces.SnippetDataCloneProvider
import com.calvizo.commonWidgetizedUiKit.init.CwUiKitInit
import com.calvizo.commonWidgetizedUiKit.models.actions.UpdateRangeSnippetProperties
import com.calvizo.commonWidgetizedUiKit.models.actions.savedSnippets.RenderSavedSnippetsPayload
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.AddSnippetsPayload
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.BaseAddSnippetPayload
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.ModifyChildSnippetsData
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.RemoveChildSnippetsPayload
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.RemoveContainerSnippetChildrenPayload
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.RemoveSnippetsPayload
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.RemoveSnippetsRangePayload
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.UpdatePartialSnippetData
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.UpdateSnippetPayload
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.UpsertSnippetsPayload
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.base.ISnippetListUpdater
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.constants.AddChildSnippetsPayload
import com.calvizo.commonWidgetizedUiKit.models.snippet.CwBaseSnippetModel
import com.calvizo.commonWidgetizedUiKit.store.globalSnippetList.selectors.GlobalSnippetListSelectors
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.diffutil.helpers.UniversalRvDiffCallback
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.LayoutDetailsItemUpdater
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.listupdater.SnippetListUpdaterHelper
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.listupdater.helpers.OffsetAdapterDataObserver
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.listupdater.helpers.SnippetListState
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.listupdater.helpers.SnippetUpdateHelper
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.listupdater.models.SnippetListUpdaterData
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.listupdater.utils.SnippetRangeUtils
import com.zomato.commons.helpers.ListUtils
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.IdentificationDataHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.StickyVisiblePercentageUpdateData
import com.calvizo.calvizoCommonsKit.models.QdStatusBarConfig
import com.calvizo.calvizoCommonsKit.ui.animation.common.ViewAnimations
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.interfaces.TranslateData
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays.StickyFooterContainer
import com.calvizo.calvizoCommonsKit.ui.spacing.models.SpacingConfigModel
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.zomato.ui.atomiclib.utils.setPaddingValues
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.config.CwPageConfig
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.layoutconfig.CwPageLayoutConfig
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.pagelevel.sticky.CwPageLevelStickyDetails
import com.calvizo.commonWidgetizedUiKit.ui.view.pagelevel.interfaces.ParentBottomContainerListener
import com.calvizo.commonWidgetizedUiKit.ui.view.pagelevel.toolbar.extensions.applyScrollOffsetStatusBar
import com.calvizo.commonWidgetizedUiKit.ui.view.pagelevel.toolbar.extensions.setStatusBarConfig
import com.calvizo.droidflux.interfaces.ActionHandler
import com.calvizo.monitoring.MonitoringRegistry
import com.zomato.ui.atomiclib.utils.ViewUtils2
import kotlin.Lazy
import kotlin.jvm.functions.Function3
import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.DefaultItemAnimator
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.ApiRequestType
import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.SwitchRunnable
import com.calvizo.calvizoCommonsKit.ui.itemAnimator.AlphaAnimator
import com.calvizo.calvizoCommonsKit.ui.itemAnimator.RemoveItemAnimator
import com.calvizo.calvizoCommonsKit.ui.itemAnimator.SlideDownItemAnimator
import com.calvizo.calvizoCommonsKit.ui.itemAnimator.SlideUpItemAnimator
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartItemProductCard.ActionHandler2
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.CwResponse
import com.calvizo.commonWidgetizedUiKit.ui.view.pagelevel.interfaces.PageLevelToolbarCallbacks
import com.zomato.ui.atomiclib.utils.updateMargins
import androidx.lifecycle.lifecycleScope
import com.calvizo.calvizoCommonsKit.base.data.SharedElementTransitionData
import com.calvizo.calvizoCommonsKit.base.globalStore.debounceApi.DebounceFetchApiStateModifier
import com.calvizo.calvizoCommonsKit.base.rv.PoolSizeProvider
import com.calvizo.calvizoCommonsKit.base.rv.CalvizoSnippetRegistry
import com.calvizo.calvizoCommonsKit.base.rv.RvAdapterFactory
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
import com.calvizo.calvizoCommonsKit.base.globalStore.notifyme.NotifyMeState
import com.calvizo.calvizoCommonsKit.base.globalStore.productVariant.selectors.selectVariantState
import com.calvizo.calvizoCommonsKit.ui.customviews.recyclerview.VerticalTabRecyclerView
import com.calvizo.calvizoCommonsKit.utils.StoreProvider
import com.calvizo.calvizoCommonsKit.utils.extensions.SingleRvVerticalTabTouchInterceptor
import com.calvizo.calvizoCommonsKit.utils.extensions.scrollToPositionWithOffset
import com.calvizo.calvizoCommonsKit.utils.extensions.smoothScrollToPositionWithOffset
import com.calvizo.commonWidgetizedUiKit.ui.helpers.SharedElementTransitionHelper
import com.calvizo.commonWidgetizedUiKit.ui.view.layoutconfig.sticky.LayoutStickyHelper
import com.zomato.sushilib.utils.theme.ThemeUtils
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.Flow
import timber.log.Timber
import com.calvizo.base.utility.extensions.intOrZero
import com.calvizo.calvizoCommonsKit.utils.extensions.findItemPositionById
import com.calvizo.calvizoCommonsKit.utils.extensions.isPositionVisible
import com.calvizo.devicedetails.DeviceDetails
import androidx.fragment.app.Fragment
import com.calvizo.calvizoCommonsKit.actions.RevertSnippetStateData
import com.calvizo.calvizoCommonsKit.actions.SaveDebounceSuccessActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.AddRemoveChildSnippetsData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.AddScrollObserverData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.AddUpdateChildSnippetsData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.CheckFormFieldValidityActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.PostAdapterUpdateActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.PostPageRenderActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ProductCardLoadingStateData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.RecommendationActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.RemoveCompoundButtonGroupItemData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.RepeatingActionsData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ScrollByOffsetActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.SuppressRecyclerViewData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateContactSnippetActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateLoaderButtonData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateLoadingStateData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateMediaPreviewSnippet
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateOnScroll
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdatePageLoadingStateData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdatePaginationData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdatePromiseTimeData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateRewardSnippetData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateScrollToTopSnippet
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateStatusBarConfigData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateStepperCountData
import com.zomato.ui.lib.utils.setLayoutHeight
import com.calvizo.calvizoCommonsKit.base.globalStore.debounceApi.DebounceFetchApiAction
import com.calvizo.calvizoCommonsKit.base.globalStore.debounceApi.selectDebounceApiState
import com.calvizo.calvizoCommonsKit.base.globalStore.subscribers.selectors.selectSubscriberData
import com.calvizo.calvizoCommonsKit.models.ContactData
import com.calvizo.calvizoCommonsKit.models.OnBackPressActions
import com.calvizo.calvizoCommonsKit.models.PickMediaAction
import com.calvizo.calvizoCommonsKit.models.UpdateSelectionActionData
import com.calvizo.calvizoCommonsKit.models.base.IFormValidatable
import com.calvizo.calvizoCommonsKit.models.interaction.SnippetListUpdaterActionData
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.models.StickyOverlayConfig
import com.calvizo.calvizoCommonsKit.ui.snippets.buttonWithLoaderSnippet.ButtonWithLoaderSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.checkoutStripSnippet.CheckoutStripSnippetData
import com.calvizo.calvizoCommonsKit.utils.extensions.getSnippetPosition
import com.calvizo.calvizoCommonsKit.utils.getAppStore
import com.calvizo.commonWidgetizedUiKit.models.actions.AddOverlayComponents
import com.calvizo.commonWidgetizedUiKit.models.actions.RefreshSnippetData
import com.calvizo.commonWidgetizedUiKit.models.actions.RemoveOverlayComponents
import com.calvizo.commonWidgetizedUiKit.utils.CwWidgetUtils
import com.calvizo.commonWidgetizedUiKit.models.actions.SearchSnippets
import com.calvizo.commonWidgetizedUiKit.models.actions.savedSnippets.PerformOperationOnSavedSnippets
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.AddPageStickySnippetsPayload
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.RemovePageStickySnippets
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.UpdateStickySnippetPayload
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.base.ICloneableSnippetListUpdater
import com.calvizo.commonWidgetizedUiKit.ui.repository.helper.NetworkDataCurator
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.lib.data.action.RemoveSnippetItemActionData
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.recyclerview.widget.LinearLayoutManager
import com.calvizo.analytics.core.jumbo.tables.metrics.helper.ViewCallback
import com.calvizo.calvizoCommonsKit.base.ChevronTooltipHolder
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ScrollData
import com.calvizo.calvizoCommonsKit.base.data.rules.FunctionDispatcher
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.ui.customviews.SharedElementTransitionOverlayView
import com.calvizo.calvizoCommonsKit.ui.snippets.searchBar.SearchBarFactory
import com.calvizo.calvizoCommonsKit.ui.snippets.tabSnippetType3.TabSnippetType3Action
import com.calvizo.calvizoCommonsKit.utils.extensions.LayoutManagerProvider
import com.calvizo.calvizoCommonsKit.utils.extensions.addScrollIdleListener
import com.calvizo.calvizoCommonsKit.utils.extensions.addScrollListener
import com.calvizo.calvizoCommonsKit.utils.extensions.getRvDataId
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.AddRecommendationsPayload
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.RemoveRecommendationsPayload
import com.calvizo.calvizoCommonsKit.base.rv.BaseScreenWithRvInitializerImpl
import com.calvizo.calvizoCommonsKit.ui.customviews.adapter.CalvizoUniversalAdapter
import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwBasePageResponse
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class CwFragment :
    BaseCwFragment<PageLayoutBinding>(),
    SelectionState,
    BackPressHandler,
    OverlayScrollCallback, DialogLifecycleListener, ChildViewProvider, HeaderContainerProvider,
    FragmentCallbacks {

    /**
     * Read once from the arguments that newInstance fills under "fragment_data". The cast is
     * non-nullable, so the fragment must be created with that argument present or the first read
     * throws. The data getter exposes this model to the base class.
     */
    open val fragmentModel: CwFragmentModel by lazy {
        arguments?.getSerializable("fragment_data") as CwFragmentModel
    }
    /**
     * Running vertical scroll distance of the list in pixels. The scroll listener adds each dy to
     * it and sets it back to 0 at the top of the list. notifyScrollPosition, onAlphaChanged
     * (status bar work only at 0) and setToolbarConfig read it.
     */
    open var scrollOffset: Int = 0
    /**
     * Only the CART_STRIP_OFFSET scroll type reads this, as a negated offset. For example, 120
     * scrolls the target snippet to -120.
     */
    var cartStripOffset: Int = 0
    /**
     * The toolbar's own outline provider, saved by setToolbarConfig before any clearing.
     * onVisibilityChanged puts it back when the top view is hidden or its height is negative, and
     * removes it otherwise.
     */
    var outlineProvider: ViewOutlineProvider? = null

    /**
     * Last visibility sent for the scroll-to-top snippet. It starts as null, so the first true or
     * false that notifyScrollPosition decides on always differs from it and is sent.
     */
    var pendingPostAnimation: Boolean? = null
    /**
     * While true, notifyScrollPosition always decides to hide the scroll-to-top snippet. The
     * scroll listener sets it back to false each time the list goes idle.
     */
    var isOverlayShown = false

    /**
     * Optional transition data from the arguments; as? gives null when none was passed. setupViews
     * uses it to decide on the shared element enter transition, and onBackPress uses it for the
     * exit overlay.
     */
    internal val screenTransitionDataLazy: Lazy<ScreenTransitionData?> = lazy {
        arguments?.getSerializable("screen_transition_data") as? ScreenTransitionData
    }
    private val decorationState = lazy {
        CwFragmentLazyState()
    }

    /**
     * Built on first access. Its init registers three listeners on cwRecyclerView, so the first
     * access must come after the binding exists. Handling AddScrollObserverData is one such
     * access.
     */
    open val scrollTracker: ScrollTracker by lazy {
        ScrollTracker()
    }

    /**
     * The scroll listener calls this each time the list enters the dragging state, so an override
     * runs on every drag, not once.
     */
    open fun onFragmentReady() {
        // Does nothing by default; subclasses may override it.
    }

    /**
     * Scrolls to the top at most once per loaded response. After one scroll, isAnimationDeferred
     * stays true until processPreTransformationResponse clears it for a refresh or default
     * response. There is no scroll when the page has no sticky header snippets.
     */
    final override fun onReset() {
        if (isAnimationDeferred) { return }

        val stickyConfig = viewModel.pageLevelStickyConfig.value
        // With no sticky config, or a config without a header list, nothing happens.
        val stickySnippets = stickyConfig?.stickyHeaderSnippets ?: return

        // The scroll happens only if some sticky header snippet is not the scroll-to-top snippet.
        // For example, a header made only of ScrollToTopSnippetData leaves the position unchanged
        // and the flag unset.
        if (stickySnippets.filter { it.snippet?.data !is ScrollToTopSnippetData }.isNotEmpty()) {
            scrollToTop()
            // Set only after the scroll, so later calls return at the first check until the next
            // refresh or default response.
            isAnimationDeferred = true
        }
    }

    /**
     * Resets scrollOffset to 0 and tells listeners, but only when four things hold: the fragment
     * is in its created state, there is no horizontal movement, the first visible position equals
     * dy, and the offset is positive. For example, dx 0, dy 0, first visible 0 and offset 40 give
     * offset 0 and notifyScrollPosition(0, 0).
     */
    open fun handleScrollToTop(dx: Int, dy: Int) {

        if (!isInCreatedState()) {
            return
        }

        // Any horizontal movement ends the check at once.
        if (dx != 0) {
            return
        }

        val firstVisibleItemPosition = binding.cwRecyclerView.layoutManager.getFirstVisibleItemPosition()

        if (firstVisibleItemPosition != dy) {
            return
        }

        // An offset already at 0 sends no repeat notification.
        if (scrollOffset > 0) {
            scrollOffset = 0
            notifyScrollPosition(scrollOffset, 0)
        }
    }

    /**
     * One action manager per fragment, made on first use. createActionManager builds a separate
     * instance on each call and does not return this one.
     */
    override val cwActionManager: BaseCwActionManager by lazy {
        CwActionManager()
    }

    /**
     * Passes the owner's pause and resume on to the view model's onPause and onResume. It has no
     * effect until it is registered as an observer of some lifecycle.
     */
    val recyclerListener: ScreenLifecycleCallbacks by lazy {
        object : ScreenLifecycleCallbacks() {
            override fun onPause(owner: LifecycleOwner) {
                viewModel.onPause()
            }

            override fun onResume(owner: LifecycleOwner) {
                viewModel.onResume()
            }
        }
    }

    var isOverlayRequesting = false
    /**
     * Guard read by onReset. It is set after onReset scrolls to the top and cleared for every
     * refresh or default response.
     */
    var isAnimationDeferred = false

    /**
     * Read through the binding each time, so it must not be read before the view exists or after
     * it is gone.
     */
    override val stickyHeaderContainer: StickyHeaderContainer?
        get() = binding.stickyOverlay.headerContainer

    /**
     * Returns the base handlers plus three more: voice search, contact pick and media pick. The
     * last two carry pageId so their results return to this page. Each handler holds the activity
     * only through a WeakReference. The list is built once through adapterLazy.
     */
    fun addIntentResultHandlers(): MutableList<IntentResultHandler> {
        // Calls super.getIntentResultHandlers, not this class's override, because the override
        // returns adapterLazy, whose initializer is this method.
        val intentResultHandlers = super.getIntentResultHandlers().toMutableList()
        intentResultHandlers.add(MicSearchResultHandler(WeakReference(activity)))
        intentResultHandlers.add(ContactPickResultHandler(WeakReference(activity), pageId))
        intentResultHandlers.add(MediaPickResultHandler(WeakReference(activity), pageId))
        return intentResultHandlers
    }

    /**
     * Builds the list's corner background decoration. An inner LayoutBackgroundDecoration works
     * from the adapter and view model and falls back to pageBgColorInt for color. The outer
     * decoration draws around it. requireContext means the fragment must be attached when this is
     * called.
     */
    fun createCornerBackgroundDecoration(
        adapter: UniversalAdapter,
        pageBgColorInt: () -> Int
    ): CornerBackgroundDecoration {
        val dependencies = LayoutDecorationDependencies(adapter, viewModel)

        val parentBackgroundDecorator = LayoutBackgroundDecoration(
            context = requireContext(),
            fallbackColorProvider = pageBgColorInt,
            dependencies = dependencies,
            adapter = dependencies.adapter
        )

        // The corner offset is the pixel size of a dimension resource, and the line color comes
        // from a fixed color resource, not from page data.
        val cornerRadius =
            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_action_item_drawable_size)

        val backgroundColor = ResourceUtils.getColor(R.color.sushi_grey_100)

        return CornerBackgroundDecoration(
            provider = parentBackgroundDecorator,
            offset = cornerRadius,
            lineColor = backgroundColor,
        )
    }

    /**
     * Fans one scroll step out to every dependent, in this order: the parent or host scroll
     * listener, the tooltip, the overlay media controller, the toolbar, and the scroll-to-top
     * snippet. The first argument is the vertical step of the latest scroll, since the scroll
     * listener passes dy. The second is the running scrollOffset.
     */
    fun notifyScrollPosition(dx: Int, offset: Int) {
        val layoutManager = binding.cwRecyclerView.layoutManager
        if (layoutManager != null) {
            // The parent fragment takes precedence; the hosting context gets the call only when
            // the parent is not a RecyclerScrollListener.
            val scrollListener = parentFragment as? RecyclerScrollListener ?: context as? RecyclerScrollListener
            scrollListener?.onScrolled(offset, layoutManager, binding.cwRecyclerView.scrollState, dx)
        }

        // Any open tooltip popup closes on every scroll step.
        tooltipWrapper?.popupWindow?.dismiss()

        (activity as? OverlayMediaController)?.updateVerticalPosition(dx)

        // The toolbar is updated only while the fragment is added and its activity is neither
        // finishing nor destroyed. requireActivity below depends on that check.
        if (isAdded && activity?.run { !isFinishing && !isDestroyed } == true) {
            binding.toolbar.onScrolled(
                activity = requireActivity(),
                rootLayout = binding.root,
                viewId = binding.swipeRefreshLayout.id,
                offset = offset,
                minVisibleHeight = binding.toolbar.height,
                data = getToolbarConfigFrom(this),
                layoutManager = layoutManager,
                cumulativeScrollInset = stickyHeaderContainer?.rvStickyItemVisiblePercentage
                    ?: 0f,
                scrollProgress = stickyHeaderContainer?.visibleNonStickyPortionPercentage
                    ?: 0f
            )
        }

        // Scroll-to-top overlay shows while scrolling up beyond the first items and stays hidden otherwise
        val shouldShow = if (isOverlayShown.not()) {
            // Example: scrolling up by 12 with first visible position 5 while not dragging gives
            // true (show). Position 1 gives false (hide). Position 5 while dragging gives null,
            // and null sends nothing. Any step of 0 or more gives false.
            val firstVisiblePosition = layoutManager.getFirstVisibleItemPosition()
            when {
                dx < 0 -> {
                    when {
                        // A position above 2 while dragging falls to the null case, so the
                        // snippet's visibility stays as it was until the drag ends.
                        firstVisiblePosition > 2 && binding.cwRecyclerView.scrollState != RecyclerView.SCROLL_STATE_DRAGGING -> true
                        firstVisiblePosition <= 2 -> false
                        else -> null
                    }
                }
                else -> false
            }
        } else {
            false
        }

        // Only a change is sent. A run of scroll steps that all decide true posts a single update.
        if (shouldShow != null && shouldShow != pendingPostAnimation) {
            pendingPostAnimation = shouldShow
            updateAdapterWithData(ScrollToTopSnippetData(isVisible = pendingPostAnimation))
        }
    }

    /**
     * State of one delayed or repeating page task: the main-thread handler it is posted on, the
     * actions it runs, its delay and the retries left.
     */
    inner class CwFragmentLazyState {
        /**
         * Main-looper handler made on first use. onStart and onStop clear it with
         * removeCallbacksAndMessages(null), which drops every task on it, so each state's handler
         * should carry only that state's own tasks.
         */
        val firstLazy = lazy {
            Handler(Looper.getMainLooper())
        }
        /**
         * The actions postRepeatingActions runs when the delay ends. They are filled when a
         * RepeatingActionsData is handled.
         */
        val actionsLazy = lazy {
            mutableListOf<ActionItemData>()
        }
        /**
         * Used both for the first post and for every repost in onStart. Each repost waits the full
         * delay again.
         */
        var delayMillis: Long = 0L
        var retryCount: Int = 0

        val secondaryLazy = lazy(SearchBarFactory(26))
    }

    companion object {
        /**
         * Packs the arguments under the keys that fragmentModel and screenTransitionDataLazy read
         * back. screenTransitionData may be null, and the read then yields null.
         */
        fun newInstance(
            model: CwFragmentModel,
            isViewPagerFragment: Boolean,
            screenTransitionData: ScreenTransitionData?
        ): CwFragment {
            val fragment = CwFragment()
            val bundle = Bundle()
            // The model travels as a Serializable, so everything in it must be serializable for
            // the bundle to be saved.
            bundle.putSerializable("fragment_data", model)
            bundle.putBoolean("view_pager_fragment", isViewPagerFragment)
            bundle.putSerializable("screen_transition_data", screenTransitionData)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Current value of the view model's toolbar config, null until one is set. Scroll handling
         * reads its style type to detect a "COLLAPSED" toolbar.
         */
        fun getToolbarConfigFrom(fragment: CwFragment): CwToolbarConfig? = fragment.viewModel.toolbarConfig.value

        /**
         * Builds the sticky overlay helper of the page, which lays out its header and footer
         * overlays with the page's current sticky paddings.
         */
        fun createPageHelper(fragment: CwFragment): LayoutStickyHelper = LayoutStickyHelper(
            fragment.viewModel,
            { fragment.stickyFooterPadding },
            { fragment.stickyHeaderPadding }
        )

        /**
         * Runs the view model's queued after-update actions through the fragment's action manager.
         * There is nothing to run when the view model returns null. The fragment must be added and
         * its activity live.
         */
        fun applyAdapterItemUpdates(fragment: CwFragment) {
            fragment.viewModel.getOnAdapterItemUpdateActions()?.let { actions ->
                val activity = (if (fragment.isAdded) fragment else null)?.activity
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    // The actions wait until cwRecyclerView has been laid out, so they see the
                    // rows produced by the adapter update.
                    ViewUtils.runAfterLayout(fragment.binding.cwRecyclerView) {
                        actions.forEach { fragment.cwActionManager.handleAction(it) }
                    }
                }
            }
        }

    }

    open fun onScrollReset() {}

    /**
     * Gives the recycled view pool sizes of the page's snippets; made on first use by the shared
     * helper factory (kind 23, the recycler view pool cache helper).
     */
    val poolSizeProvider: PoolSizeProvider? by lazy { SearchBarFactory(23).invoke() as? PoolSizeProvider }


    /**
     * The page's list: adapter, renderers, sticky overlays, spacing and decorations around
     * cwRecyclerView. Built on first use, which must come after the view exists and the fragment
     * is attached.
     */
    @Suppress("UNCHECKED_CAST")
    val rvListener: BaseScreenWithRvInitializerImpl<CwBasePageResponse>
        get() = recyclerViewHelperLazy.value as BaseScreenWithRvInitializerImpl<CwBasePageResponse>

    /** Clears response deferral on the list and the view model once. */
    @JvmField
    val lazyDelegate: Lazy<Any?> = lazy(CwFragmentProvider(this, 7))


    /**
     * The fragment's own list updater, which defers post-animation updates to the next layout.
     */
    @JvmField
    val snippetUpdateHelper: Lazy<SnippetUpdateHelper> = lazy { CwSnippetListUpdater(this) }


    /**
     * Applies a list-shape payload to the adapter. A null payload returns at once. The payload is
     * first wrapped in a LayoutDetailsItemUpdater, and the dispatch below works on that wrapper's
     * updatedData. Each payload type picks its own path. Inside the inline apply and run blocks, a
     * bare return leaves this whole method, not only the branch.
     */
    fun applySnippetListUpdater(updater: ISnippetListUpdater?) {
        if (updater == null) return

        // CwFragmentCallback(this, 0) is the same callback that updateAdapterDataOnMainThread
        // passes, so single-item and list updates report back the same way.
        LayoutDetailsItemUpdater(
            updater, viewModel, CwFragmentCallback(this, 0)
        ).apply {
            val adapter = rvListener.getAdapter()
            val updateHelper = snippetUpdateHelper.value
            val snippetListUpdaterPayloadMap = viewModel.snippetListUpdaterPayload
            // The saved snippet lists come from the global store of the default preferences
            // manager. Only RenderSavedSnippetsPayload reads them, by key.
            val snippetListMap =
                GlobalSnippetListSelectors.select(
                    getDefaultPreferencesManager().state
                ).snippetListMap
            // The wrapper's updatedData is what gets applied, not the argument itself. When it is
            // not an ISnippetListUpdater, nothing happens.
            val updaterToApply = this.updatedData as? ISnippetListUpdater ?: return
            // updaterCallback and layoutConfigProvider below come from the enclosing receivers.
            // updaterCallback takes the action lists that several branches build.
            SnippetListUpdaterHelper.apply {
                val updaterCallback = updaterCallback
                when (updaterToApply) {
                    is RenderSavedSnippetsPayload -> {
                        // Replaces the rows between two snippet ids with a list built from a saved
                        // list. The new list is the conditional headers, then the first itemCount
                        // saved snippets, then the conditional footers. Per-position update
                        // actions and cart quantities are applied to the new items. Layout details
                        // and items are then swapped together, and the row changes are animated
                        // from a diff.
                        SnippetListUpdaterData(adapter, updaterToApply, layoutConfigProvider)
                            .run {
                                val key = this.updater.key
                                val itemCount = this.updater.itemCount
                                val startSnippetId = this.updater.startSnippetId
                                val endSnippetId = this.updater.endSnippetId
                                // If any of the four fields is null, the list stays unchanged.
                                if (key == null || itemCount == null || startSnippetId == null || endSnippetId == null) {
                                    return@run
                                }
                                val count = itemCount.toInt()
                                // When the two ids do not give a range in the current items, the
                                // branch stops.
                                val payload = SnippetRangeUtils.findRangeChangePayload(
                                    startSnippetId,
                                    endSnippetId,
                                    this.adapter.items
                                ) ?: return@run
                                val listState = SnippetListState(
                                    snippetListMap[key],
                                    this.updater.conditionalHeaders,
                                    this.updater.conditionalFooters
                                )
                                val newCwSnippetList = ArrayList<CwBaseSnippetModel>()
                                // The saved list's ids decide which conditional snippets are kept.
                                // Without ids, an empty set is used.
                                val conditionSet = listState.snippetIds ?: TreeSet<Any>()
                                SnippetRangeUtils.filterConditionalSnippets(listState.conditionalSnippets, conditionSet)
                                    ?.let { newCwSnippetList.addAll(it) }
                                // Example: itemCount 3 with five saved snippets adds the first
                                // three. A count of 0 or below adds none, leaving only the
                                // conditional snippets.
                                if (count > 0) {
                                    listState.snippets?.take(count)?.let { newCwSnippetList.addAll(it) }
                                }
                                SnippetRangeUtils.filterConditionalSnippets(listState.secondaryConditionalSnippets, conditionSet)
                                    ?.let { newCwSnippetList.addAll(it) }

                                val currentItems = payload.currentItems
                                val snippetsUpdateActions = this.updater.snippetsUpdateActions
                                if (snippetsUpdateActions != null) {
                                    // The action source depends on position. Example with four new
                                    // items: index 0 uses firstItemActions, 1 and 2 use
                                    // getItemActionsForIndex, and 3 uses getLastItemActions. A
                                    // single-item list takes firstItemActions, because index 0 is
                                    // tested first.
                                    newCwSnippetList.forEachIndexed { index, model ->
                                        val itemActions = if (index != 0 && index != newCwSnippetList.size - 1) {
                                            snippetsUpdateActions.getItemActionsForIndex(index)
                                        } else if (index == 0) {
                                            snippetsUpdateActions.firstItemActions
                                        } else if (index == newCwSnippetList.size - 1) {
                                            snippetsUpdateActions.getLastItemActions(index)
                                        } else {
                                            null
                                        }
                                        // An UpdatePartialSnippetData contributes its inner
                                        // updaterData; any other action data is used as it is.
                                        // Null results are dropped.
                                        itemActions?.mapNotNull { actionItem ->
                                            if (actionItem.actionData is UpdatePartialSnippetData) {
                                                (actionItem.actionData as? UpdatePartialSnippetData)?.updaterData
                                            } else {
                                                actionItem.actionData
                                            }
                                        }?.forEach { updaterData ->
                                            val snippetData = model.data ?: return@forEach
                                            // The updater is pointed at this snippet's id only
                                            // when it is SnippetTargetable and the snippet has an
                                            // id.
                                            snippetData.getItemId()?.let {
                                                (updaterData as? SnippetTargetable)?.setTargetSnippetId(it)
                                            }
                                            // Each updater goes to the init callback's
                                            // getSnippetUpdaters along with the snippet data and
                                            // its layout details, before the item reaches the
                                            // adapter.
                                            CwUiKitInit.cwUIKitInitCallback.getSnippetUpdaters(
                                                snippetData,
                                                model.layoutDetails,
                                                updaterData
                                            ) { OrderRefundActionLambda(26)(it) }
                                        }
                                    }
                                }

                                // Models without data are left out, so the data list is shorter
                                // than newCwSnippetList whenever a model has no data.
                                val newItems = newCwSnippetList.mapNotNull { it.data }
                                // Models without data are skipped here as in newItems, so
                                // newLayoutDetails stays the same length as newItems.
                                val newLayoutDetails = newCwSnippetList.filter { it.data != null }.map { model ->
                                    model.layoutDetails
                                }
                                // Each new item gets the cart's current quantities before it is
                                // diffed in. When the cart LiveData has no value, this step is
                                // skipped.
                                newItems.forEach { item ->
                                    CartManager.cartItems.value?.let { cartItems ->
                                        ItemUpdaterHelper.triggerUpdates(item, ItemsQuantityUpdaterData(cartItems))
                                    }
                                }
                                // Layout details for the same range are swapped before the items,
                                // keeping the two lists aligned index for index. Example: range
                                // start 4, 3 old items and 5 new give details 4 to 6 replaced by
                                // five entries.
                                this.layoutDetailsModifier?.replaceItemsInLayoutDetails(
                                    payload.startIndex,
                                    currentItems.size,
                                    newLayoutDetails
                                )
                                // The diff compares the old range with the new items and is
                                // calculated before the adapter's list is touched.
                                val diffResult = DiffUtil.calculateDiff(UniversalRvDiffCallback(currentItems, newItems))
                                val items = this.adapter.items
                                val startIndex = payload.startIndex
                                val size = currentItems.size
                                // swaps the old range for the new items only when the range fits in the list
                                synchronized(items) {
                                    if (startIndex >= 0 && startIndex < items.size) {
                                        // Example: start 4, old range size 3 and 10 items give
                                        // endIndex 7. Rows 4 to 6 are cleared and the new items go
                                        // in at 4. With start 9 and size 3, endIndex 12 exceeds 10
                                        // and the list is left unchanged.
                                        val endIndex = size + startIndex
                                        if (endIndex <= items.size && endIndex > 0) {
                                            items.subList(startIndex, endIndex).clear()
                                            items.addAll(startIndex, newItems)
                                        }
                                    }
                                }
                                // The diff covers the range alone, so its positions count from the
                                // range's start. The observer is built with the adapter and
                                // payload.startIndex.
                                diffResult.dispatchUpdatesTo(OffsetAdapterDataObserver(this.adapter, payload.startIndex))
                            }
                    }

                    is UpdateRangeSnippetProperties -> {
                        // Leaves the list's shape alone. For each row in the id range it collects
                        // that row's per-position actions, retargets them to the row's id, and
                        // hands all of them to updaterCallback in one call.
                        SnippetListUpdaterData(adapter, updaterToApply, layoutConfigProvider)
                            .run {
                                val startSnippetId = this.updater.startSnippetId
                                val endSnippetId = this.updater.endSnippetId
                                // Without both boundary ids, nothing runs.
                                if (startSnippetId == null || endSnippetId == null) return@run
                                val payload = SnippetRangeUtils.findRangeChangePayload(
                                    startSnippetId,
                                    endSnippetId,
                                    this.adapter.items
                                ) ?: return@run
                                // The branch stops when the range payload has no current items.
                                val currentItems = payload.currentItems ?: return@run
                                val snippetsUpdateActions = this.updater.snippetsUpdateActions
                                val actionsToRun = if (snippetsUpdateActions != null) {
                                    val actions = ArrayList<ActionItemData>()
                                    currentItems.forEachIndexed { index, item ->
                                        val id = item.getItemId() ?: return@forEachIndexed
                                        val itemActions = if (index != 0 && index != currentItems.size - 1) {
                                            snippetsUpdateActions.getItemActionsForIndex(index)
                                        } else if (index == 0) {
                                            snippetsUpdateActions.firstItemActions
                                        } else if (index == currentItems.size - 1) {
                                            snippetsUpdateActions.getLastItemActions(index)
                                        } else {
                                            null
                                        }
                                        if (itemActions != null) {
                                            // The action data objects are retargeted in place
                                            // before being queued.
                                            itemActions.forEach {
                                                (it.actionData as? SnippetTargetable)?.setTargetSnippetId(id)
                                            }
                                            actions.addAll(itemActions)
                                        }
                                    }
                                    actions
                                } else {
                                    null
                                }
                                // With no snippetsUpdateActions on the payload, the callback is
                                // not invoked at all.
                                if (actionsToRun != null) {
                                    updaterCallback.invoke(actionsToRun)
                                }
                            }
                    }

                    is UpsertSnippetsPayload -> {
                        // Splits the snippets by whether their id is already in the adapter.
                        // Example: existing ids a and b, upserting a and c. Then a becomes its own
                        // UpdateSnippetPayload, and c goes into a copy of the upsert payload that
                        // holds only c. Every update is applied before the single insertion, and
                        // both kinds keep the payload's shouldExecutePostAnimation.
                        SnippetListUpdaterData(adapter, updaterToApply, layoutConfigProvider)
                            .run {
                                val upsertPayload = this.updater
                                val dataListToAdd = mutableListOf<SnippetListUpdaterData<*>>()
                                val existingItems = this.adapter.items
                                val insertionDataList = mutableListOf<CwBaseSnippetModel>()
                                val updateDataList = mutableListOf<CwBaseSnippetModel>()
                                //if not exist then add
                                //else update
                                upsertPayload.snippets?.forEach { snippet ->
                                    val snippetData = snippet.data ?: return@forEach
                                    val id = (snippetData as? IdentificationDataHolder)?.identificationData?.id
                                    // The match is by identificationData id against the adapter's
                                    // items as they are before any of these changes.
                                    val index = existingItems.indexOfFirst { data ->
                                        (data as? IdentificationDataHolder)?.identificationData?.id == id
                                    }
                                    if (index >= 0) {
                                        updateDataList.add(snippet)
                                    } else {
                                        insertionDataList.add(snippet)
                                    }
                                }
                                // One update payload is made per matched snippet.
                                if (updateDataList.isNotEmpty()) {
                                    dataListToAdd.addAll(
                                        updateDataList.map {
                                            SnippetListUpdaterData(
                                                this.adapter,
                                                UpdateSnippetPayload(
                                                    it,
                                                    shouldExecutePostAnimation = upsertPayload.shouldExecutePostAnimation
                                                ),
                                                this.layoutDetailsModifier
                                            )
                                        }
                                    )
                                }
                                // All new snippets travel together in one copied payload, so they
                                // are added in a single call.
                                if (insertionDataList.isNotEmpty()) {
                                    dataListToAdd.add(
                                        SnippetListUpdaterData(
                                            this.adapter,
                                            upsertPayload.copy(
                                                snippets = insertionDataList,
                                                shouldExecutePostAnimation = upsertPayload.shouldExecutePostAnimation,
                                            ),
                                            this.layoutDetailsModifier
                                        )
                                    )
                                }
                                // Items are dispatched by updater type. The copied upsert payload
                                // goes to addSnippet only if it is a BaseAddSnippetPayload; an
                                // updater of neither type is skipped.
                                dataListToAdd.forEach {
                                    when (it.updater) {
                                        is BaseAddSnippetPayload -> {
                                            @Suppress("UNCHECKED_CAST")
                                            updateHelper.addSnippet(it as SnippetListUpdaterData<out BaseAddSnippetPayload>)
                                        }

                                        is UpdateSnippetPayload -> {
                                            @Suppress("UNCHECKED_CAST")
                                            updateHelper.updateSnippet(it as SnippetListUpdaterData<out UpdateSnippetPayload>)
                                        }
                                    }
                                }
                            }
                    }

                    is AddChildSnippetsPayload -> {
                        // Adds or updates child snippets inside a container row, then refreshes
                        // that row through a change payload instead of rebuilding the list.
                        val payload = updaterToApply
                        val parentId: IdentificationData? = payload.parentId

                        // If no row has the parent id, the whole method returns.
                        val parentIndex = adapter.findPositionById(parentId?.id) ?: return
                        // A parent row that is not a BaseContainerData also ends the method.
                        val parentData = adapter.getItem(parentIndex) as? BaseContainerData ?: return
                        @Suppress("UNCHECKED_CAST")
                        val parentChildren = parentData.items as MutableList<UniversalRvData>
                        // The position rule: positionToAttach is used when it is below the child
                        // count. Otherwise the index of the idToAttach child is used, and -1 when
                        // neither gives a position. Example: children x, y, z with idToAttach y
                        // give 1; positionToAttach 5 with three children is ignored.
                        val positionToAttach: Int =
                            payload.positionToAttach?.takeIf { it < parentChildren.size } ?: payload.idToAttach
                                ?.let { idToAttach ->
                                    parentChildren.indexOfFirst { child ->
                                        idToAttach == child.getItemId()
                                    }
                                } ?: -1

                        // "ABOVE" inserts at the attach position, and any other type inserts after
                        // it. Example: position 1 gives 1 for "ABOVE" and 2 otherwise. A position
                        // of -1 means append at the end.
                        val insertionIndex =
                            if (positionToAttach > -1) {
                                if (payload.insertionType == "ABOVE") {
                                    positionToAttach + 0
                                } else {
                                    positionToAttach + 1
                                }
                            } else {
                                -1
                            }

                        // walked in reverse so that snippets inserted at the same index keep their order
                        payload.snippets?.reversed()?.forEach { model ->
                            val newData = model.data ?: return@forEach
                            val indexOfExisting =
                                parentChildren.indexOfFirst {
                                    (it as? IdentificationDataHolder)?.identificationData?.id == newData.getItemId()
                                }

                            // A child with the same id is replaced in place, and the parent row is
                            // notified with the new data and its parsed spacing.
                            if (indexOfExisting >= 0) {
                                //update existing data
                                parentChildren[indexOfExisting] = newData
                                val layoutConfig = model.layoutDetails?.spacing?.parsePaddingConfig()
                                ItemUpdaterHelper.createUpdateItem(
                                    parentData,
                                    indexOfExisting,
                                    ItemUpdaterHelper.UpdatePayload.DataWithLayoutPayload(newData, layoutConfig)
                                )?.let { childPayload ->
                                    adapter.notifyItemChanged(parentIndex, childPayload)
                                }
                            } else {
                                // For data that can clone itself, a clone is inserted whose
                                // identificationData keeps the id with null as the second field.
                                // Other data is inserted as it is.
                                val clone = (newData as? SnippetDataCloneProvider)?.getClone()?.apply {
                                    identificationData = IdentificationData(
                                        (newData as IdentificationDataHolder).identificationData?.id,
                                        null
                                    )
                                }
                                val newDataToInsert = clone as? UniversalRvData ?: newData
                                // Example: inserting p then q at index 2 of x, y, z. Walking in
                                // reverse inserts q at 2 and then p at 2, giving x, y, p, q, z.
                                val insertionPosition = if (insertionIndex < 0) parentChildren.size else insertionIndex
                                parentChildren.add(insertionPosition, newDataToInsert)
                                val layoutConfig = model.layoutDetails?.spacing?.parsePaddingConfig()
                                // For each inserted child, a scroll action asks for the parent row
                                // to come into view with a threshold. The parent row is then
                                // notified with the child payload.
                                ItemUpdaterHelper.createUpdateItem(
                                    parentData,
                                    insertionPosition,
                                    ItemUpdaterHelper.UpdatePayload.DataPayload(newDataToInsert)
                                )?.let { childPayload ->
                                    updaterCallback.invoke(
                                        listOf(
                                            ActionItemData(
                                                actionData = ScrollToSnippetIdActionData(
                                                    payload.parentId?.id,
                                                    "ITEM_VISIBLE_WITH_THRESHOLD",
                                                    ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_12),
                                                    150f
                                                )
                                            )
                                        )
                                    )
                                    // No change notification is sent when createUpdateItem returns
                                    // null.
                                    adapter.notifyItemChanged(parentIndex, childPayload)
                                }
                            }
                        }
                    }

                    is AddSnippetsPayload -> {
                        // The add goes through updateHelper, which for this fragment waits for the
                        // next layout when shouldExecutePostAnimation is true.
                        val snippetListUpdaterData =
                            SnippetListUpdaterData(adapter, updaterToApply, layoutConfigProvider)
                        updateHelper.addSnippet(snippetListUpdaterData)
                    }

                    is RemoveSnippetsPayload -> {
                        SnippetListUpdaterData(adapter, updaterToApply, layoutConfigProvider)
                            .run {
                                // Removes rows by id. The ids come from three sources, joined in
                                // order: the explicit list, ids starting with snippetPrefixId, and
                                // ids that match snippetRegexToRemove in full.
                                val removePayload = this.updater
                                // Example: rows "banner_1", "banner_2" and "footer" with prefix
                                // "banner_" add both banner ids. An id may appear more than once
                                // when the sources overlap.
                                val idsToRemove = arrayListOf<String>().apply {
                                    removePayload.snippetIds?.let { addAll(it) }
                                    removePayload.snippetPrefixId?.let { prefix ->
                                        addAll(this@run.adapter.items.mapNotNull {
                                            (it as? IdentificationDataHolder)?.identificationData?.id
                                        }.filter { id -> id.startsWith(prefix) })
                                    }
                                    // Regex.matches needs the whole id to match, not a substring.
                                    removePayload.snippetRegexToRemove?.let { regex ->
                                        addAll(this@run.adapter.items.mapNotNull {
                                            (it as? IdentificationDataHolder)?.identificationData?.id
                                        }.filter { id -> Regex(regex).matches(id) })
                                    }
                                }

                                // For this fragment the removal itself runs after the next layout
                                // of cwRecyclerView.
                                updateHelper.removeSnippets(
                                    this,
                                    idsToRemove
                                )
                            }
                    }

                    is UpdateSnippetPayload -> {
                        // Replaces one snippet; updateSnippet may defer this until after the next
                        // layout.
                        updateHelper.updateSnippet(
                            SnippetListUpdaterData(
                                adapter, updaterToApply, layoutConfigProvider
                            )
                        )
                    }

                    is RemoveSnippetsRangePayload -> {
                        // Removes every row strictly between two boundary ids. Example: ids a, b,
                        // c, d, e with start b and end e give firstIndex 2 and lastIndex 3, so c
                        // and d go.
                        SnippetListUpdaterData(adapter, updaterToApply, layoutConfigProvider)
                            .run {
                                val rangePayload = this.updater
                                val items = this.adapter.items
                                // both boundary snippets stay; only the items between them are removed
                                val startIndex = items.indexOfFirst {
                                    val id = (it as? IdentificationDataHolder)?.identificationData?.id
                                    id != null && id == rangePayload.startSnippetId
                                }
                                // If the start id is not found, removal starts at row 0.
                                val firstIndex = if (startIndex >= 0) startIndex + 1 else 0
                                val endIndex = items.indexOfFirst {
                                    val id = (it as? IdentificationDataHolder)?.identificationData?.id
                                    id != null && id == rangePayload.endSnippetId
                                }
                                // If the end id is not found, removal runs through the last row.
                                val lastIndex = (if (endIndex >= 0) endIndex else this.adapter.itemCount) - 1
                                // Layout details are trimmed over the same range first, keeping
                                // them aligned with the items.
                                this.layoutDetailsModifier?.removeItemsFromLayoutDetails(
                                    firstIndex,
                                    lastIndex - firstIndex + 1
                                )
                                this.adapter.removeItems(firstIndex, lastIndex - firstIndex + 1)
                            }
                    }

                    is ModifyChildSnippetsData -> {
                        // Child additions and removals inside a container go to the shared helper,
                        // which also gets the view model's payload map and the callback for any
                        // actions it produces.
                        SnippetListUpdaterHelper.applyChildSnippetModifications(
                            adapter,
                            updaterToApply,
                            layoutConfigProvider,
                            snippetListUpdaterPayloadMap,
                            updaterCallback
                        )
                    }

                    is RemoveChildSnippetsPayload -> {
                        // Removal of children at a given position inside the container with
                        // parentId is handed to the shared helper.
                        SnippetListUpdaterHelper.removeChildSnippetRange(
                            adapter,
                            updaterToApply.parentId,
                            updaterToApply.position,
                            layoutConfigProvider
                        )
                    }

                    is RemoveContainerSnippetChildrenPayload -> {
                        // Prunes children from container rows by explicit child ids and/or an id
                        // prefix. When parentId names an existing row, only that container is
                        // pruned; otherwise every container in the list is.
                        val containerId = updaterToApply.parentId
                        val childIds = updaterToApply.childIds
                        val prefixId = updaterToApply.prefixId
                        // With neither child ids nor a non-empty prefix, the method returns
                        // without touching the list.
                        if (childIds == null && prefixId.isNullOrEmpty())
                            return
                        // The pruning helper collects follow-up actions here. All of them are run
                        // in a single callback at the end.
                        val actionsToRun = arrayListOf<ActionItemData>()

                        // the container is looked up by id only when one is given
                        val indexOfContainer = adapter.items.indexOfFirst {
                            containerId != null &&
                                (it as? IdentificationDataHolder)?.identificationData?.id == containerId
                        }
                        val items = adapter.items
                        // A null parentId matches no row, so it takes the walk over all
                        // containers.
                        if (indexOfContainer != -1) {
                            (ListUtils.getSafely(indexOfContainer, items) as? BaseContainerData)?.let { container ->
                                SnippetListUpdaterHelper.pruneContainerItems(
                                    prefixId,
                                    childIds,
                                    adapter,
                                    this,
                                    actionsToRun,
                                    indexOfContainer,
                                    container,
                                    null
                                )
                            }
                        } else {
                            // The walk gives the helper the list iterator along with each index,
                            // so it works during the iteration.
                            val iterator = items.listIterator()

                            while (iterator.hasNext()) {
                                val index = iterator.nextIndex()
                                val container = iterator.next()
                                if (container is BaseContainerData) {
                                    SnippetListUpdaterHelper.pruneContainerItems(
                                        prefixId,
                                        childIds,
                                        adapter,
                                        this,
                                        actionsToRun,
                                        index,
                                        container,
                                        iterator
                                    )
                                }
                            }
                        }
                        // The callback is invoked even when the collected list is empty.
                        updaterCallback.invoke(actionsToRun)
                    }
                }
            }
        }
    }


    /**
     * Sticky offset changes are ignored here; header and footer offsets are passed on by
     * onHeaderOffset and onFooterOffset.
     */
    final override fun onStickyOffsetChanged(offset: Int) {}


    /**
     * Returns the row view only when a view holder is bound at that adapter position, and null
     * otherwise.
     */
    final override fun getViewAt(position: Int): View? {
        return binding.tabRecyclerView.findViewHolderForAdapterPosition(position)?.itemView
    }


    /**
     * The parent fragment takes the footer offset when it implements OverlayScrollCallback;
     * otherwise the hosting context does; otherwise it is dropped.
     */
    final override fun onFooterOffset(offset: Int) {
        var callback = parentFragment as? OverlayScrollCallback
        if (callback == null) {
            callback = context as? OverlayScrollCallback
        }
        callback?.onFooterOffset(offset)
    }

    final override fun onHeaderOffset(offset: Int) {
        // Passed on the same way as the footer offset: to the parent fragment, else to the hosting
        // context.
        ((parentFragment as? OverlayScrollCallback) ?: (context as? OverlayScrollCallback))?.onHeaderOffset(offset)
    }


    /**
     * The page's views come from PageLayoutBinding, whose fields (toolbar, list, overlays, stubs)
     * the rest of the class reads.
     */
    final override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> PageLayoutBinding = PageLayoutBinding::inflate


    /**
     * The base class reads its model from the fragment arguments through fragmentModel.
     */
    override val data: BaseCwFragment.BaseCwFragmentModel
        get() = fragmentModel


    /**
     * Always returns the same list instance, built once by addIntentResultHandlers.
     */
    override fun getIntentResultHandlers(): MutableList<IntentResultHandler> = adapterLazy.value

    /**
     * The page's store handlers, made once by the shared action handler factory for this page's id
     * and params; entries the factory leaves null are dropped.
     */
    @Suppress("UNCHECKED_CAST")
    final override val pageLevelActionHandler: List<ActionHandler>
        get() = (pageLevelActionHandlersLazy.value as List<ActionHandler?>).filterNotNull()

    private val pageLevelActionHandlersLazy: Lazy<*> = lazy(CwFragmentProvider(this, 9))

    /**
     * The page-level action handler factory (kind 22 of the shared helper factory).
     */
    val actionHandlerFactoryLazy: Lazy<Any?> = lazy(SearchBarFactory(22))

    /**
     * Set once the shared element enter transition has been set up; while it stays false, an
     * inflated transition overlay is hidden.
     */
    var sharedElementTransitionHandled: Boolean = false


    /**
     * Runs only while the fragment is resumed. With a "FULL_SCREEN" toolbar and the list exactly
     * at offset 0, the status bar is set to full screen and the offset applied. Every resumed call
     * then sends the alpha to the adapter. Example: at offset 120 only the alpha update is sent.
     */
    final override fun onAlphaChanged(alpha: Float) {
        if (isResumed) {
            with(requireActivity()) {
                val offset = scrollOffset
                val toolbarConfig = viewModel.toolbarConfig.value

                // Any scroll away from the top skips the status bar change, leaving it as the
                // scroll handling set it.
                if (toolbarConfig?.style?.type == "FULL_SCREEN" && offset == 0) {
                    this.setStatusBarConfig(QdStatusBarConfig.FULL_SCREEN)
                    this.applyScrollOffsetStatusBar(offset, toolbarConfig)
                }

                // The alpha reaches the snippets as a StickyVisiblePercentageUpdateData, posted
                // like any other single-item update.
                updateAdapterWithData(StickyVisiblePercentageUpdateData(alpha))
            }
        }
    }


    /**
     * The page's close button: by default the host handles it as a back press; a page with its own
     * close action overrides this.
     */
    open fun onCloseBtnClick() {
        // When the fragment has no activity, the click does nothing.
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    /**
     * The return value tells the host whether back was consumed. True means the page ran its own
     * back actions. False leaves the back press to the host.
     */
    final override fun onBackPress(): Boolean {
        // When isInCreatedState() is false, the page neither runs actions nor touches views.
        if (!isInCreatedState()) return false
        // With a transition and an attached overlay, when back falls through to the host, the
        // overlay content is shown and the page body and toolbar are hidden, so the exit looks
        // like the entry transition.
        if (viewModel.backPressActions.isEmpty() && screenTransitionDataLazy.value != null && binding.sharedElementOverlayStub.attachedView != null) {
            binding.sharedElementOverlayStub.inflatedView?.let {
                it.visibility = View.VISIBLE
                it.binding.let {
                    it.contentGroup.visibility = View.VISIBLE
                    it.animationView.visibility = View.GONE
                    it.shimmerView.visibility = View.GONE
                }
            }
            binding.swipeRefreshLayout.visibility = View.GONE
            binding.toolbar.visibility = View.GONE
        }
        // Back actions are stored by OnBackPressActions; while any exist, every back press runs
        // them and is consumed.
        if (viewModel.backPressActions.isNotEmpty()) {
            handlePageActions(viewModel.backPressActions)
            return true
        }
        return false
    }


    /**
     * Ties the tab list's tracking to the view's lifecycle owner while a dialog is attached.
     * viewLifecycleOwner throws when there is no view, so this needs the view to exist.
     */
    final override fun onDialogAttach() {
        CalvizoUniversalAdapter.attachTrackingOwner(binding.tabRecyclerView, viewLifecycleOwner)
    }


    /**
     * Undoes onDialogAttach with the same list and owner; the two are meant to be called in pairs.
     */
    final override fun onDialogDetach() {
        CalvizoUniversalAdapter.detachTrackingOwner(binding.tabRecyclerView, viewLifecycleOwner)
    }


    /**
     * Marks the curated render complete only after tabRecyclerView's next layout, so the callback
     * sees the rendered rows.
     */
    final override fun onPageRenderComplete() {
        super.onPageRenderComplete()
        ViewUtils2.runAfterLayout(binding.tabRecyclerView) { viewModel.markCuratedRenderCompleteAndTriggerCallback() }
    }


    /**
     * Passes the bottom container's new state to the parent fragment or host, then moves this
     * page's sticky footer by the same translation, duration and animate flag.
     */
    override fun onParentBottomContainerViewStateChange(viewData: TranslateData) {
        (parentFragment as? ParentBottomContainerListener
            ?: context as? ParentBottomContainerListener)?.onParentBottomContainerViewStateChange(
            viewData
        )

        // When there is no footer container, only the forwarding happens.
        getStickyFooterContainer()?.let {
            with(ViewAnimations) {
                it.translateYAnimated(
                    viewData.animate,
                    viewData.final,
                    viewData.duration
                )
            }
        }
    }


    /**
     * Open so that a page can supply another footer. The bottom-container animation moves whatever
     * this returns.
     */
    open fun getStickyFooterContainer(): StickyFooterContainer? {
        return binding.stickyOverlay.footerContainer
    }


    /**
     * Jumps without animation to position 0 of tabRecyclerView. onReset and
     * processPreTransformationResponse call it.
     */
    open fun scrollToTop() {
        binding.tabRecyclerView.scrollToPosition(0)
    }


    /**
     * Sets adjust-pan only when the config says true. False or null leaves the window's current
     * soft input mode as it is.
     */
    open fun applyAdjustPanOnSoftInput(pageConfig: CwPageConfig?) {
        if (pageConfig != null) {
            // Only the activity's window mode changes; without an activity nothing happens.
            if (pageConfig.adjustPanOnSoftInput == true) activity?.window?.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
            )
        }
    }


    /**
     * Applies the page layout config whenever the view model publishes one. It sets the background
     * color, the list's margins and the list's padding.
     */
    open fun applyPageLayoutConfig(pageLayoutConfigData: CwPageLayoutConfig?) {
        // The background is set even when the config is null, using whatever
        // getPageBackgroundColor returns for null.
        binding.contentContainer.setBackgroundColor(getPageBackgroundColor(pageLayoutConfigData))
        // Margins change only when the config has a margin. The same offset value goes to both the
        // left and the right.
        pageLayoutConfigData?.margin?.let {
            val margin = CommonUtils.parseScaledSpacing(it)
            ViewUtils2.setMargins(binding.tabRecyclerView, margin?.offset, margin?.top, margin?.offset, margin?.bottom)
        }
        applyRecyclerPadding(pageLayoutConfigData?.padding?.let { CommonUtils.parseScaledSpacing(it) })
    }


    // A missing or zero value keeps the current padding on that side.
    open fun applyRecyclerPadding(padding: SpacingConfigModel?) {
        val recyclerView = binding.tabRecyclerView
        // Example: offset 16, top 0 and bottom null over current padding 8 on every side give left
        // 16, top 8, right 16, bottom 8.
        recyclerView.setPadding(
            padding?.offset?.takeIf { it != 0 } ?: recyclerView.paddingLeft,
            padding?.top?.takeIf { it != 0 } ?: recyclerView.paddingTop,
            padding?.offset?.takeIf { it != 0 } ?: recyclerView.paddingRight,
            padding?.bottom?.takeIf { it != 0 } ?: recyclerView.paddingBottom
        )
    }


    /**
     * The decision is the view model's; this override point only forwards it.
     */
    open fun shouldForceRefresh(): Boolean {
        return viewModel.isForceRefreshed()
    }


    /**
     * Stores new sticky details in the view model and then rebuilds the sticky views from them. A
     * detached fragment or a dying activity returns without changes.
     */
    open fun processStickyDetails(stickyDetails: CwPageLevelStickyDetails?) {
        if (!isAdded
            || activity == null
            || activity?.isFinishing == true
            || activity?.isDestroyed == true
        ) {
            return
        }
        // The view model is updated first, so the refresh below reads the new details.
        viewModel.processPageLevelStickyDetails(stickyDetails)
        rvListener.refreshStickyViews()
    }


    /**
     * True only when the lifecycle is RESUMED. Each call that returns true also applies the
     * padding values 0, 10, 0 and null to the tab list.
     */
    final override fun isSelected() = lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED).also {
        if (it) {
            binding.tabRecyclerView.setPaddingValues(0, 10, 0, null)
        }
    }


    /**
     * Each event is logged as a "FRAGMENT" breadcrumb with the page name and url of the view
     * model's curated screen type.
     */
    final override fun dropBreadCrumb(event: String) {
        MonitoringRegistry.getCrashProvider().getBreadCrumbLogger().logBreadCrumb(
            type = "FRAGMENT",
            event = event,
            pageName = viewModel.getCuratedScreenType().pageName,
            url = viewModel.getCuratedScreenType().url
        )
    }


    /**
     * Queues the task for page render only while the fragment is added and its activity is live;
     * otherwise the task is dropped without running.
     */
    final override fun executeSafelyOnPageRender(task: () -> Unit) {
        if (!isAdded
            || activity == null
            || activity?.isFinishing == true
            || activity?.isDestroyed == true
        ) {
            return
        }
        executeTaskOnPageRender(task)
    }


    /**
     * Backs getIntentResultHandlers, so the handler list is made once per fragment.
     */
    val adapterLazy: Lazy<MutableList<IntentResultHandler>> = lazy { addIntentResultHandlers() }

    lateinit var lazyFieldW: Lazy<Any?>

    var secondaryScrollOffset: Int = 0

    var lastVisibleState: Boolean? = null


    /**
     * Delayed tasks keyed by string. onStart posts each one again with its own delay, and onStop
     * drops them all.
     */
    val handlerStates: Lazy<HashMap<String, CwFragmentLazyState>> = lazy { HashMap() }


    // Restart every pending handler task with its own delay
    final override fun onStart() {
        super.onStart()
        // Each handler is cleared before the repost, so a task still pending from before is not
        // queued twice.
        for (entry in handlerStates.value.entries) {
            val value = entry.value
            // SwitchRunnable gets the state and this fragment, and runs after the state's
            // delayMillis.
            value.firstLazy.value.removeCallbacksAndMessages(null)
            value.firstLazy.value.postDelayed(SwitchRunnable(19, value, this), value.delayMillis)
        }
        // Repeating tasks restart with their full delay. Example: a 5000 ms task stopped after
        // 3000 ms runs 5000 ms after the restart.
        for ((key, state) in repeatingActionsMap.value) {
            state.firstLazy.value.removeCallbacksAndMessages(null)
            postRepeatingActions(key, state)
        }
    }


    /**
     * Drops every pending callback while the fragment is stopped but keeps the states, so onStart
     * can post them again.
     */
    final override fun onStop() {
        super.onStop()
        // removeCallbacksAndMessages(null) removes all callbacks and messages on that handler.
        for (entry in handlerStates.value.entries) {
            entry.value.firstLazy.value.removeCallbacksAndMessages(null)
        }
        for (state in repeatingActionsMap.value.values) {
            state.firstLazy.value.removeCallbacksAndMessages(null)
        }
    }

    /**
     * Each post fires once. The task removes its key from repeatingActionsMap before running the
     * actions, so onStart does not post a task that has already run.
     */
    private fun postRepeatingActions(key: String, state: CwFragmentLazyState) {
        state.firstLazy.value.postDelayed({
            // The map entry goes before the actions run, so a RepeatingActionsData among them can
            // register the same key again.
            repeatingActionsMap.value.remove(key)
            handlePageActions(state.actionsLazy.value)
        }, state.delayMillis)
    }


    /**
     * Page-level setup from a fresh response: indicator, swipe refresh, background media, item
     * animator and an optional jump to the top. Only refresh and default requests get it; other
     * request types get only the base processing.
     */
    override fun processPreTransformationResponse(apiRequestType: ApiRequestType?, response: CwResponse) {
        super.processPreTransformationResponse(apiRequestType, response)
        // This block also runs from handleProcessedSuccess after a deferred shared element
        // transition, which passes DEFAULT.
        if (apiRequestType == ApiRequestType.REFRESH || apiRequestType == ApiRequestType.DEFAULT) {
            binding.tabRecyclerView.setIndicatorData(response.pageLevelComponents?.indicator)
            // Swipe refresh is on only when the flag is exactly true; null turns it off.
            binding.swipeRefreshLayout.isEnabled = response.pageConfig?.isSwipeToRefreshEnabled == true // for refreshed/default response
            binding.swipeRefreshLayout.isNestedScrollingEnabled = response.pageConfig?.isSwipeToRefreshEnabled == true // for refreshed/default response

            // Without a background image, the media stub is hidden.
            response.layoutConfig?.bgImage?.let {
                binding.mediaViewStub.setData(ActionHandler2(15, it, this))
            } ?: kotlin.run {
                binding.mediaViewStub.visibility = View.GONE
            }

            // Clearing the flag lets onReset scroll to the top once more for this response.
            isAnimationDeferred = false

            // Example: "alpha_animator" gives an AlphaAnimator. An unknown or null type gives
            // null, and the list then changes without item animations.
            val itemAnimator: DefaultItemAnimator? = when (response.pageConfig?.animationType) {
                "slide_up_animator" -> SlideUpItemAnimator()
                "slide_down_animator" -> SlideDownItemAnimator()
                "alpha_animator" -> AlphaAnimator()
                "remove_animator" -> RemoveItemAnimator()
                "default" -> CwItemAnimator()
                else -> null
            }
            binding.tabRecyclerView.itemAnimator = itemAnimator

            // The animator is set first, so a scroll to the top happens with the new animator
            // already in place.
            if (shouldScrollToTop()) scrollToTop()
        }
    }


    /**
     * The rebuild is queued for page render, and only while the fragment and its activity are
     * live.
     */
    override fun refreshToolbarConfig() {
        executeSafelyOnPageRender { CwFragmentProvider(this, 11).invoke() }
    }


    /**
     * Applies the sticky details to this page, then passes them to the parent fragment or, failing
     * that, the activity, when either implements PageLevelToolbarCallbacks.
     */
    override fun setStickyConfig(pageLevelStickyDetails: CwPageLevelStickyDetails?) {
        processStickyDetails(pageLevelStickyDetails)
        (parentFragment as? PageLevelToolbarCallbacks ?: activity as? PageLevelToolbarCallbacks)?.setStickyConfig(pageLevelStickyDetails)
    }


    /**
     * Binds the toolbar and lays out the sticky header for the toolbar style, but only while the
     * fragment is added and its activity is live. The config is passed on to the parent or
     * activity callbacks in every case, even when the fragment is detached.
     */
    override fun setToolbarConfig(pageLevelToolbarConfig: CwToolbarConfig?) {
        this
            .takeIf { it.isAdded }
            ?.activity
            ?.takeIf { !it.isFinishing and !it.isDestroyed }
            ?.let { act ->

                binding.toolbar.bindConfig(act, binding.root, binding.swipeRefreshLayout.id, pageLevelToolbarConfig, this) {
                    // Toolbar actions run as page actions of this fragment.
                    handlePageActions(it)
                }

                // The outline provider is saved after binding, so onVisibilityChanged can restore
                // the bound one.
                outlineProvider = binding.toolbar.outlineProvider
                // Applies the current scrollOffset at once, so a toolbar bound in the middle of
                // the page matches the scroll position. Unlike notifyScrollPosition, it passes 0
                // as the minimum visible height.
                binding.toolbar.onScrolled(
                    act,
                    binding.root,
                    binding.swipeRefreshLayout.id,
                    scrollOffset,
                    minVisibleHeight = 0,
                    data = getToolbarConfigFrom(this),
                    layoutManager = binding.tabRecyclerView.layoutManager,
                    cumulativeScrollInset = stickyHeaderContainer?.rvStickyItemVisiblePercentage ?: 0f,
                    scrollProgress = stickyHeaderContainer?.visibleNonStickyPortionPercentage ?: 0f
                )

                // Only "FULL_SCREEN" and "COLLAPSED" move the sticky header; any other style
                // leaves it where it was.
                when (pageLevelToolbarConfig?.style?.type) {
                    "FULL_SCREEN" -> {
                        // Full screen: the header sits below the visible frame top with no top
                        // margin. Example: a frame top of 72 gives header offset 72 and a refresh
                        // spinner that starts at 72 and ends at 144.
                        val visibleFrameTop = CommonUtils.getVisibleFrameTop(act)
                        stickyHeaderContainer?.setStickyHeaderOffset(visibleFrameTop)
                        binding.swipeRefreshLayout.apply {
                            setProgressViewOffset(true, visibleFrameTop, 2 * visibleFrameTop)
                        }

                        stickyHeaderContainer.updateMargins(
                            top = 0
                        )
                    }

                    "COLLAPSED" -> {
                        // Collapsed: the header sits below the toolbar and the frame top. Example:
                        // toolbar 56 and frame top 24 give 80 for both the offset and the top
                        // margin.
                        val toolbarView: View = binding.toolbar

                        // The toolbar's height is used at once only when it is laid out with no
                        // layout pending.
                        if (toolbarView.isLaidOut && !toolbarView.isLayoutRequested) {
                            stickyHeaderContainer?.setStickyHeaderOffset(toolbarView.height + CommonUtils.getVisibleFrameTop(act))
                            stickyHeaderContainer.updateMargins(
                                top = toolbarView.height + CommonUtils.getVisibleFrameTop(act)
                            )
                        } else {
                            // Otherwise the height is read on the next layout change; the listener
                            // removes itself on its first call.
                            toolbarView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                                override fun onLayoutChange(
                                    view: View,
                                    p1: Int,
                                    p2: Int,
                                    p3: Int,
                                    p4: Int,
                                    p5: Int,
                                    p6: Int,
                                    p7: Int,
                                    p8: Int
                                ) {
                                    view.removeOnLayoutChangeListener(this)
                                    stickyHeaderContainer?.setStickyHeaderOffset(view.height + CommonUtils.getVisibleFrameTop(act))
                                    stickyHeaderContainer.updateMargins(
                                        top = view.height + CommonUtils.getVisibleFrameTop(act)
                                    )
                                }
                            })
                        }
                    }

                    else -> {}
                }
            }
        (parentFragment as? PageLevelToolbarCallbacks ?: activity as? PageLevelToolbarCallbacks)?.setToolbarConfig(pageLevelToolbarConfig)
    }


    /**
     * Adds the tab list's scroll listener and the swipe-refresh listener on top of the base
     * listeners.
     */
    override fun setupListeners() {
        super.setupListeners()
        binding.tabRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Scroll state changes go to the parent or host listener first. Dragging then calls
            // onFragmentReady, and idle clears isOverlayShown.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                (parentFragment as? RecyclerScrollListener ?: context as? RecyclerScrollListener)?.onScrollStateChanged(newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        onFragmentReady()
                    }

                    RecyclerView.SCROLL_STATE_IDLE -> {
                        isOverlayShown = false
                    }
                }
            }

            // Keeps scrollOffset as a running sum of dy, with two corrections, then notifies
            // dependents while the fragment is in its created state.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // recompute the offset when a positive offset would go negative
                if (scrollOffset > 0 && scrollOffset + dy < 0) {
                    scrollOffset = binding.tabRecyclerView.computeVerticalScrollOffset()
                } else {
                    // Example: offset 30 and dy -50 would give -20, so the offset is recomputed
                    // from the list instead. Offset 30 and dy 20 give 50.
                    scrollOffset += dy
                }

                // at the top of the list, reset the offset when it is above 0 or dy is zero
                if (!recyclerView.canScrollVertically(-1) && (scrollOffset > 0 || dy == 0)) scrollOffset = 0

                // The vertical step is passed as the first argument of notifyScrollPosition.
                if (isInCreatedState()) notifyScrollPosition(dy, scrollOffset)
            }
        })
        // Pull to refresh is handled by a CwFragmentRefreshListener tied to this fragment.
        binding.swipeRefreshLayout.setOnRefreshListener(CwFragmentRefreshListener(this))
    }


    //region IMPLEMENT CLASSES
    /**
     * Action manager for this fragment.
     */
    open inner class CwActionManager : BaseCwFragment<PageLayoutBinding>.BaseCwActionManager() {

        /**
         * Smooth scroll that lands the row at index snippetOffset pixels from the top.
         */
        fun smoothScrollToSnippet(
            cwFragment: CwFragment,
            index: Int,
            snippetOffset: Int,
            snippetScrollActionData: Any?
        ) {
            val tabRecyclerView: VerticalTabRecyclerView = cwFragment.binding.cwRecyclerView
            // The cast throws for any other payload type; handleScrollAction passes the
            // ScrollToSnippetIdActionData it received. A null smoothScrollStartOffset becomes 10.
            val item = snippetScrollActionData as ScrollToSnippetIdActionData

            tabRecyclerView.smoothScrollToPositionWithOffset(
                index,
                item.smoothScrollStartOffset ?: 10,
                snippetOffset,
                item.scrollDuration
            )
        }

        /**
         * Non-smooth counterpart of smoothScrollToSnippet: index, offset and the payload's
         * scrollDuration, with no start offset.
         */
        fun scrollToSnippet(
            cwFragment: CwFragment,
            index: Int,
            snippetOffset: Int,
            snippetScrollActionData: Any?
        ) {
            val tabRecyclerView: VerticalTabRecyclerView = cwFragment.binding.cwRecyclerView
            val item = snippetScrollActionData as ScrollToSnippetIdActionData

            tabRecyclerView.scrollToPositionWithOffset(
                index,
                snippetOffset,
                item.scrollDuration
            )
        }


        // Scrolls the snippet at the given position into view according to the action's scroll type.
        fun handleScrollAction(fragment: CwFragment?, position: Int, actionData: Any?) {
            // Without an added fragment whose activity is live, the action is dropped.
            val fragment = fragment?.takeIf { it.isAdded } ?: return
            val activity = fragment.activity?.takeIf { !it.isFinishing && !it.isDestroyed } ?: return
            val pos = position
            // The cast throws when actionData is not a ScrollToSnippetIdActionData.
            val scrollActionData = actionData as ScrollToSnippetIdActionData
            // Each scroll type turns the payload into a target position and offset. The offset is
            // often the visible frame top plus the toolbar height when the toolbar is "COLLAPSED",
            // so the row lands below the toolbar. Unknown types take the else branch.
            when (scrollActionData.scrollType) {
                "ITEM_COMPLETELY_VISIBLE" -> {
                    // The row is scrolled to offset 0 only when isPositionVisible reports it;
                    // otherwise nothing moves.
                    if (fragment.binding.cwRecyclerView.isPositionVisible(pos)) {
                        scrollToSnippet(fragment, pos, 0, actionData)
                    }
                }

                "ITEM_VISIBLE_WITH_THRESHOLD" -> {
                    // Example with a collapsed toolbar of 56 and a frame top of 24: the row lands
                    // 80 pixels down. Other toolbars use the payload's start offset, or 0.
                    val toolbarType = CwFragment.getToolbarConfigFrom(fragment)?.style?.type
                    val scrollOffset = scrollActionData.smoothScrollStartOffset ?: 0
                    if (toolbarType == "COLLAPSED"
                    ) {
                        val toolbar = fragment.binding.toolbar
                        if (!toolbar.isLaidOut || toolbar.isLayoutRequested) {
                            // While the toolbar is not laid out or has a layout pending, its
                            // height is not final, so the scroll waits for the next layout pass.
                            // The listener removes itself, so it runs only once.
                            toolbar.doOnNextLayout {
                                smoothScrollToSnippet(fragment,
                                    pos,
                                    CommonUtils.getVisibleFrameTop(fragment.requireActivity()) + toolbar.height,
                                    actionData
                                )
                            }
                        } else {
                            smoothScrollToSnippet(fragment,
                                pos,
                                CommonUtils.getVisibleFrameTop(fragment.requireActivity()) + toolbar.height,
                                actionData
                            )
                        }
                    } else {
                        // When the toolbar is not collapsed, the payload's start offset also
                        // serves as the landing offset.
                        smoothScrollToSnippet(fragment, pos, scrollOffset, actionData)
                    }
                }
                "SCROLL_OUT_SNIPPET" -> {
                    val layoutManager = fragment.binding.cwRecyclerView.layoutManager
                    val itemCount = layoutManager?.itemCount ?: return
                    // This case scrolls to the row after pos so the snippet at pos moves out of
                    // view. The early return when pos + 1 is not below the layout manager's
                    // item count means the last item never triggers a scroll.
                    val targetItemIndex = pos + 1
                    if (targetItemIndex >= itemCount) return
                    // The row is looked up by its adapter position among the attached views.
                    val childView = layoutManager?.findViewByPosition(pos)
                    // A row that is not attached has no view, and its height counts as 0.
                    val viewHeight: Int = childView?.measuredHeight ?: 0
                    val densityDpi: Float = activity.resources.displayMetrics.densityDpi.toFloat()
                    // Example: densityDpi 420, scrollDuration 300 and a row height of 150 give 420
                    // × (300 / 150) = 840. A null duration gives 0.
                    val speedPerInch: Float = densityDpi * (scrollActionData.scrollDuration?.div(viewHeight)?: 0F)
                    fragment.binding.cwRecyclerView.smoothScrollToPositionWithOffset(targetItemIndex, 0, speedPerInch)
                }
                "ITEM_STICKY" -> {
                    // The scroll happens only if the sticky header holds an item with the
                    // payload's id.
                    val isValidStickyId = fragment.stickyHeaderContainer?.findItemPositionById(scrollActionData.id) != -1
                    if(!isValidStickyId) return
                    // The target is the row after pos.
                    val validPosition = pos + 1
                    // A validPosition at or past itemCount has no item to scroll to.
                    if (validPosition >= fragment.rvListener.getAdapter().itemCount) return
                    // Example: list top padding 16 and sticky children up to the id 100 tall give
                    // -84.
                    var rvScrollOffset = fragment.binding.cwRecyclerView.paddingTop
                    rvScrollOffset -= fragment.stickyHeaderContainer?.getChildrenHeightTill(scrollActionData.id) ?: 0
                    val toolbarType = CwFragment.getToolbarConfigFrom(fragment)?.style?.type
                    // Collapsed example: a frame top of 24 plus a toolbar of 56 gives 80, and 80 -
                    // (-84) = 164.
                    if(toolbarType == "COLLAPSED"){
                        val toolbar = fragment.binding.toolbar
                        if (!toolbar.isLaidOut || toolbar.isLayoutRequested) {
                            toolbar.doOnNextLayout {
                                rvScrollOffset = CommonUtils.getVisibleFrameTop(fragment.requireActivity()) + toolbar.height - rvScrollOffset
                                fragment.binding.cwRecyclerView.scrollToPositionWithOffset(
                                    validPosition,
                                    rvScrollOffset
                                )
                            }
                        } else {
                            // Same value as in the deferred branch, computed at once because the
                            // toolbar height is final.
                            rvScrollOffset = CommonUtils.getVisibleFrameTop(fragment.requireActivity()) + toolbar.height - rvScrollOffset
                            fragment.binding.cwRecyclerView.scrollToPositionWithOffset(
                                validPosition,
                                rvScrollOffset
                            )
                        }
                    }else{
                        // Not collapsed: the header's translationY (0 when there is no header)
                        // minus the partial offset. Example: 0 - (-84) = 84.
                        rvScrollOffset = fragment.stickyHeaderContainer?.translationY?.toInt().intOrZero() - rvScrollOffset
                        fragment.binding.cwRecyclerView.scrollToPositionWithOffset(
                            validPosition,
                            rvScrollOffset
                        )
                    }
                }
                "MENU_FAB_OFFSET" -> {
                    // The offset is the sticky header's height when any header child is visible,
                    // and a sixth of the screen height otherwise. Example: a 2400 pixel screen
                    // with no visible child gives 400.
                    var offsetHeight = 0
                    var visibleView: View? = null
                    val headerContainer = fragment.stickyHeaderContainer
                    // The loop stops at the first visible child; only whether one exists matters.
                    for (i in 0..<(headerContainer?.childCount ?: 0)){
                        val child = headerContainer?.getChildAt(i) ?: throw IndexOutOfBoundsException()
                        if(child.visibility == View.VISIBLE) {
                            visibleView = child
                            break
                        }
                    }
                    // The sticky header's own height is used when any of its children is visible
                    offsetHeight = (if (visibleView != null) fragment.stickyHeaderContainer?.height else null) ?: (DeviceDetails.getScreenHeight(DeviceDetails)/6)

                    // Collapsed example: 24 + 56 + 400 lands the row 480 pixels down.
                    val toolbarType = CwFragment.getToolbarConfigFrom(fragment)?.style?.type
                    if(toolbarType == "COLLAPSED"){
                        val toolbar = fragment.binding.toolbar
                        if (!toolbar.isLaidOut || toolbar.isLayoutRequested) {
                            toolbar.doOnNextLayout {
                                smoothScrollToSnippet(fragment,
                                    pos,
                                    CommonUtils.getVisibleFrameTop(fragment.requireActivity()) + toolbar.height + offsetHeight,
                                    actionData
                                )
                            }
                        } else {
                            smoothScrollToSnippet(fragment,
                                pos,
                                CommonUtils.getVisibleFrameTop(fragment.requireActivity()) + toolbar.height + offsetHeight,
                                actionData
                            )
                        }
                    } else {
                        smoothScrollToSnippet(fragment, pos, offsetHeight, actionData)
                    }
                }
                "ITEM_NOT_VISIBLE" -> {
                    // The list helper scrolls to pos with no offset or toolbar adjustment.
                    fragment.rvListener.scrollToPosition(pos)
                }
                "CART_STRIP_OFFSET" -> {
                    // Example: a cartStripOffset of 120 scrolls with offset -120.
                    scrollToSnippet(fragment, pos, -fragment.cartStripOffset, actionData)
                }
                else -> {
                    // Default type: below a collapsed toolbar, otherwise at offset 0, without
                    // smooth scrolling.
                    val toolbarType = CwFragment.getToolbarConfigFrom(fragment)?.style?.type
                    if (toolbarType == "COLLAPSED") {
                        val toolbar = fragment.binding.toolbar
                        if (!toolbar.isLaidOut || toolbar.isLayoutRequested) {
                            toolbar.doOnNextLayout {
                                scrollToSnippet(fragment,
                                    pos,
                                    CommonUtils.getVisibleFrameTop(fragment.requireActivity()) + toolbar.height,
                                    actionData
                                )
                            }
                        } else {
                            scrollToSnippet(fragment,
                                pos,
                                CommonUtils.getVisibleFrameTop(fragment.requireActivity()) + toolbar.height,
                                actionData
                            )
                        }
                    } else {
                        // Non-collapsed toolbars put the row at the very top.
                        scrollToSnippet(fragment, pos, 0, actionData)
                    }
                }
            }
        }


        /**
         * Returns true for every type handled here, except three cases.
         * PerformOperationOnSavedSnippets returns its operation's result. PickMediaAction returns
         * whether the picker launched. Unknown types return the base manager's answer. when takes
         * the first matching branch, so the order of the type checks matters.
         */
        override fun handleActionForData(data: Any?): Boolean {
            // Starts as handled; only the three branches named above change it.
            var handled = true
            when (data) {
                is SnippetListUpdaterActionData -> {
                    // Unknown ids are dropped, and the rest run in the order of their ids.
                    data.snippetListUpdaterIds?.let { ids ->
                        val updaters = ids.mapNotNull { viewModel.getSnippetListUpdaterPayload(it) }
                        for (updater in updaters) {
                            // Sticky updaters change single items through updateAdapterWithData;
                            // every other updater goes through applySnippetListUpdater.
                            if (updater.isSticky) {
                                updateAdapterWithData(updater)
                                continue
                            }
                            applySnippetListUpdater(updater)
                        }
                    }
                }
                is PerformOperationOnSavedSnippets -> {
                    // The operation gets applySnippetListUpdater as the way to apply the payloads
                    // it builds.
                    handled = data.updateSnippetList { updater -> applySnippetListUpdater(updater) }
                }
                is AddPageStickySnippetsPayload -> {
                    // Sticky snippets are added in the view model and the sticky views rebuilt,
                    // only while the fragment is added and its activity is live.
                    val snippets = data.snippets
                    val type = data.type
                    val activeFragment: Fragment? = if (isAdded) this@CwFragment else null
                    val activity = activeFragment?.activity
                    if (activity != null && (!activity.isFinishing and !activity.isDestroyed)) {
                        // The type goes as its value string, or null when the payload has no type.
                        viewModel.addPageLevelStickySnippets(snippets, type?.value)
                        rvListener.refreshStickyViews()
                    }
                }
                is RemovePageStickySnippets -> {
                    // Mirror of the add branch: ids are removed in the view model, and the sticky
                    // views are then rebuilt.
                    val snippetIds = data.snippetIds
                    val type = data.type
                    val activeFragment: Fragment? = if (isAdded) this@CwFragment else null
                    val activity = activeFragment?.activity
                    if (activity != null && (!activity.isFinishing and !activity.isDestroyed)) {
                        viewModel.removePageLevelStickySnippets(snippetIds, type?.value)
                        rvListener.refreshStickyViews()
                    }
                }
                is UpdateStickySnippetPayload -> updateAdapterWithData(data)
                is ISnippetListUpdater -> {
                    // Work on a copy where the updater supports it, so the original payload stays untouched
                    val updater: ISnippetListUpdater = (data as? ICloneableSnippetListUpdater)?.clone() ?: data
                    // Snippets are curated before they reach the list: the whole list for add
                    // payloads, the single snippet for update payloads. Other updaters go through
                    // unchanged. A payload matched by an earlier branch never gets here, even if
                    // it also implements ISnippetListUpdater.
                    if (updater is BaseAddSnippetPayload) {
                        updater.snippets = NetworkDataCurator.curateSnippetModels(updater.snippets)
                    } else if (updater is UpdateSnippetPayload) {
                        updater.snippet = NetworkDataCurator.curateSnippetModel(updater.snippet)
                    }
                    // The curated updater follows the same path as the updaters resolved by id.
                    applySnippetListUpdater(updater)
                }
                is UpdatePartialSnippetData -> updateAdapterWithData(data.updaterData)
                is RecommendationActionData -> {
                    // The actions run only when no adapter row has the payload's snippet id.
                    // Example: if "reco_1" is already listed, nothing runs.
                    val items = rvListener.getAdapter().items
                    val alreadyShown = items.any { it.getRvDataId() == data.snippetId?.id }
                    if (!alreadyShown) {
                        handlePageActions(data.actions)
                    }
                }
                is PostPageRenderActionData -> {
                    // Each action is stamped with this page's id, then runs after page render.
                    data.actions?.forEach { it.actionIdentifier = pageId }
                    executeTaskOnPageRender { handlePageActions(data.actions) }
                }
                is AddUpdateChildSnippetsData -> {
                    // Builds a child-modification payload with the third argument false, and
                    // applies it like any list update.
                    applySnippetListUpdater(
                        ModifyChildSnippetsData(
                            data.id,
                            data.snippetsIds,
                            false,
                            data.containerId,
                            data.shouldSkipUpdate
                        )
                    )
                }
                is AddRemoveChildSnippetsData -> {
                    // Same as the branch above but with the third argument true, and without
                    // shouldSkipUpdate.
                    applySnippetListUpdater(
                        ModifyChildSnippetsData(data.id, data.snippetsIds, true, data.containerId)
                    )
                }
                is UpdatePageLoadingStateData -> {
                    // The loading overlay gets the new data and then its height.
                    val overlay = binding.loadingErrorOverlay
                    overlay.setData(data.loadingOverlayData)
                    // isFullScreen exactly true gives -1; null or false gives 0.
                    setLayoutHeight(if (data.isFullScreen == true) -1 else 0, overlay)
                }
                is AnimationData,
                is RefreshSnippetData,
                is ProductCardLoadingStateData,
                is UpdatePromiseTimeData,
                is RemoveSnippetItemActionData,
                is RemoveCompoundButtonGroupItemData,
                is UpdateLoadingStateData,
                is UpdateRewardSnippetData,
                is CheckoutStripSnippetData,
                is UpdateOnScroll,
                is UpdateSelectionActionData,
                is UpdateMediaPreviewSnippet,
                is UpdateStepperCountData -> updateAdapterWithData(data)
                is UpdateScrollToTopSnippet -> {
                    // With an id, the data is first saved in the app store map under
                    // "add_scroll_to_top_snippet_data", keyed by that id. The adapter update runs
                    // from the store's callback.
                    val id = data.identificationData?.id
                    if (id != null) {
                        // A stored value that is not a map counts as empty; the copy adds or
                        // replaces only this id's entry.
                        val stored = getAppStore().getAllPreferences()["add_scroll_to_top_snippet_data"] as? Map<*, *>
                        val updated = (stored ?: emptyMap<Any?, Any?>()).toMutableMap()
                        updated[id] = data
                        with(AppStorePreferencesManager) {
                            // putPreference receives the whole updated map and a callback that
                            // updates the adapter.
                            getAppStore().putPreference(
                                "add_scroll_to_top_snippet_data",
                                updated,
                                { updateAdapterWithData(data) }
                            )
                        }
                        // The early return keeps the adapter from being updated twice; the store
                        // callback does it.
                        return handled
                    }
                    // Without an id nothing is saved and the adapter is updated at once.
                    updateAdapterWithData(data)
                }
                is CheckFormFieldValidityActionData -> {
                    // Invalid fields of the given form are taken from the adapter's current items.
                    val invalidFields = rvListener.getAdapter().items
                        .filterIsInstance<IFormValidatable>()
                        .filter { !it.isValid && it.formId == data.formId }
                    for (field in invalidFields) {
                        // Each invalid field is marked "error" in place and then posted as a
                        // single-item update.
                        field.formFieldState = "error"
                        updateAdapterWithData(field)
                    }
                }
                is ScrollByOffsetActionData -> rvListener.scrollByOffset(data)
                is ScrollToSnippetIdActionData -> {
                    // The position comes from the list's snippet lookup, and -1 means no scroll at
                    // all.
                    val recyclerView = binding.cwRecyclerView
                    val position = recyclerView.getSnippetPosition(data.id).takeIf { it != -1 }
                    if (position != null) {
                        // The flag is set before the scroll runs, and even when the scroll waits
                        // for page render.
                        hasScrolledToSnippet = true
                        // Only an instantScroll of exactly true scrolls now; otherwise the scroll
                        // waits for page render.
                        if (data.instantScroll == true) {
                            handleScrollAction(this@CwFragment, position, data)
                        } else {
                            executeTaskOnPageRender { handleScrollAction(this@CwFragment, position, data) }
                        }
                    }
                }
                is SaveDebounceSuccessActionData -> {
                    // Stores the debounced value for this page and snippet in the app store. A
                    // null snippet id dispatches nothing.
                    val snippetId = data.snippetId
                    if (snippetId != null) {
                        getAppStore().dispatch(
                            DebounceFetchApiAction.StoreSuccess(pageId, snippetId, data.value)
                        )
                    }
                }
                is RevertSnippetStateData -> {
                    // When the action carries no state, the state comes from the debounce state
                    // saved for this page, looked up by the snippet's id.
                    var state = data.state
                    if (state == null) {
                        state = selectDebounceApiState(pageId, getAppStore().state)
                            .stateMap[data.identificationData.id]
                    }
                    // The resolved state, possibly null, is written back onto the action, which
                    // then goes to the adapter.
                    data.state = state
                    updateAdapterWithData(data)
                }
                is CwPageLevelStickyDetails -> processStickyDetails(data)
                is OnBackPressActions -> {
                    // The page's back actions are replaced as a whole. A null list leaves the
                    // current ones; an empty list clears them, so back falls through to the host.
                    val actions = data.actions
                    if (actions != null) {
                        viewModel.backPressActions.clear()
                        viewModel.backPressActions.addAll(actions)
                    }
                }
                is UpdateLoaderButtonData -> {
                    // Data with a childId goes to the adapter as it is. Otherwise a
                    // ButtonWithLoaderSnippetData is built for the snippet id.
                    var buttonData: Any? = if (data.childId == null) null else data
                    if (buttonData == null) {
                        // The built button gets the loader flag and isActionDisabled, with null
                        // becoming 0.
                        val loaderData = ButtonWithLoaderSnippetData(button = ButtonData(), showLoader = data.showLoader)
                        buttonData = loaderData
                        loaderData.identificationData = IdentificationData(data.snippetId, null)
                        loaderData.button?.let { button ->
                            button.isActionDisabled = data.isActionDisabled ?: 0
                        }
                    }
                    updateAdapterWithData(buttonData)
                }
                is SuppressRecyclerViewData -> {
                    // Layout is suppressed only when the flag is exactly true; null or false
                    // releases it.
                    binding.cwRecyclerView.suppressLayout(data.shouldSuppress == true)
                }
                is UpdateContactSnippetActionData -> {
                    // The contact comes from the "FETCH_CONTACT" subscriber in the app store.
                    val subscriberData = selectSubscriberData("FETCH_CONTACT", getAppStore().state)
                    // A value that is not ContactData leaves contactData null.
                    data.contactData = subscriberData?.updaterData as? ContactData
                    updateAdapterWithData(data)
                }
                is UpdatePaginationData -> {
                    // A null isEnabled enables pagination. Only an exact true replaces the
                    // pagination data, so null keeps the old data.
                    viewModel.setPaginationEnabledState(data.isEnabled ?: true)
                    if (data.isEnabled == true) {
                        viewModel.pagination = data.data
                    }
                    // The adapter's load-more state is set to FINISHED in every case.
                    rvListener.getAdapter()
                        .setLoadMoreState(UniversalAdapter.LoadMoreRequestState.FINISHED)
                }
                is AddScrollObserverData -> {
                    // The first access of scrollTracker here also installs its list listeners.
                    val scrollObserverManager = scrollTracker
                    val scrollData = data.data
                    val observedScrollData = scrollObserverManager.observedScrollData
                    // The observed entries are replaced, not merged; a null list clears them.
                    observedScrollData.clear()
                    if (scrollData != null) {
                        observedScrollData.addAll(scrollData)
                    }
                }
                is UpdateStatusBarConfigData -> viewModel.updateStatusBarConfig(data)
                is StickyOverlayConfig -> binding.stickyOverlay.setConfig(data)
                is AddOverlayComponents -> {
                    // Overlay components go to the header, footer and overlay containers of the
                    // sticky overlay.
                    CwWidgetUtils.addOverlayComponents(
                        data,
                        stickyHeaderContainer,
                        binding.stickyOverlay.footerContainer,
                        binding.stickyOverlay.overlayContainer
                    )
                }
                is RemoveOverlayComponents -> {
                    // Only the overlay container is cleared of the given components.
                    CwWidgetUtils.removeOverlayComponents(data, binding.stickyOverlay.overlayContainer)
                }
                is RepeatingActionsData -> {
                    // All payloads without an id share the key "", so each one replaces the one
                    // before.
                    val key = data.id?.id ?: ""
                    // Cancel any earlier schedule registered under the same id
                    repeatingActionsMap.value[key]?.let { it.firstLazy.value.removeCallbacksAndMessages(null) }
                    // A payload without a duration or actions only cancels the earlier schedule
                    // under its key.
                    val duration = data.duration
                    val actions = data.actions
                    if (duration != null && actions != null) {
                        // A fresh state per schedule, so the new handler carries only this
                        // schedule's task.
                        val state = CwFragmentLazyState()
                        state.delayMillis = duration.toLong()
                        state.actionsLazy.value.clear()
                        state.actionsLazy.value.addAll(actions)
                        // Example: a duration of 5000 runs the actions once, 5000 ms later, unless
                        // the fragment stops first.
                        postRepeatingActions(key, state)
                        repeatingActionsMap.value[key] = state
                    }
                }
                is SearchSnippets -> {
                    // Filters the view model's post-transformation items by id, or shows curated
                    // placeholders when nothing matches.
                    val holder = viewModel.postTransformationData.value
                    var snippetList = holder?.itemList
                    val id = data.identificationData?.id
                    // A null or blank query shows the full item list.
                    if (id != null && !id.isBlank()) {
                        // Matching ignores case, and the result is sorted by where the query
                        // starts in the id. Example: query "card" puts "card_1" (at 0) before
                        // "top_card" (at 4).
                        snippetList = snippetList?.filter { rvData ->
                            (rvData as? IdentificationDataHolder)?.identificationData?.id
                                ?.contains(id, ignoreCase = true) == true
                        }?.sortedBy { rvData ->
                            (rvData as? IdentificationDataHolder)?.identificationData?.id
                                ?.indexOf(id, ignoreCase = true)
                        }
                    }
                    // An empty result, or no item list at all, shows the curated placeholder
                    // snippets instead.
                    if (!snippetList.isNullOrEmpty()) {
                        rvListener.getAdapter().replaceItems(snippetList)
                    } else {
                        // The placeholder snippets are curated before they replace the items.
                        val placeholders = NetworkDataCurator.curateList(data.placeholderSnippets)
                        rvListener.getAdapter().replaceItems(placeholders)
                    }
                }
                is PostAdapterUpdateActionData -> viewModel.setOnAdapterItemUpdateActions(data.actions)
                // A gallery pick (the payload's default type) opens the system picker; the picked
                // media come back to this page's MediaPickResultHandler.
                is PickMediaAction -> handled = data.pickMediaType == "gallery" &&
                    activity?.let { PickMediaUtil.launchMediaPicker(it, data) } == true
                else -> handled = super.handleActionForData(data)
            }
            // This is the value set by whichever branch ran.
            return handled
        }

    }

    /**
     * The helper holds the fragment only through a WeakReference. It is made on first use by
     * setupSharedElementTransition.
     */
    val bindingState: Lazy<SharedElementTransitionHelper> = lazy { SharedElementTransitionHelper(WeakReference<Fragment>(this), CwFragmentSharedElementHandler(this)) }



    /**
     * Creates the action manager for this fragment.
     */
    fun createActionManager(): BaseCwFragment<PageLayoutBinding>.BaseCwActionManager = CwActionManager()


    /**
     * Sets up observers for LiveData and GlobalStore states.
     */
    override fun setupObservers() {
        // Wires view-model LiveData, the adapter observer, the page-render task, global store
        // flows, the cart strip flow and a touch interceptor. The LiveData and store flow
        // observers are tied to the view's lifecycle.
        super.setupObservers()
        // Any value other than exactly true stops the refresh spinner.
        viewModel.isSwipeRefreshLayoutTriggered.observe(viewLifecycleOwner) { isTriggered ->
            binding.swipeRefreshLayout.isRefreshing = isTriggered == true
        }
        // Each new layout config repaints the background and redoes the list's margins and
        // padding.
        viewModel.cwPageLayoutConfig.observe(viewLifecycleOwner) { layoutConfig ->
            applyPageLayoutConfig(layoutConfig)
        }
        viewModel.cwPageConfig.observe(viewLifecycleOwner) { pageConfig ->
            applyAdjustPanOnSoftInput(pageConfig)
        }

        // The adapter observer is registered on the list adapter each time this method runs.
        rvListener.getAdapter().registerAdapterDataObserver(CwFragmentAdapterObserver(this))

        // The view model is told once the page has rendered.
        executeTaskOnPageRender {
            viewModel.onPageRendered()
        }

        // Each registered state is collected only while the view exists: the product variants
        // and the last notify-me result of the global store.
        val productVariantFlow = StoreProvider.getStore().subscribe(this) { state ->
            state.selectVariantState().variantMap
        }.second

        // The store flows are collected in the view's lifecycle scope, so collection ends when the
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            collectProductVariants(productVariantFlow)
        }

        // Setup global store observers
        val notifyMeFlow = StoreProvider.getStore().subscribe(this) { state ->
            (state[NotifyMeState.TYPE] as? NotifyMeState)?.notifyMeUpdatedData
        }.second

        viewLifecycleOwner.lifecycleScope.launch {
            observeNotifyMeUpdates(notifyMeFlow)
        }

        // This collection uses the fragment's lifecycleScope, not the view's, so it keeps running
        // until the fragment is destroyed. The bottom padding is read once, from the layout config
        // current at launch.
        lifecycleScope.launch {
            val cwUiKitInitCallback = CwUiKitInit.cwUIKitInitCallback
            val layoutConfig: CwPageLayoutConfig? = viewModel.cwPageLayoutConfig.value
            // Bottom value of the page padding, 0 when absent
            val bottomPadding: Int =
                layoutConfig?.padding?.let { CommonUtils.parseSpacing(it) }?.bottom ?: 0
            // collectLatest drops the handling of a height value as soon as a newer one arrives.
            observeCartStripOffset(
                cwUiKitInitCallback.getCartStripHeightChangeFlow(isAerobarSupported, bottomPadding)
            )
        }

        // The touch interceptor is added to cwRecyclerView.
        binding.cwRecyclerView.addOnItemTouchListener(SingleRvVerticalTabTouchInterceptor())
    }


    /**
     * Sets up owner-scoped state modifiers.
     */
    override fun setupOwnerScopedStateModifiers() {
        // Binds the debounce state modifier for this page to the activity, only while the fragment
        // is added and its activity is live.
        super.setupOwnerScopedStateModifiers()
        // The activity is passed as the owner of the modifier.
        takeIf { isAdded }?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let { activity ->
            try {
                StoreProvider.getStore()
                    .bindStateModifier(activity, DebounceFetchApiStateModifier(pageId))
            } catch (e: Exception) {
                // Any exception is logged at debug level and swallowed, so setup goes on without
                // the modifier.
                Timber.d(e)
            }
        }
    }


    /**
     * The attach metrics hook runs after the base attach.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        trackOnAttachPageMetrics()
    }

    /**
     * The load metrics hook runs after the base create.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackFragmentLoadedPageMetrics()
    }

    /**
     * The view-created metrics hook runs after the base onViewCreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackViewCreatedPageMetrics()
    }

    /**
     * Starts the page-load timers of a page that measures its loading, once the fragment is
     * created; a page that measures nothing keeps this default, which starts none.
     */
    open fun trackFragmentLoadedPageMetrics() = Unit

    /**
     * Starts the page-init timers of a page that measures its loading, once the fragment is
     * attached; the default starts none.
     */
    open fun trackOnAttachPageMetrics() = Unit

    /**
     * Ends the page-init timers of a page that measures its loading, once the fragment's view is
     * created; the default ends none.
     */
    open fun trackViewCreatedPageMetrics() = Unit

    /**
     * The fragment's model, as its arguments carry it.
     */
    open fun getCwFragmentModel(): CwFragmentModel? = fragmentModel

    /**
     * Sets up the fragment views.
     */
    override fun setupViews(savedInstanceState: Bundle?) {
        // The order below matters. The list is made visible and resumed, the preloaded response is
        // taken from the extras, and then the first load starts. Overlay renderers, any
        // transition, and the swipe-refresh colors are set up after that.
        super.setupViews(savedInstanceState)
        // The first use of rvListener here builds the list helper, so the view must already exist.
        rvListener.onPageVisible()
        // The view model's observers (the list updates among them) attach before the first load.
        rvListener.onPageResume()
        // The page's first load, as the list-screen fragments start theirs (BStoriesParentFragment):
        // the list initializer attaches its observers and fetches the page, or shows the page
        // that it was opened on (CwWidgetUtils.buildExtraParams).
        viewModel.fetchedPageResponse = data.extras[CwWidgetUtils.EXTRA_PAGE_RESPONSE] as? CwBasePageResponse
        rvListener.onRefresh()

        // Setup sticky overlay container: the page's renderers (with its extras), and the
        // overlay's actions run as page actions.
        val overlayRenderers = viewModel.snippetInteractionProvider
            ?.let { CalvizoSnippetRegistry.createRenderersWithExtras(it, extraVerticalRenderers) }
            ?: CalvizoSnippetRegistry.createCoreRenderers(null)
        // filterIsInstance checks only the BaseRenderer class, since type arguments are erased at
        // runtime; renderers of other classes are dropped.
        binding.stickyOverlay.overlayContainer.setupWithRenderers(
            ArrayList(overlayRenderers.filterIsInstance<BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>>()),
            CwFragmentSetupViewsHandler(this)
        )

        // The transition runs only on a fresh creation; a fragment restored from saved state skips
        // it.
        val transitionData = screenTransitionDataLazy.value?.data as? SharedElementTransitionData
        if (transitionData != null && savedInstanceState == null) {
            setupSharedElementTransition(transitionData)
        }

        // Swipe refresh starts off here; processPreTransformationResponse turns it on for
        // responses whose config allows it.
        takeIf { isAdded }?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let { activity ->
            binding.swipeRefreshLayout.apply {
                setColorSchemeColors(ThemeUtils.getColorFromAttr(R.attr.themeColor500, activity))
                isNestedScrollingEnabled = false
                isEnabled = false
            }
        }
    }


    /**
     * Sets up the shared element enter transition.
     */
    private fun setupSharedElementTransition(transitionData: SharedElementTransitionData) {
        // Keep the background transparent while the transition runs and defer the response
        binding.contentContainer.setBackgroundColor(ResourceUtils.getColor(R.color.color_transparent))
        // Loading shows and response handling stays deferred until onTransitionComplete undoes
        // both.
        rvListener.setLoading(true)
        viewModel.setShouldDeferResponseHandling(true)
        // Set before the overlay exists, so the flag already reads true while the overlay is being
        // inflated.
        sharedElementTransitionHandled = true

        val bindingState = bindingState.value
        // The overlay uses the view model's shimmer id, and its enter-transition end triggers
        // onTransitionComplete.
        bindingState.setupTransitionOverlay(
            transitionOverlayViewStub = binding.sharedElementOverlayStub,
            sceneTransitionData = transitionData,
            shimmerId = viewModel.getShimmerId(true),
            doOnEnterTransitionEnd = { onTransitionComplete() }
        )
    }


    /**
     * Undoes what setupSharedElementTransition turned on, then applies a page response that
     * arrived while handling was deferred. Without one, nothing further happens.
     */
    private fun onTransitionComplete() {
        rvListener.setLoading(false)
        viewModel.setShouldDeferResponseHandling(false)

        // Now allow pending response handling and populate the UI
        viewModel.cwPageLayoutData.value?.let { layoutData ->
            handleProcessedSuccess(layoutData)
        }
    }


    /**
     * Applies the page-level parts of a response that arrived while handling was deferred (the
     * list itself is filled by the view model's deferred tasks), as a default load would.
     */
    private fun handleProcessedSuccess(layoutData: CwBasePageResponse) {
        // A layout response without an inner response is skipped.
        layoutData.response?.let { processPreTransformationResponse(ApiRequestType.DEFAULT, it) }
    }


    /**
     * Called when visibility changes for this fragment.
     * Delegates to parent or context if they implement OverlayScrollCallback.
     */
    final override fun onVisibilityChanged(topViewHeight: Int, isTopViewHidden: Boolean) {
        // Try parent fragment → context in priority order
        (parentFragment as? OverlayScrollCallback)?.onVisibilityChanged(topViewHeight, isTopViewHidden)
            ?: (context as? OverlayScrollCallback)?.onVisibilityChanged(topViewHeight, isTopViewHidden)
        // The parent's call returns Unit when the parent is a callback, so the context is called
        // only when the parent is not one. Example: height 0 with the top view shown removes the
        // toolbar outline; a hidden top view restores the saved one.
        if(topViewHeight >= 0 && !isTopViewHidden){
            binding.toolbar.outlineProvider = null
        }
        else {
            // The provider restored is the one saved in setToolbarConfig, which may be null.
            binding.toolbar.outlineProvider = outlineProvider
        }
    }




    /**
     * Set flag to show floating cart on CW screen
     */
    override fun showFloatingCart(): Boolean {
        // Always true for this page.
        return true
    }



    /**
     * Updates the adapter with new data.
     */

    final override fun updateAdapterWithData(newData: Any?) {
        // Null data is ignored.
        if (newData == null) return
        // Even on the main thread the update is posted, so the list has not changed yet when this
        // method returns.
        binding.root.post {
            updateAdapterDataOnMainThread(newData)
        }
    }

    /**
     * Applies an update payload to the page's list and its sticky header and footer: the items
     * it concerns and their layout details change together, and actions that the update asks for
     * run as page actions.
     */
    private fun updateAdapterDataOnMainThread(newData: Any) {
        // The data is wrapped like a list payload, with the same callback, and handed to the list
        // helper to apply.
        rvListener.setAdapterUpdater(LayoutDetailsItemUpdater(newData, viewModel, CwFragmentCallback(this, 0)))
    }

    val snippetsInteractionProvider: Lazy<*> = lazy(CwFragmentProvider(this, 3))

    var pageScrollOffset: Int = 0


    var pageScrollState: Int = 0


    var savedOutlineProvider: ViewOutlineProvider? = null


    /**
     * Set when a ScrollToSnippetIdActionData finds its snippet, before the scroll itself runs.
     */
    var hasScrolledToSnippet: Boolean = false


    val scrollObserverManagerLazy: Lazy<*> = lazy(CwFragmentProvider(this, 5))


    /**
     * rvListener reads and casts this value, so its type has to match the cast there.
     */
    val recyclerViewHelperLazy: Lazy<*> = lazy(CwFragmentProvider(this, 0))


    /**
     * Captures the header container once; stickyHeaderContainer instead reads the binding on every
     * access.
     */
    val stickyHeaderContainerLazy: Lazy<*> = lazy { binding.stickyOverlay.headerContainer }


    /**
     * Keyed by RepeatingActionsData id. An entry leaves the map when its task runs, and onStart
     * posts the remaining entries again.
     */
    val repeatingActionsMap = lazy {
        mutableMapOf<String, CwFragmentLazyState>()
    }


    val overlayHelperLazy: Lazy<*> = lazy(CwFragmentProvider(this, 10))

    /**
     * Runs actions bound to list positions as the user scrolls. Three listeners on cwRecyclerView
     * feed it: one records the range of visible rows during a scroll, and two compare each idle
     * position with the last one. processScrollData checks each observed entry against a position
     * range. Actions of entries in the "IDLE" state wait in pendingActions until the range
     * listener's idle pass; all others run at once.
     */
    open inner class ScrollTracker {
        // Cleared on every idle pass of the range listener.
        val visibleSnippetIds = LinkedHashSet<Any?>()
        // Int.MIN_VALUE and Int.MAX_VALUE mean no rows have been seen since the last idle pass.
        var maxVisibleIndex = Int.MIN_VALUE
        var minVisibleIndex = Int.MAX_VALUE
        // Last position reported by the first idle listener. An upward scroll is detected when the
        // new position is below it.
        var lastScrollPosition = Int.MIN_VALUE
        // Last position reported by the second idle listener. A downward scroll is detected when
        // the new position is above it.
        var lastFinalScrollPosition = Int.MIN_VALUE
        // Holds one entry's IDLE actions until the next idle pass of the range listener.
        val pendingActions = mutableListOf<ActionItemData>()
        // Replaced as a whole when AddScrollObserverData is handled.
        val observedScrollData = mutableListOf<ScrollData>()

        // Listeners are added in construction order. Creating the tracker twice would add a second
        // set, but the fragment keeps one instance through its lazy property.
        init {
            // Each scroll widens the recorded range. Example: visible 4 to 7 and then 6 to 9 give
            // 4 to 9.
            binding.cwRecyclerView.addScrollListener(
                { firstVisible, lastVisible ->
                    if (firstVisible < minVisibleIndex) {
                        minVisibleIndex = firstVisible
                    }
                    if (lastVisible > maxVisibleIndex) {
                        maxVisibleIndex = lastVisible
                    }
                },
                FunctionDispatcher(10),
            )
            binding.cwRecyclerView.let { recyclerView ->
                recyclerView.addScrollIdleListener(
                    { visibleIndex ->
                        if (lastScrollPosition > visibleIndex && visibleIndex != -1 && lastScrollPosition != -1) {
                            // Example: last 12, now 7 runs entries at positions 7 to 12. A
                            // position of -1 on either side skips the check.
                            processScrollData(
                                observedScrollData,
                                processScrollData = { position ->
                                    position in visibleIndex..lastScrollPosition
                                },
                            )
                        }
                        // The position is recorded even when nothing ran, so the next comparison
                        // starts from here.
                        lastScrollPosition = visibleIndex
                    },
                    LayoutManagerProvider(recyclerView, 1),
                )
            }
            binding.cwRecyclerView.let { recyclerView ->
                recyclerView.addScrollIdleListener(
                    { finalVisibleIndex ->
                        if (finalVisibleIndex > lastFinalScrollPosition &&
                            lastFinalScrollPosition != -1 &&
                            finalVisibleIndex != -1
                        ) {
                            // Example: last 3, now 9 runs entries at 3 to 9. On the first idle
                            // pass the last position is still Int.MIN_VALUE, so every observed
                            // position up to the new one is in range.
                            processScrollData(
                                observedScrollData,
                                processScrollData = { position ->
                                    position in lastFinalScrollPosition..finalVisibleIndex
                                },
                            )
                        }
                        // Recorded on every idle pass for the next comparison.
                        lastFinalScrollPosition = finalVisibleIndex
                    },
                    LayoutManagerProvider(recyclerView, 0),
                )
            }
            binding.cwRecyclerView.let { recyclerView ->
                // A quarter of the screen height is the visibility threshold for the idle check
                val visibilityThreshold = DeviceDetails.getScreenHeight(DeviceDetails) / 4
                // On idle it runs entries in the range seen since the last idle pass, resets that
                // range, and then sends any queued IDLE actions.
                recyclerView.addScrollIdleListener(
                    idle@{ _ ->
                        if (maxVisibleIndex == Int.MIN_VALUE || minVisibleIndex == Int.MAX_VALUE) {
                            // An idle pass without any scroll since the last one does nothing, and
                            // the pending actions stay queued.
                            return@idle
                        }
                        // Example: a recorded range of 4 to 9 runs entries whose position falls in
                        // 4 to 9.
                        processScrollData(
                            observedScrollData,
                            processScrollData = { position ->
                                position in minVisibleIndex..maxVisibleIndex
                            },
                        )
                        // The range is reset, so the next gesture starts a new one.
                        visibleSnippetIds.clear()
                        minVisibleIndex = Int.MAX_VALUE
                        maxVisibleIndex = Int.MIN_VALUE
                        if (pendingActions.isNotEmpty()) {
                            // A copy is dispatched, so clearing the queue next does not change the
                            // list being run.
                            dispatchActions(pendingActions.toList())
                            pendingActions.clear()
                        }
                    },
                    TabSnippetType3Action(recyclerView, visibilityThreshold, 1),
                )
            }
        }

        // Tests each observed entry's position against the range check, running or queueing its
        // actions.
        fun processScrollData(
            scrollDataList: List<ScrollData>,
            processScrollData: Function1<Int, Boolean>,
        ) {
            for (scrollData in scrollDataList) {
                // Entries without actions are skipped.
                val actions = scrollData.actions ?: continue
                // An explicit position wins; otherwise the position is looked up in the adapter by
                // snippet id. Entries with neither are skipped.
                val snippetPosition =
                    scrollData.snippetPosition
                        ?: rvListener.getAdapter().findPositionById(
                            scrollData.snippetId?.id,
                        )
                // The position is converted with toInt before the range check.
                if (snippetPosition != null && processScrollData(snippetPosition.toInt())) {
                    // An "IDLE" entry replaces the queue, so when two match in one pass, only the
                    // later one's actions run.
                    if (scrollData.state == "IDLE") {
                        pendingActions.clear()
                        pendingActions.addAll(actions)
                    } else {
                        dispatchActions(actions)
                    }
                }
            }
        }

        // Open so that a subclass can route the actions elsewhere. The default runs them as page
        // actions.
        open fun dispatchActions(
            actions: List<ActionItemData>,
        ) {
            handlePageActions(actions)
        }
    }


    /**
     * Adds nothing to the base provider; it is an open type that a page can extend.
     */
    open inner class CwSnippetInteractionProvider : BaseCwSnippetInteractionProvider()


    /**
     * This fragment's list updater. Updates and adds wait for the next layout of cwRecyclerView
     * when shouldExecutePostAnimation is true; removals always wait. A recommendation removal
     * keeps one row, and a recommendation insert may turn into an update.
     */
    open inner class CwSnippetListUpdater(recyclerviewProvider: ChildViewProvider) :
        SnippetUpdateHelper(recyclerviewProvider) {

        /**
         * Only an exact true defers the update; null or false updates at once.
         */
        final override fun updateSnippet(
            dataMap: SnippetListUpdaterData<out UpdateSnippetPayload>,
        ) {
            // Deferring lets a running item animation finish before the row changes.
            if (dataMap.updater.shouldExecutePostAnimation == true) {
                ViewUtils2.runAfterLayout(binding.cwRecyclerView) {
                    super.updateSnippet(dataMap)
                }
            } else {
                super.updateSnippet(dataMap)
            }
        }

        /**
         * Same rule as updateSnippet, applied to additions.
         */
        final override fun addSnippet(
            dataMap: SnippetListUpdaterData<out BaseAddSnippetPayload>,
        ) {
            if (dataMap.updater.shouldExecutePostAnimation == true) {
                ViewUtils2.runAfterLayout(binding.cwRecyclerView) {
                    super.addSnippet(dataMap)
                }
            } else {
                super.addSnippet(dataMap)
            }
        }

        /**
         * Removals always run after the next layout of cwRecyclerView; removeSnippetsDirectly is
         * the path that does not wait.
         */
        final override fun removeSnippets(
            dataMap: SnippetListUpdaterData<*>,
            removedSnippetIds: ArrayList<String>?,
        ) {
            // For a recommendation removal, the row at the insert index found from the triggering
            // snippet stays in the list.
            if (dataMap.updater is RemoveRecommendationsPayload) {
                val payload = dataMap.updater as? RemoveRecommendationsPayload
                val insertionPosition = findInsertIndex(
                    dataMap.adapter,
                    payload?.triggeredBySnippetId,
                )
                // Example: 10 rows and an insert index of 12 give index 9, the last row.
                val index =
                    if (insertionPosition >= dataMap.adapter.itemCount) dataMap.adapter
                        .itemCount - 1 else insertionPosition
                val currentId = dataMap.adapter.getItem(index).getRvDataId()
                // The row's id is taken out of the list of ids to remove, so that row is kept.
                removedSnippetIds?.remove(currentId)
            }
            // The ids to remove are read when the deferred removal runs.
            ViewUtils2.runAfterLayout(binding.cwRecyclerView) {
                super.removeSnippets(dataMap, removedSnippetIds)
            }
        }

        /** Removes [removedSnippetIds] from [dataMap]'s list at once, by the base removal. */
        internal fun removeSnippetsDirectly(
            dataMap: SnippetListUpdaterData<*>,
            removedSnippetIds: ArrayList<String>?,
        ) {
            // Runs the base removal at once, with no wait for layout.
            super.removeSnippets(dataMap, removedSnippetIds)
        }

        /**
         * For recommendation payloads, a check built from the data map, position and payload may
         * turn the insert into an update of the first snippet whose id starts with prefixId. Other
         * payloads are inserted by the base helper.
         */
        final override fun insertSnippets(
            dataMap: SnippetListUpdaterData<out BaseAddSnippetPayload>,
            snippetPosition: Int,
        ) {
            // idToAttach is read before any change, because the payload may be replaced below.
            if (dataMap.updater is AddRecommendationsPayload) {
                val idToAttach = dataMap.updater.idToAttach
                val position: Int = snippetPosition!!
                val payload = dataMap.updater as? AddRecommendationsPayload
                // Only the first snippet with a matching id prefix is used; if there is none, the
                // update carries a null snippet.
                val snippetModel = payload?.snippets?.firstOrNull {
                    it.data.getRvDataId()?.startsWith(payload?.prefixId.toString()) == true
                }
                // When the check passes, the same data map object is changed: its updater becomes
                // an UpdateSnippetPayload, which callers holding the map then see.
                val updatedDataMap =
                    if (lazy(ViewCallback(dataMap, position, payload, 3)).value == true) {
                        (dataMap as SnippetListUpdaterData<UpdateSnippetPayload>).also {
                            it.updater = UpdateSnippetPayload(snippetModel)
                        }
                    } else {
                        null
                    }

                // The chevron offset is set from the new snippet before the row is updated in
                // place, and the method returns without inserting.
                if (updatedDataMap != null) {
                    updateChevronOffset(
                        dataMap.adapter,
                        updatedDataMap.updater.snippet?.data as? ChevronTooltipHolder,
                        idToAttach,
                    )
                    // The row at snippetPosition is updated in place, so the list's length does
                    // not change.
                    updateSnippetAtPosition(updatedDataMap, snippetPosition)
                    return
                }
            }
            // Reached for non-recommendation payloads, and for recommendations whose check fails.
            super.insertSnippets(dataMap, snippetPosition)
        }
    }


    /**
     * The model that newInstance puts in the arguments. It defaults to no API params and empty
     * extras. setupViews reads a preloaded page response from the extras.
     */
    open class CwFragmentModel(
        override val apiParams: ApiParams? = null,
        override val extras: Map<String, Any?> = emptyMap(),
    ) : BaseCwFragment.BaseCwFragmentModel(apiParams, extras) {
        /**
         * Returns CwFragment's class for this model.
         */
        override fun getClazz(): Class<*> = CwFragment::class.java
    }
}
