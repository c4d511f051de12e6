package com.calvizo.commonWidgetizedUiKit.ui.view.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewOutlineProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.base.FragmentCallbacks
import com.calvizo.calvizoCommonsKit.base.data.ScreenTransitionData
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.ApiRequestType
import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.SwitchRunnable
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.interfaces.OverlayScrollCallback
import com.calvizo.calvizoCommonsKit.ui.itemAnimator.AlphaAnimator
import com.calvizo.calvizoCommonsKit.ui.itemAnimator.RemoveItemAnimator
import com.calvizo.calvizoCommonsKit.ui.itemAnimator.SlideDownItemAnimator
import com.calvizo.calvizoCommonsKit.ui.itemAnimator.SlideUpItemAnimator
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartItemProductCard.BgImageActionHandler
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.commonWidgetizedUiKit.databinding.PageLayoutBinding
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.CwResponse
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.pagelevel.sticky.CwPageLevelStickyDetails
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.pagelevel.toolbar.CwToolbarConfig
import com.calvizo.commonWidgetizedUiKit.ui.view.fragment.base.BaseCwFragment
import com.calvizo.commonWidgetizedUiKit.ui.view.interfaces.ChildViewProvider
import com.calvizo.commonWidgetizedUiKit.ui.view.interfaces.HeaderContainerProvider
import com.calvizo.commonWidgetizedUiKit.ui.view.interfaces.RecyclerScrollListener
import com.calvizo.commonWidgetizedUiKit.ui.view.pagelevel.interfaces.PageLevelToolbarCallbacks
import com.zomato.android.zcommons.baseClasses.BackPressHandler
import com.zomato.ui.atomiclib.utils.setMargin
import com.zomato.ui.lib.data.interfaces.SelectionState

