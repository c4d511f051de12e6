package com.calvizo.commonWidgetizedUiKit.ui.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import com.calvizo.calvizoCommonsKit.base.DialogLifecycleListener
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.StickyVisiblePercentageUpdateData
import com.calvizo.calvizoCommonsKit.base.data.ScreenTransitionData
import com.calvizo.calvizoCommonsKit.models.QdStatusBarConfig
import com.calvizo.calvizoCommonsKit.ui.animation.common.ViewAnimations
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.interfaces.OverlayScrollCallback
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.interfaces.TranslateData
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays.StickyFooterContainer
import com.calvizo.calvizoCommonsKit.ui.spacing.models.SpacingConfigModel
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.applyPadding
import com.calvizo.calvizoCommonsKit.utils.intenthandler.IntentResultHandler
import com.calvizo.commonWidgetizedUiKit.databinding.PageLayoutBinding
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.config.CwPageConfig
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.layoutconfig.CwPageLayoutConfig
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.pagelevel.sticky.CwPageLevelStickyDetails
import com.calvizo.commonWidgetizedUiKit.ui.view.fragment.base.BaseCwFragment
import com.calvizo.commonWidgetizedUiKit.ui.view.interfaces.ChildViewProvider
import com.calvizo.commonWidgetizedUiKit.ui.view.interfaces.HeaderContainerProvider
import com.calvizo.commonWidgetizedUiKit.ui.view.pagelevel.interfaces.ParentBottomContainerListener
import com.calvizo.commonWidgetizedUiKit.ui.view.pagelevel.toolbar.extensions.applyScrollOffsetStatusBar
import com.calvizo.commonWidgetizedUiKit.ui.view.pagelevel.toolbar.extensions.setStatusBarConfig
import com.calvizo.droidflux.interfaces.ActionHandler
import com.calvizo.monitoring.MonitoringRegistry
import com.zomato.android.zcommons.baseClasses.BackPressHandler
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.data.interfaces.SelectionState
import kotlin.Lazy
import kotlin.jvm.functions.Function3

// Fragment that renders a commonWidgetized page: recycler view, toolbar, sticky overlay
// and the shared element transition overlay.
open class CwFragment : BaseCwFragment<PageLayoutBinding>(), SelectionState, BackPressHandler, OverlayScrollCallback, DialogLifecycleListener, ChildViewProvider, HeaderContainerProvider {

    // No-op.
    final override fun onStickyOffsetChanged(offset: Int) {}

    final override fun getViewAt(position: Int): View? {
        // Null when the position is not currently bound to a view holder, such as off-screen
        // items.
        return binding.tabRecyclerView.findViewHolderForAdapterPosition(position)?.itemView
    }

    final override fun onFooterOffset(offset: Int) {
        // The offset goes to the parent fragment first and falls back to the hosting context; if
        // neither implements the callback it is dropped.
        var callback = parentFragment as? OverlayScrollCallback
        if (callback == null) {
            callback = context as? OverlayScrollCallback
        }
        callback?.onFooterOffset(offset)
    }

    final override fun getBindingInflater(): Function3<LayoutInflater, ViewGroup?, Boolean, PageLayoutBinding> = PageLayoutBinding::inflate
    override fun getCwActionManager() = cwActionManager.value
    override fun getCwInteractionProvider() = cwInteractionProvider.value

    override fun getData(): BaseCwFragment.BaseCwFragmentModel {
        return getFragmentModel()
    }

    override fun getIntentResultHandlers() = adapterLazy.value
    final override fun getPageLevelActionHandler() = decorationState.value

    final override fun onAlphaChanged(alpha: Float) {
        // Alpha changes arriving while not resumed are dropped, including the adapter update,
        // because requireActivity and the window may not be usable.
        if (isResumed) {
            with(requireActivity()) {
                val offset = scrollOffset
                val toolbarConfig = viewModel.toolbarConfig.value

                // The full-screen status bar is applied only for a FULL_SCREEN toolbar while the
                // list sits at offset 0; scrolled states keep their current bar.
                if (toolbarConfig?.style?.type == "FULL_SCREEN" && offset == 0) {
                    this.setStatusBarConfig(QdStatusBarConfig.FULL_SCREEN_STATUS_BAR)
                    this.applyScrollOffsetStatusBar(offset, toolbarConfig)
                }

                updateAdapterWithData(StickyVisiblePercentageUpdateData(alpha))
            }
        }
    }

