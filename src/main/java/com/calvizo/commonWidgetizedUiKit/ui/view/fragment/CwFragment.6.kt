package com.calvizo.commonWidgetizedUiKit.ui.view.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewOutlineProvider
import com.calvizo.base.utility.extensions.intOrZero
import com.calvizo.calvizoCommonsKit.base.DialogLifecycleListener
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ScrollToSnippetIdActionData
import com.calvizo.calvizoCommonsKit.base.data.ScreenTransitionData
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.interfaces.OverlayScrollCallback
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.findStickyIndex
import com.calvizo.calvizoCommonsKit.utils.extensions.isItemCompletelyVisible
import com.calvizo.calvizoCommonsKit.utils.extensions.scrollToPositionWithOffset
import com.calvizo.calvizoCommonsKit.utils.extensions.smoothScrollToPositionWithOffset
import com.calvizo.commonWidgetizedUiKit.databinding.PageLayoutBinding
import com.calvizo.commonWidgetizedUiKit.ui.view.fragment.base.BaseCwFragment
import com.calvizo.commonWidgetizedUiKit.ui.view.interfaces.ChildViewProvider
import com.calvizo.commonWidgetizedUiKit.ui.view.interfaces.HeaderContainerProvider
import com.calvizo.devicedetails.DeviceDetails
import com.zomato.android.zcommons.baseClasses.BackPressHandler
import com.zomato.ui.lib.data.interfaces.SelectionState

