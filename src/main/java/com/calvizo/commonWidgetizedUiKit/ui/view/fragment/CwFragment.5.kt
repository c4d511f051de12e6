package com.calvizo.commonWidgetizedUiKit.ui.view.fragment

import android.os.Bundle
import android.view.ViewOutlineProvider
import androidx.lifecycle.lifecycleScope
import com.calvizo.calvizoCommonsKit.base.DialogLifecycleListener
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ScrollToSnippetIdActionData
import com.calvizo.calvizoCommonsKit.base.data.ScreenTransitionData
import com.calvizo.calvizoCommonsKit.base.data.SharedElementTransitionData
import com.calvizo.calvizoCommonsKit.base.globalStore.debounceApi.DebounceFetchApiStateModifier
import com.calvizo.calvizoCommonsKit.base.rv.RvAdapterFactory
import com.calvizo.calvizoCommonsKit.init.BaseCommonsKitInit
import com.calvizo.calvizoCommonsKit.ui.customviews.recyclerview.VerticalTabRecyclerView
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.interfaces.OverlayScrollCallback
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.utils.GlobalStoreHoaxUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.SingleRvVerticalTabTouchInterceptor
import com.calvizo.calvizoCommonsKit.utils.extensions.scrollToPositionWithOffset
import com.calvizo.calvizoCommonsKit.utils.extensions.smoothScrollToPositionWithOffset
import com.calvizo.commonWidgetizedUiKit.R
import com.calvizo.commonWidgetizedUiKit.databinding.PageLayoutBinding
import com.calvizo.commonWidgetizedUiKit.init.CwUiKitInit
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.layoutconfig.CwPageLayoutConfig
import com.calvizo.commonWidgetizedUiKit.ui.helpers.SharedElementTransitionHelper
import com.calvizo.commonWidgetizedUiKit.ui.view.fragment.base.BaseCwFragment
import com.calvizo.commonWidgetizedUiKit.ui.view.interfaces.ChildViewProvider
import com.calvizo.commonWidgetizedUiKit.ui.view.interfaces.HeaderContainerProvider
import com.zomato.android.zcommons.baseClasses.BackPressHandler
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.lib.data.interfaces.SelectionState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.y
import timber.log.Timber