    final override fun onBackPress(): Boolean {
        // Before the view is created the binding cannot be touched, so back is left to the host.
        if (!isInCreatedState()) return false
        // With a transition and an attached overlay, the overlay content is shown and the page
        // body and toolbar are hidden before deciding whether back is consumed, so the exit looks
        // like the entry transition even when back falls through to the host.
        if (screenTransitionData.value != null && binding.sharedElementOverlayStub.attachedView != null) {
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
        // Back is consumed only when the page defines back-press actions; otherwise false lets the
        // host handle it.
        if (viewModel.backPressActions.isNotEmpty()) {
            handlePageActions(viewModel.backPressActions)
            return true
        }
        return false
    }

    final override fun onDialogAttach() {
        // Tracking follows dialog attach and detach so impressions stop while a dialog covers the
        // page.
        rvListener.adapter.attachTrackingOwner(binding.tabRecyclerView, viewLifecycleOwner)
    }

    final override fun onDialogDetach() {
        rvListener.adapter.detachTrackingOwner(binding.tabRecyclerView, viewLifecycleOwner)
    }

    final override fun onPageRenderComplete() {
        super.onPageRenderComplete()
        // The render-complete callback waits for the next layout of the list so it fires after
        // items are actually laid out.
        ViewUtils2.runAfterLayout(binding.tabRecyclerView) { viewModel.markCuratedRenderCompleteAndTriggerCallback() }
    }

    override fun onParentBottomContainerViewStateChange(viewData: TranslateData) {
        (parentFragment as? ParentBottomContainerListener
            ?: context as? ParentBottomContainerListener)?.onParentBottomContainerViewStateChange(
            viewData
        )

        // The parent is notified first, then the sticky footer is translated by the same data so
        // both move together.
        getStickyFooterContainer()?.let {
            ViewAnimations.translateYAnimated(
                it,
                viewData.animate,
                viewData.final,
                viewData.duration
            )
        }
    }

    open fun getStickyFooterContainer(): StickyFooterContainer? {
        return binding.stickyOverlay.footerContainer
    }

    open fun scrollToTop() {
        binding.tabRecyclerView.scrollToPosition(0)
    }

    open fun applyAdjustPanOnSoftInput(pageConfig: CwPageConfig?) {
        if (pageConfig != null) {
            // Only an explicit true changes the mode; null or false leaves the window's current
            // soft input mode.
            if (pageConfig.adjustPanOnSoftInput == true) activity?.window?.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            )
        }
    }

    open fun applyPageLayoutConfig(pageLayoutConfigData: CwPageLayoutConfig?) {
        binding.contentContainer.setBackgroundColor(getPageBackgroundColor(pageLayoutConfigData))
        pageLayoutConfigData?.margin?.let {
            val margin = CommonUtils.parseSpacingConfig(it)
            // The horizontal offset is used for both left and right margins.
            ViewUtils2.setMargins(binding.tabRecyclerView, margin?.offset, margin?.top, margin?.offset, margin?.bottom)
        }
        // A null config passes null padding, which keeps every current padding side.
        applyRecyclerPadding(pageLayoutConfigData?.padding?.let { CommonUtils.parseSpacingConfig(it) })
    }

    // A missing or zero value keeps the current padding on that side.
    open fun applyRecyclerPadding(padding: SpacingConfigModel?) {
        val recyclerView = binding.tabRecyclerView
        recyclerView.setPadding(
            padding?.offset?.takeIf { it != 0 } ?: recyclerView.paddingLeft,
            padding?.top?.takeIf { it != 0 } ?: recyclerView.paddingTop,
            padding?.offset?.takeIf { it != 0 } ?: recyclerView.paddingRight,
            padding?.bottom?.takeIf { it != 0 } ?: recyclerView.paddingBottom
        )
    }

    open fun shouldForceRefresh(): Boolean {
        return viewModel.isForceRefreshed()
    }

    open fun processStickyDetails(stickyDetails: CwPageLevelStickyDetails?) {
        // Skips the work when detached or when the activity is gone or finishing, since the view
        // model update and refresh would touch a dead view.
        if (!isAdded
            || activity == null
            || activity?.isFinishing == true
            || activity?.isDestroyed == true
        ) {
            return
        }
        viewModel.processPageLevelStickyDetails(stickyDetails)
        rvListener.refresh()
    }

    /**
     * Reports selected only from RESUMED onward; as a side effect each positive check reapplies a
     * top padding of 10 to the list.
     */
    final override fun isSelected() = lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED).also {
        if (it) {
            binding.tabRecyclerView.applyPadding(0, 10, 0, null)
        }
    }

    final override fun dropBreadCrumb(event: String) {
        MonitoringRegistry.getCrashProvider().getBreadCrumbLogger().logBreadCrumb(
            type = "FRAGMENT",
            event = event,
            pageName = viewModel.getCuratedScreenType().pageName,
            url = viewModel.getCuratedScreenType().url
        )
    }

    final override fun executeSafelyOnPageRender(task: () -> Unit) {
        // Same guard as for sticky details: tasks are queued for page render only while the
        // fragment is attached to a live activity.
        if (!isAdded
            || activity == null
            || activity?.isFinishing == true
            || activity?.isDestroyed == true
        ) {
            return
        }
        executeTaskOnPageRender(task)
    }

    companion object CwFragmentFactory {
        fun newInstance(
            fragmentData: CwFragmentModel,
            isViewPagerFragment: Boolean,
            screenTransitionData: ScreenTransitionData?
        ): CwFragment {
            return CwFragment().apply {
                // These keys must match what the base fragment reads back; the transition data may
                // be null.
                arguments = Bundle().apply {
                    putSerializable("fragment_data", fragmentData)
                    putBoolean("view_pager_fragment", isViewPagerFragment)
                    putSerializable("screen_transition_data", screenTransitionData)
                }
            }
        }
    }

    lateinit var adapterLazy: Lazy<List<IntentResultHandler>>
    lateinit var cwActionManager: Lazy<BaseCwFragment<PageLayoutBinding>.BaseCwActionManager>
    lateinit var cwInteractionProvider: Lazy<BaseCwFragment<PageLayoutBinding>.BaseCwSnippetInteractionProvider>
    lateinit var decorationState: Lazy<List<ActionHandler>>
    lateinit var screenTransitionData: Lazy<com.calvizo.calvizoCommonsKit.base.data.ScreenTransitionData?>
    lateinit var lazyFieldW: Lazy<Any?>
    var scrollOffset: Int = 0

}