open class CwFragment :
    BaseCwFragment<PageLayoutBinding>(),
    SelectionState,
    BackPressHandler,
    OverlayScrollCallback,
    DialogLifecycleListener,
    ChildViewProvider,
    HeaderContainerProvider {

    companion object {
        /**
         * Builds the fragment with its model, view pager flag and transition data in the arguments
         * bundle, so they are restored when the system recreates the fragment.
         */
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
    }

    var pendingPostAnimation: Boolean? = null
    var outlineProvider: ViewOutlineProvider? = null
    val snippetsInteractionProvider: Lazy<CwFragmentSnippetsInteractionProvider>
    val scrollUspBridgeAdapter: Lazy<CwFragmentScrollUspBridgeAdapter>
    val transparentAlphaManager: Lazy<TransparentAlphaManager>
    val secondarySnippetsInteractionProvider: Lazy<CwFragmentSnippetsInteractionProvider>
    var scrollOffset = 0
    var cartStripOffset = 0

    /**
     * Handles snippet scroll actions, picking the target offset by the action's scrollType.
     */
    open inner class CwActionManager : BaseCwActionManager() {

        // Scrolls the snippet at the given position into view according to the action's scroll type.
        fun handleScrollAction(fragment: CwFragment?, position: Int, actionData: Any?) {
            // The call does nothing unless the fragment is added and its activity is neither
            // finishing nor destroyed. The activity supplies display metrics and requireActivity()
            // calls below.
            val fragment = fragment?.takeIf { it.isAdded } ?: return
            val activity = fragment.activity?.takeIf { !it.isFinishing && !it.isDestroyed } ?: return
            val pos = position
            // This is an unchecked cast. Any actionData that is not a ScrollToSnippetIdActionData,
            // including null, throws a ClassCastException.
            val scrollActionData = actionData as ScrollToSnippetIdActionData
            when (scrollActionData.scrollType) {
                "ITEM_COMPLETELY_VISIBLE" -> {
                    // The scroll runs only when the item already counts as completely visible.
                    // Otherwise this scroll type does nothing.
                    if (fragment.binding.cwRecyclerView.isItemCompletelyVisible(pos)) {
                        fragment.scrollToSnippet(pos, 0, actionData)
                    }
                }

                "ITEM_VISIBLE_WITH_THRESHOLD" -> {
                    val toolbarType = fragment.getToolbarConfigFrom()?.style?.type
                    val scrollOffset = scrollActionData.smoothScrollStartOffset ?: 0
                    // With a collapsed toolbar, the snippet lines up under the visible frame top
                    // plus the toolbar height, and smoothScrollStartOffset is ignored.
                    if (toolbarType == "COLLAPSED"
                    ) {
                        val toolbar = fragment.binding.toolbar
                        if (!toolbar.isLaidOut || toolbar.isLayoutRequested) {
                            // While the toolbar is not laid out or has a layout pending, its
                            // height is not final, so the scroll waits for the next layout pass.
                            // The listener is never removed, so it runs again on every later
                            // toolbar layout.
                            toolbar.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                                fragment.smoothScrollToSnippet(
                                    pos,
                                    CommonUtils.getVisibleFrameTop(fragment.requireActivity()) + toolbar.height,
                                    actionData
                                )
                            }
                        } else {
                            fragment.smoothScrollToSnippet(
                                pos,
                                CommonUtils.getVisibleFrameTop(fragment.requireActivity()) + toolbar.height,
                                actionData
                            )
                        }
                    } else {
                        fragment.smoothScrollToSnippet(pos, scrollOffset, actionData)
                    }
                }
                "SCROLL_OUT_SNIPPET" -> {
                    val layoutManager = fragment.binding.cwRecyclerView.layoutManager
                    val childCount = layoutManager?.childCount ?: return
                    // This case scrolls to the row after pos so the snippet at pos moves out of
                    // view. The early return when pos + 1 is not below the layout manager's
                    // attached child count means the last attached row never triggers a scroll.
                    val targetItemIndex = pos + 1
                    if (targetItemIndex >= childCount) return
                    // getChildAt takes an index among attached views, not an adapter position, so
                    // this row matches pos only while the list starts at adapter position 0.
                    val childView = fragment.binding.cwRecyclerView.getChildAt(pos)
                    val viewHeight: Int = childView?.measuredHeight ?: 0
                    val densityDpi: Float = activity.resources.displayMetrics.densityDpi.toFloat()
                    // The per-inch speed is densityDpi times scrollDuration divided by the row's
                    // measured height, e.g. 440 dpi and a duration of 300 over a 600px row give
                    // 220. A missing duration gives 0.
                    val speedPerInch: Float = densityDpi * (scrollActionData.scrollDuration?.div(viewHeight)?: 0F)
                    fragment.binding.cwRecyclerView.smoothScrollToPositionWithOffset(targetItemIndex, 0, speedPerInch)
                }
                "ITEM_STICKY" -> {
                    // The scroll goes ahead only when the sticky container knows this id. A null
                    // container also yields null, which is not -1, so it passes this check.
                    val isValidStickyId = fragment.stickyHeaderContainer?.findStickyIndex(scrollActionData.id) != -1
                    if(!isValidStickyId) return
                    val validPosition = pos + 1
                    // validPosition may equal itemCount here, so the scroll can target one
                    // position past the last item.
                    if (validPosition > fragment.rvListener.adapter.itemCount) return
                    var rvScrollOffset = fragment.binding.cwRecyclerView.paddingTop
                    // The offset starts at the list's top padding minus the sticky children's
                    // height for this id, e.g. padding 40 and sticky height 120 give -80. Each
                    // branch below then subtracts this value from its own anchor.
                    rvScrollOffset -= fragment.stickyHeaderContainer?.getChildrenHeight(scrollActionData.id) ?: 0
                    val toolbarType = fragment.getToolbarConfigFrom()?.style?.type
                    if(toolbarType == "COLLAPSED"){
                        val toolbar = fragment.binding.toolbar
                        if (!toolbar.isLaidOut || toolbar.isLayoutRequested) {
                            toolbar.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                                rvScrollOffset = CommonUtils.getVisibleFrameTop(fragment.requireActivity()) + toolbar.height - rvScrollOffset
                                fragment.binding.cwRecyclerView.scrollToPositionWithOffset(
                                    validPosition,
                                    rvScrollOffset
                                )
                            }
                        } else {
                            rvScrollOffset = CommonUtils.getVisibleFrameTop(fragment.requireActivity()) + toolbar.height - rvScrollOffset
                            fragment.binding.cwRecyclerView.scrollToPositionWithOffset(
                                validPosition,
                                rvScrollOffset
                            )
                        }
                    }else{
                        // Without a collapsed toolbar, the anchor is the sticky container's
                        // current vertical translation, or 0 when there is no container.
                        rvScrollOffset = fragment.stickyHeaderContainer?.translationY?.toInt().intOrZero() - rvScrollOffset
                        fragment.binding.cwRecyclerView.scrollToPositionWithOffset(
                            validPosition,
                            rvScrollOffset
                        )
                    }
                }
                "MENU_FAB_OFFSET" -> {
                    var offsetHeight = 0
                    var visibleView: View? = null
                    val headerContainer = fragment.stickyHeaderContainer
                    for (i in 0..<(headerContainer?.childCount ?: 0)){
                        // The loop runs only up to the container's child count, so a null child
                        // here is not expected. It is turned into an exception instead of being
                        // skipped.
                        val child = headerContainer?.getChildAt(i) ?: throw IndexOutOfBoundsException()
                        if(child.visibility == View.VISIBLE) {
                            visibleView = child
                            break
                        }
                    }
                    // The sticky header's own height is used when any of its children is visible
                    offsetHeight = (if (visibleView != null) fragment.stickyHeaderContainer?.height else null) ?: (DeviceDetails.getScreenHeight()/6)

                    val toolbarType = fragment.getToolbarConfigFrom()?.style?.type
                    if(toolbarType == "COLLAPSED"){
                        val toolbar = fragment.binding.toolbar
                        if (!toolbar.isLaidOut || toolbar.isLayoutRequested) {
                            toolbar.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                                fragment.smoothScrollToSnippet(
                                    pos,
                                    CommonUtils.getVisibleFrameTop(fragment.requireActivity()) + toolbar.height + offsetHeight,
                                    actionData
                                )
                            }
                        } else {
                            fragment.smoothScrollToSnippet(
                                pos,
                                CommonUtils.getVisibleFrameTop(fragment.requireActivity()) + toolbar.height + offsetHeight,
                                actionData
                            )
                        }
                    } else {
                        fragment.smoothScrollToSnippet(pos, offsetHeight, actionData)
                    }
                }
                "ITEM_NOT_VISIBLE" -> {
                    // This scroll type calls the rv listener directly and does not pass actionData
                    // on.
                    fragment.rvListener.scrollToPosition(pos)
                }
                "CART_STRIP_OFFSET" -> {
                    // The cart strip offset is negated so the snippet lands that many pixels
                    // higher, leaving room for the strip.
                    fragment.scrollToSnippet(pos, -fragment.cartStripOffset, actionData)
                }
                else -> {
                    // Unknown or missing scroll types get an instant scroll, aligned below the
                    // collapsed toolbar when there is one, or at offset 0 otherwise.
                    val toolbarType = fragment.getToolbarConfigFrom()?.style?.type
                    if (toolbarType == "COLLAPSED") {
                        val toolbar = fragment.binding.toolbar
                        if (!toolbar.isLaidOut || toolbar.isLayoutRequested) {
                            toolbar.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                                fragment.scrollToSnippet(
                                    pos,
                                    CommonUtils.getVisibleFrameTop(fragment.requireActivity()) + toolbar.height,
                                    actionData
                                )
                            }
                        } else {
                            fragment.scrollToSnippet(
                                pos,
                                CommonUtils.getVisibleFrameTop(fragment.requireActivity()) + toolbar.height,
                                actionData
                            )
                        }
                    } else {
                        fragment.scrollToSnippet(pos, 0, actionData)
                    }
                }
            }
        }
    }

}