open class CwFragment() : BaseCwFragment<PageLayoutBinding>(),
    SelectionState,
    BackPressHandler,
    OverlayScrollCallback,
    DialogLifecycleListener,
    ChildViewProvider,
    HeaderContainerProvider {

    companion object CwFragmentFactory {

        /**
         * Create a new instance of CwFragment with optional transition support.
         *
         * @param fragmentData The model containing page configuration
         * @param isViewPagerFragment Whether this fragment is part of a ViewPager
         * @param screenTransitionData Optional transition data for shared-element transitions
         * @return Configured CwFragment instance
         */
        fun newInstance(
            fragmentData: CwFragmentModel,
            isViewPagerFragment: Boolean,
            screenTransitionData: ScreenTransitionData? = null
        ): CwFragment {
            return CwFragment().apply {
                // These keys must match the ones read back, e.g. "screen_transition_data" in
                // screenTransitionData; a null transition is stored as a null entry.
                arguments = Bundle().apply {
                    putSerializable("fragment_data", fragmentData)
                    putBoolean("view_pager_fragment", isViewPagerFragment)
                    putSerializable("screen_transition_data", screenTransitionData)
                }
            }
        }
    }

    //region IMPLEMENT CLASSES
    /**
     * Action manager for this fragment.
     */
    open inner class CwActionManager : BaseCwFragment<PageLayoutBinding>.BaseCwActionManager() {

        fun smoothScrollToSnippet(
            cwFragment: CwFragment,
            index: Int,
            snippetOffset: Int,
            snippetScrollActionData: Any?
        ) {
            val tabRecyclerView: VerticalTabRecyclerView = cwFragment.binding.cwRecyclerView
            // The action data must be a ScrollToSnippetIdActionData; any other type, including
            // null, throws ClassCastException.
            val item = snippetScrollActionData as ScrollToSnippetIdActionData

            tabRecyclerView.smoothScrollToPositionWithOffset(
                index,
                item.smoothScrollStartOffset ?: 10,
                snippetOffset,
                item.scrollDuration
            )
        }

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
    }
    //endregion

    val screenTransitionData: Lazy<ScreenTransitionData?> = lazy {
        // Returns null when there are no arguments or the stored value is absent or of another
        // type.
        arguments?.getSerializable("screen_transition_data") as? ScreenTransitionData
    }
    val bindingState: Lazy<SharedElementTransitionHelper> = lazy { SharedElementTransitionHelper(this) }

    inner class CwFragmentLazyState {
        var delayMillis: Long = 0L
        var retryCount: Int = 0
        val loadingIndicators: Lazy<SearchBarFactory> = lazy { SearchBarFactory() }
        val highlightedSuggestions: Lazy<SearchBarFactory> = lazy { SearchBarFactory() }
    }
    var outlineProvider: ViewOutlineProvider? = null


    /**
     * Creates the action manager for this fragment.
     */
    override fun createActionManager(): BaseCwFragment<PageLayoutBinding>.BaseCwActionManager = CwActionManager()

    /**
     * Sets up observers for LiveData and GlobalStore states.
     */
    override fun setupObservers() {
        super.setupObservers()
        viewModel.isSwipeRefreshLayoutTriggered.observe(viewLifecycleOwner) { isTriggered ->
            binding.swipeRefreshLayout.isRefreshing = isTriggered == true
        }
        viewModel.cwPageLayoutConfig.observe(viewLifecycleOwner) { layoutConfig ->
            handleLayoutConfig(layoutConfig)
        }
        viewModel.cwPageConfig.observe(viewLifecycleOwner) { pageConfig ->
            handlePageConfig(pageConfig)
        }

        // The data observer is registered on every setupObservers call; its receiver is this
        // fragment.
        rvListener.getAdapter().registerAdapterDataObserver(SnapHelperScrollFix(this))

        executeTaskOnPageRender {
            viewModel.onPageRendered()
        }

        // Each registered state is collected only while the view exists, and both feed the same
        // onGlobalStoreStateChanged handler.
        val globalStateKey1: y = GlobalStoreHoaxUtils.getDefaultPreferencesManager().registerState(this) { id ->
            StateTracker(id)
        }.second as y


        viewLifecycleOwner.lifecycleScope.c {
            globalStateKey1.collect { state -> onGlobalStoreStateChanged(state) }
        }

        // Setup global store observers
        val globalStateKey2: y = GlobalStoreHoaxUtils.getDefaultPreferencesManager().registerState(this) { id ->
            OrientationTracker(id)
        }.second as y

        viewLifecycleOwner.lifecycleScope.c {
            globalStateKey2.collect { state -> onGlobalStoreStateChanged(state) }
        }

        // Collected on the fragment's own lifecycle scope rather than the view lifecycle's, so it
        // is not cancelled when only the view is destroyed.
        lifecycleScope.c {
            val cwUiKitInitCallback = CwUiKitInit.cwUiKitInitCallback
            val layoutConfig: CwPageLayoutConfig? = viewModel.cwPageLayoutConfig.value
            // Bottom value of the page padding, 0 when absent
            val bottomPadding: Int =
                layoutConfig?.padding?.let { CommonUtils.parseSpacing(it) }?.bottom ?: 0
            val isPopUpAddedToCw = BaseCommonsKitInit.calvizoInitCallback.isPopUpAddedToCw(activity)
            // collectLatest drops the handling of a margin value as soon as a newer one arrives.
            cwUiKitInitCallback.updateBottomSheetTopMargin(isPopUpAddedToCw, bottomPadding)
                .collectLatest { bottomSheetTopMargin ->
                    onBottomSheetTopMarginUpdated(bottomSheetTopMargin)
                }
        }

        binding.cwRecyclerView.addOnItemTouchListener(SingleRvVerticalTabTouchInterceptor())
    }

    /**
     * Sets up owner-scoped state modifiers.
     */
    override fun setupOwnerScopedStateModifiers() {
        super.setupOwnerScopedStateModifiers()
        // The state modifier is applied only while the fragment is attached and its activity is
        // neither finishing nor destroyed; any failure is only logged, so setup continues without
        // it.
        takeIf { isAdded }?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let { activity ->
            try {
                GlobalStoreHoaxUtils.getDefaultPreferencesManager()
                    .applyStateModifier(activity, DebounceFetchApiStateModifier(pageId))
            } catch (e: Exception) {
                Timber.d(e)
            }
        }
    }

    /**
     * Sets up the fragment views.
     */
    override fun setupViews(savedInstanceState: Bundle?) {
        super.setupViews(savedInstanceState)
        rvListener.setupRecyclerView()

        // Setup sticky overlay container
        binding.stickyOverlay.overlayContainer
            ?.setupOverlays(RvAdapterFactory.createAdapter(viewModel, getExtraVerticalRenderers())) {
                addCwFragmentListener(it)
            }

        val transitionData = screenTransitionData.value?.data as? SharedElementTransitionData
        // Runs only on a fresh creation; after a restore (non-null savedInstanceState) the enter
        // transition is skipped, so loading is not forced on and response handling is not deferred
        // again.
        if (transitionData != null && savedInstanceState == null) {
            setupSharedElementTransition(transitionData)
        }

        // Same attached-and-alive guard as above, since the theme colour is read from the
        // activity. The swipe refresh layout is disabled here, so isRefreshing is driven only by
        // the observer on isSwipeRefreshLayoutTriggered.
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
        rvListener.setLoading(true)
        // While deferred, page responses are held back so the list does not populate under the
        // transition overlay; onTransitionComplete is the only place here that clears this flag.
        viewModel.setShouldDeferResponseHandling(true)

        val bindingState = bindingState.value
        bindingState.setupTransitionOverlay(
            transitionOverlayViewStub = binding.transitionOverlayViewStub,
            sceneTransitionData = transitionData,
            shimmerId = viewModel.getShimmerId(true),
            doOnEnterTransitionEnd = { onTransitionComplete() }
        )
    }

    /**
     * Undoes both steps of setupSharedElementTransition in reverse, then replays the last layout
     * data that arrived while handling was deferred; without this replay a response received
     * mid-transition would never be shown.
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
     * Called when visibility changes for this fragment.
     * Delegates to parent or context if they implement OverlayScrollCallback.
     */
    final override fun onVisibilityChanged(topViewHeight: Int, isTopViewHidden: Boolean) {
        // Try parent fragment → context in priority order
        (parentFragment as? OverlayScrollCallback)?.onVisibilityChanged(topViewHeight, isTopViewHidden)
            ?: (context as? OverlayScrollCallback)?.onVisibilityChanged(topViewHeight, isTopViewHidden)
        // The toolbar outline (and its shadow) is removed only while the top view is visible with
        // a non-negative height; in every other case the stored outlineProvider is restored, which
        // may itself be null.
        if(topViewHeight >= 0 && !isTopViewHidden){
            binding.toolbar.outlineProvider = null
        }
        else {
            binding.toolbar.outlineProvider = outlineProvider
        }
    }



    /**
     * Set flag to show floating cart on CW screen
     */
    override fun showFloatingCart(): Boolean {
        // Always true for this screen.
        return true
    }


    /**
     * Updates the adapter with new data.
     */

    final override fun updateAdapterWithData(newData: Any?) {
        if (newData == null) return
        // Data is applied on a later main-thread pass through the root view's queue rather than
        // inline, so adapter updates never run in the middle of the current frame or layout; a
        // null payload is dropped before anything is posted.
        binding.root.post {
            updateAdapterDataOnMainThread(newData)
        }
    }

}
