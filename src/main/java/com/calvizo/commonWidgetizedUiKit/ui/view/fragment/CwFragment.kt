package com.calvizo.commonWidgetizedUiKit.ui.view.fragment

import android.os.Bundle
import android.view.ViewOutlineProvider
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.base.DialogLifecycleListener
import com.calvizo.calvizoCommonsKit.base.data.ScreenTransitionData
import com.calvizo.calvizoCommonsKit.base.action.interfaces.OverlayMediaController
import com.calvizo.calvizoCommonsKit.base.rv.decoration.cornerBackgroundColorDecoration.CornerBackgroundDecoration
import com.calvizo.calvizoCommonsKit.base.rv.interfaces.RvAdapterHost
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.interfaces.OverlayScrollCallback
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays.StickyHeaderContainer
import com.calvizo.calvizoCommonsKit.ui.snippets.scrollToTopSnippet.ScrollToTopSnippetData
import com.calvizo.calvizoCommonsKit.utils.extensions.getFirstVisibleIndex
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
import com.zomato.android.zcommons.baseClasses.BackPressHandler
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.data.interfaces.SelectionState
import java.lang.ref.WeakReference

open class CwFragment :
    BaseCwFragment<PageLayoutBinding>(),
    SelectionState,
    BackPressHandler,
    OverlayScrollCallback, DialogLifecycleListener, ChildViewProvider, HeaderContainerProvider {

    open val fragmentModel: CwFragmentModel by lazy {
        // This is a non-safe cast: if "fragment_data" is missing, reading this property throws.
        // Use newInstance to make sure the argument is always set.
        arguments?.getSerializable("fragment_data") as CwFragmentModel
    }
    open var scrollOffset: Int = 0
    var cartStripOffset: Int = 0
    var outlineProvider: ViewOutlineProvider? = null

    var pendingPostAnimation: Boolean? = null
    var isOverlayShown = false

    private val screenTransitionData: ScreenTransitionData? by lazy {
        // This is a safe cast, so a missing or different-typed value gives null instead of
        // throwing.
        arguments?.getSerializable("screen_transition_data") as? ScreenTransitionData
    }
    private val decorationState by lazy {
        CwFragmentLazyState()
    }

    open val scrollTracker: ScrollTracker by lazy {
        ScrollTracker()
    }

    open fun onFragmentReady() {
        // Does nothing by default; subclasses may override it.
    }

    final override fun onReset() {
        if (isAnimationDeferred) { return }

        val stickyConfig = viewModel.pageLevelStickyConfig.value
        // With no sticky config or no sticky header snippets there is nothing to reset, so this
        // returns without scrolling.
        val stickySnippets = stickyConfig?.stickyHeaderSnippets ?: return

        // Scrolls to top only if some sticky header snippet is not the scroll-to-top snippet.
        // isAnimationDeferred is then set, so later resets return early at the first check and do
        // nothing.
        if (stickySnippets.filter { it.snippet?.data !is ScrollToTopSnippetData }.isNotEmpty()) {
            scrollToTop()
            isAnimationDeferred = true
        }
    }

    open fun handleScrollToTop(dx: Int, dy: Int) {

        if (!isInCreatedState()) {
            return
        }

        if (dx != 0) {
            return
        }

        val firstVisibleItemPosition = binding.cwRecyclerView.layoutManager.getFirstVisibleItemPosition()

        // Offsets are cleared only when the first visible position equals dy. For example,
        // handleScrollToTop(0, 0) resets scrollOffset once the list is back at item 0.
        if (firstVisibleItemPosition != dy) {
            return
        }

        // notifyScrollPosition runs only when the offset actually changes, so repeated calls at
        // the top send no further scroll events.
        if (scrollOffset > 0) {
            scrollOffset = 0
            notifyScrollPosition(scrollOffset, 0)
        }
    }

    private val cwActionManager by lazy {
        // The manager holds this fragment only through a WeakReference, so it does not keep a
        // destroyed fragment alive.
        CwActionManager(
            providerWeakReference = WeakReference(this)
        )
    }

    val recyclerListener: RvAdapterHost by lazy {
        object : RvAdapterHost {
            override fun onPause() {
                viewModel.onPause()
            }

            override fun onResume() {
                viewModel.onResume()
            }
        }
    }

    var isOverlayRequesting = false
    var isAnimationDeferred = false

    override val stickyHeaderContainer: StickyHeaderContainer?
        get() = binding.stickyOverlayContainer.headerContainer

    fun addIntentResultHandlers(): MutableList<IntentResultHandler> {
        // Adds mic, contact and media pick handlers to the list returned by the base class; the
        // contact and media handlers are tied to this page's pageId.
        val intentResultHandlers = super.getIntentResultHandlers()
        intentResultHandlers.add(MicSearchResultHandler(WeakReference(activity)))
        intentResultHandlers.add(ContactPickResultHandler(WeakReference(activity), pageId))
        intentResultHandlers.add(MediaPickResultHandler(WeakReference(activity), pageId))
        return intentResultHandlers
    }

    fun createCornerBackgroundDecoration(
        adapter: UniversalAdapter,
        pageBgColorInt: () -> Int
    ): CornerBackgroundDecoration {
        // The same dependencies object supplies the adapter and view model to the background
        // decoration, which the corner decoration then wraps as its parent.
        val dependencies = LayoutDecorationDependencies(adapter, viewModel)

        val parentBackgroundDecorator = LayoutBackgroundDecoration(
            context = requireContext(),
            pageBgColorInt = pageBgColorInt,
            dependencies = dependencies,
            adapter = dependencies.adapter
        )

        val cornerRadius =
            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_action_item_drawable_size)

        val backgroundColor = ResourceUtils.getColor(R.color.sushi_grey_100)

        return CornerBackgroundDecoration(
            parentDrawingDecoration = parentBackgroundDecorator,
            cornerRadius = cornerRadius,
            backgroundColor = backgroundColor,
        )
    }

    fun notifyScrollPosition(dx: Int, offset: Int) {
        val layoutManager = binding.cwRecyclerView.layoutManager
        if (layoutManager != null) {
            // The parent fragment is tried first and the host context second; if neither
            // implements RecyclerScrollListener, no scroll event is forwarded.
            val scrollListener = parentFragment as? RecyclerScrollListener ?: context as? RecyclerScrollListener
            scrollListener?.onScrolled(offset, layoutManager, binding.cwRecyclerView.scrollState, dx)
        }

        tooltipWrapper?.popupWindow?.dismiss()

        (activity as? OverlayMediaController)?.updateVerticalPosition(dx)

        // The toolbar needs requireActivity(), which throws when the fragment is detached, so the
        // update is skipped while the fragment is not added or the activity is finishing or
        // destroyed.
        if (isAdded && activity?.run { !isFinishing && !isDestroyed } == true) {
            binding.toolbar.onScrolled(
                activity = requireActivity(),
                contentLayout = binding.root,
                contentId = binding.swipeRefreshLayout.id,
                offset = offset,
                toolbarHeight = binding.toolbar.height,
                config = getToolbarConfigFrom(this),
                layoutManager = layoutManager,
                stickyRvScrollPercentage = stickyHeaderContainer?.rvStickyItemVisiblePercentage
                    ?: 0f,
                visibleNonStickyPortionPercentage = stickyHeaderContainer?.visibleNonStickyPortionPercentage
                    ?: 0f
            )
        }

        // Scroll-to-top overlay shows while scrolling up beyond the first items and stays hidden otherwise
        val shouldShow = if (isOverlayShown.not()) {
            // Runs only while the overlay is not shown; true means show the scroll-to-top snippet,
            // false means hide it, and null leaves the current state unchanged.
            val firstVisiblePosition = layoutManager.getFirstVisibleIndex()
            when {
                dx < 0 -> {
                    when {
                        // Scrolling up past the third item shows the overlay, but not while the
                        // user is still dragging; a drag at that depth gives null, so nothing
                        // changes until the drag ends.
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

        // pendingPostAnimation keeps the last value sent to the adapter, so the snippet is updated
        // only when visibility flips, not on every scroll callback. It starts as null, so the
        // first non-null result always triggers one update.
        if (shouldShow != null && shouldShow != pendingPostAnimation) {
            pendingPostAnimation = shouldShow
            updateAdapterWithData(ScrollToTopSnippetData(showAsOverlay = pendingPostAnimation))
        }
    }

    inner class CwFragmentLazyState {
        val firstLazy: Any by lazy { arrayListOf<Any?>() }
        val actionsLazy: Any by lazy {
            object : RecyclerView.RecyclerListener {
                /**
                 * Recycled holders that implement SnippetHolderInterface release their snippet;
                 * other holders are ignored.
                 */
                override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
                    if (holder is SnippetHolderInterface) {
                        holder.releaseSnippet()
                    }
                }
            }
        }
        var delayMillis: Long = 0L
        var retryCount: Int = 0
    }

    companion object {
        fun newInstance(
            model: CwFragmentModel,
            isViewPagerFragment: Boolean,
            screenTransitionData: ScreenTransitionData?
        ): CwFragment {
            val fragment = CwFragment()
            val bundle = Bundle()
            bundle.putSerializable("fragment_data", model)
            bundle.putBoolean("view_pager_fragment", isViewPagerFragment)
            bundle.putSerializable("screen_transition_data", screenTransitionData)
            fragment.arguments = bundle
            return fragment
        }

        fun getToolbarConfigFrom(fragment: CwFragment): CwToolbarConfig? = fragment.viewModel.toolbarConfig.value

        fun applyAdapterItemUpdates(fragment: CwFragment) {
            fragment.viewModel.onAdapterItemUpdateActions?.let { actions ->
                val activity = (if (fragment.isAdded) fragment else null)?.activity
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    // Actions run after the next layout pass of the recycler view, so they see the
                    // updated items. They are skipped when the fragment is detached or the
                    // activity is finishing or destroyed.
                    ViewUtils.runAfterLayout(fragment.binding.cwRecyclerView) {
                        fragment.cwActionManager.handleActions(actions)
                    }
                }
            }
        }
    }

    open fun onScrollReset() {}
}