open class CwFragment :
        BaseCwFragment<PageLayoutBinding>(),
        SelectionState,
        BackPressHandler,
        OverlayScrollCallback,
        FragmentCallbacks,
        ChildViewProvider,
        HeaderContainerProvider {

    var scrollOffset: Int = 0
    var secondaryScrollOffset: Int = 0
    var outlineProvider: ViewOutlineProvider? = null
    var lastVisibleState: Boolean? = null
    var isOverlayShown = false
    var isAnimationDeferred = false

    val handlerStates: Lazy<HashMap<String, CwFragmentLazyState>> = lazy { HashMap() }

    // Restart every pending handler task with its own delay
    final override fun onStart() {
        super.onStart()
        // Each entry's handler is cleared before reposting, so an onStart without a matching
        // onStop cannot leave two copies of the same task queued.
        for (entry in handlerStates.value.entries) {
            val value = entry.value
            value.firstLazy.value.removeCallbacksAndMessages(null)
            value.firstLazy.value.postDelayed(SwitchRunnable(19, value, this), value.delayMillis)
        }
    }

    /**
     * All pending handler tasks are dropped when the fragment stops. The entries themselves are
     * kept, so onStart can post them again with their stored delays.
     */
    final override fun onStop() {
        super.onStop()
        for (entry in handlerStates.value.entries) {
            entry.value.firstLazy.value.removeCallbacksAndMessages(null)
        }
    }

    override fun processPreTransformationResponse(apiRequestType: ApiRequestType?, response: CwResponse) {
        super.processPreTransformationResponse(apiRequestType, response)
        // Indicator, swipe-to-refresh, background and animator setup only run for REFRESH and
        // DEFAULT responses. Other request types leave these settings unchanged.
        if (apiRequestType == ApiRequestType.REFRESH || apiRequestType == ApiRequestType.DEFAULT) {
            binding.tabRecyclerView.setIndicatorData(response.pageLevelComponents?.indicator)
            // Swipe-to-refresh is turned on only when the flag is explicitly true, so a missing
            // pageConfig or flag turns it off.
            binding.swipeRefreshLayout.isEnabled = response.pageConfig?.isSwipeToRefreshEnabled == true // for refreshed/default response
            binding.swipeRefreshLayout.isNestedScrollingEnabled = response.pageConfig?.isSwipeToRefreshEnabled == true // for refreshed/default response

            response.layoutConfig?.bgImage?.let {
                binding.mediaViewStub.setData(BgImageActionHandler(15, it, this))
            } ?: kotlin.run {
                // When no background image is given, the stub is hidden so no image from an
                // earlier response stays on screen.
                binding.mediaViewStub.visibility = View.GONE
            }

            isAnimationDeferred = false

            // An unknown or missing animationType sets the animator to null, which turns item
            // animations off for the list.
            val itemAnimator: DefaultItemAnimator? = when (response.pageConfig?.animationType) {
                "slide_up_animator" -> SlideUpItemAnimator()
                "slide_down_animator" -> SlideDownItemAnimator()
                "alpha_animator" -> AlphaAnimator()
                "remove_animator" -> RemoveItemAnimator()
                "default" -> CwItemAnimator()
                else -> null
            }
            binding.tabRecyclerView.itemAnimator = itemAnimator

            if (shouldScrollToTop()) scrollToTop()
        }
    }

    override fun refreshToolbarConfig() {
        executeSafelyOnPageRender(CwFragmentTask(this, 11))
    }

    override fun setStickyConfig(pageLevelStickyDetails: CwPageLevelStickyDetails?) {
        processStickyDetails(pageLevelStickyDetails)
        (parentFragment as? PageLevelToolbarCallbacks ?: activity as? PageLevelToolbarCallbacks)?.setStickyConfig(pageLevelStickyDetails)
    }

    override fun setToolbarConfig(pageLevelToolbarConfig: CwToolbarConfig?) {
        // Binding is skipped when the fragment is detached or the activity is finishing or
        // destroyed. The config is still forwarded to the parent or activity callbacks below.
        this
            .takeIf { it.isAdded }
            ?.activity
            ?.takeIf { !it.isFinishing and !it.isDestroyed }
            ?.let { act ->

                binding.toolbar.bindConfig(act, binding.root, binding.swipeRefreshLayout.id, pageLevelToolbarConfig, this) {
                    setStickyConfig(it)
                }

                outlineProvider = binding.toolbar.outlineProvider
                binding.toolbar.onScrolled(
                    act,
                    binding.root,
                    binding.swipeRefreshLayout.id,
                    scrollOffset,
                    places = 0,
                    toolbarConfig = getToolbarConfigFrom(this),
                    layoutManager = binding.tabRecyclerView.layoutManager,
                    rvStickyVisiblePercentage = stickyHeaderContainer?.rvStickyItemVisiblePercentage ?: 0f,
                    rvVisiblePercentage = stickyHeaderContainer?.visibleNonStickyPortionPercentage ?: 0f
                )

                when (pageLevelToolbarConfig?.style?.type) {
                    "FULL_SCREEN" -> {
                        val visibleFrameTop = CommonUtils.getVisibleFrameTop(act)
                        stickyHeaderContainer?.setStickyHeaderOffset(visibleFrameTop)
                        binding.swipeRefreshLayout.apply {
                            // The refresh spinner starts at the visible frame top and ends at
                            // twice that value. For example, a top of 60 px gives a range of 60 to
                            // 120 px.
                            setProgressViewOffset(true, visibleFrameTop, 2 * visibleFrameTop)
                        }

                        stickyHeaderContainer.setMargin(
                            top = 0
                        )
                    }

                    "COLLAPSED" -> {
                        val toolbarView: View = binding.toolbar

                        // The toolbar height can only be read once layout is done. If a layout is
                        // still pending, a one-shot listener applies the offset and margin after
                        // the next layout and then removes itself.
                        if (toolbarView.isLaidOut && !toolbarView.isLayoutRequested) {
                            stickyHeaderContainer?.setStickyHeaderOffset(toolbarView.height + CommonUtils.getVisibleFrameTop(act))
                            stickyHeaderContainer.setMargin(
                                top = toolbarView.height + CommonUtils.getVisibleFrameTop(act)
                            )
                        } else {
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
                                    // The listener removes itself so that later layout changes do
                                    // not shift the sticky header again.
                                    view.removeOnLayoutChangeListener(this)
                                    stickyHeaderContainer?.setStickyHeaderOffset(view.height + CommonUtils.getVisibleFrameTop(act))
                                    stickyHeaderContainer.setMargin(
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

    override fun setupListeners() {
        super.setupListeners()
        binding.tabRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                (parentFragment as? RecyclerScrollListener ?: context as? RecyclerScrollListener)?.onScrollStateChanged(newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        // The first drag by the user is the point at which the fragment is
                        // reported ready.
                        onFragmentReady()
                    }

                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // The overlay flag is cleared whenever scrolling comes to rest.
                        isOverlayShown = false
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // recompute the offset when a positive offset would go negative
                if (scrollOffset > 0 && scrollOffset + dy < 0) {
                    scrollOffset = binding.tabRecyclerView.computeVerticalScrollOffset()
                } else {
                    scrollOffset += dy
                }

                // at the top of the list, reset the offset when it is above 0 or dy is zero
                if (!recyclerView.canScrollVertically(-1) && (scrollOffset > 0 || dy == 0)) scrollOffset = 0

                // Listeners are only told about scroll changes while the fragment is in its
                // created state.
                if (isInCreatedState()) notifyScrollPosition(dy, scrollOffset)
            }
        })
        binding.swipeRefreshLayout.setOnRefreshListener {
            onSwipeToRefresh()
        }
    }

    /**
     * This holds the state for one delayed task keyed in handlerStates. The handler is created
     * lazily on the main looper, and delayMillis is the delay used each time the task is reposted
     * in onStart.
     */
    inner class CwFragmentLazyState {
        val firstLazy: Lazy<Handler> = lazy {
            Handler(Looper.getMainLooper())
        }
        val actionsLazy: Lazy<Boolean?> = lazy {
            null
        }

        var retryCount: Int = 0
        var delayMillis: Long = 0
    }

    companion object {
        /**
         * The arguments are stored under fixed keys, so whatever reads the model, the view-pager
         * flag and the transition data must use the same key strings.
         */
        fun newInstance(
            model: CwFragmentModel,
            hasParentViewPager: Boolean,
            screenTransitionData: ScreenTransitionData?,
        ): CwFragment {
            val cwFragment = CwFragment()
            val bundle = Bundle()
            bundle.putSerializable("fragment_data", model)
            bundle.putBoolean("view_pager_fragment", hasParentViewPager)
            bundle.putSerializable("screen_transition_data", screenTransitionData)
            cwFragment.arguments = bundle
            return cwFragment
        }
    }
}
