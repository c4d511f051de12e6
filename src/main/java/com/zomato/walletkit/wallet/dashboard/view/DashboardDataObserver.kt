/*
 * Reacts to values pushed to the wallet dashboard, with the integer type deciding how the untyped
 * value is read and which part of the fragment's UI it drives. Type 0 runs an action item through
 * the wallet action handler, type 1 asks the view model to refresh the tab, type 2 closes the host
 * activity, and type 3 pushes updated pill states into a horizontal row of the adapter. Every
 * other value is treated as a loading resource for the dashboard list. There, the resource status
 * and the view model's current request type together decide whether the adapter list is replaced,
 * appended to, cleared or given a load-more row, and how the overlay, swipe refresh spinner and
 * has-more flag change. All of this state belongs to the fragment, and the observer only reads and
 * changes it through the fragment's members.
 */
package com.zomato.walletkit.wallet.dashboard.view

import androidx.camera.camera2.internal.PostedViewRunnable
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.commons.events.Event
import com.zomato.commons.network.Resource
import com.zomato.lifecycle.ValueObserver
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.base.UniversalLoadMoreRenderer
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import com.zomato.ui.atomiclib.utils.setRecyclerViewCustomTouchListener
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.ui.lib.organisms.snippets.pill.genericPill.GenericPillData
import com.zomato.walletkit.wallet.commons.utils.ZWalletUtil
import com.zomato.walletkit.wallet.utils.WalletActionHandler
import com.zomato.walletkit.wallet.utils.ZWalletLoadMoreViewHolder
import kotlin.jvm.internal.Ref

/**
 * type is fixed at construction, so each instance handles exactly one of the branches in
 * onChanged.
 */
class DashboardDataObserver(val dashboardFragment: ZWalletDashboardFragment, val type: Int) : ValueObserver<Any?> {

    override fun onChanged(t: Any?) {
        when (type) {
            0 -> {
                dashboardFragment.run {
                    // A null action item is still passed on; only the host checks below gate the
                    // call.
                    val actionItemData = t as ActionItemData?
                    if (isAdded) {
                        // Skips the action while the fragment is detached or its activity is
                        // finishing or destroyed, and serviceType must be set or the !! throws.
                        activity?.takeIf { it.isFinishing.not() && it.isDestroyed.not() }
                            ?.let { actHost ->
                                WalletActionHandler.handleActionDefaults(
                                    actHost,
                                    actionItemData,
                                    serviceType = serviceType!!,
                                )
                            }
                    }
                }
            }
            1 -> {
                dashboardFragment.run {
                    // An event whose data is not GenericRefreshData still triggers a tab refresh,
                    // just with null refresh data.
                    val data = (t as Event).data as? GenericRefreshData
                    viewModel?.refreshDashboard(RequestType.TAB_REFRESH, data)
                }
            }
            2 -> {
                dashboardFragment.run {
                    if (isAdded) {
                        // Finishes the host only while it is still alive, so a repeated emission
                        // after finishing does nothing.
                        activity?.takeIf { it.isFinishing.not() && it.isDestroyed.not() }
                            ?.let { actHost ->
                                actHost.finish()
                            }
                    }
                }
            }
            3 -> {
                dashboardFragment.run {
                    val dataList = t as List<GenericPillData>?
                    val itemAtIndex = ZWalletUtil.findFirstMatchingItem(adapter).first
                    itemAtIndex?.let { position ->
                        val selectedIndex = Ref.IntRef()
                        selectedIndex.element = -1
                        // A row that is not HorizontalRvData makes rr null, so no payloads are
                        // sent and the selected index stays -1.
                        val rr = adapter?.getItem(position) as? HorizontalRvData
                        // Push every updated pill into the matching slot of the horizontal row
                        dataList!!.forEach { newData ->
                            rr?.let { rv ->
                                rv.horizontalListItems?.let { listItems ->
                                    val idx =
                                        listItems.indexOfFirst { it is GenericPillData && it.id == newData.id }
                                    if (newData.isSelected == true) {
                                        selectedIndex.element = idx
                                    }
                                    // Each pill goes out as its own partial-change payload for the
                                    // same row position, naming the child index and the new pill
                                    // data rather than asking for a full rebind.
                                    adapter?.notifyItemChanged(
                                        position,
                                        HorizontalListVR.HorizontalVRPayload.ItemChanged(idx, newData),
                                    )
                                }
                            }
                        }
                        // The follow-up runnable is posted to the recycler view, so it runs after
                        // the change notifications above have been issued, and only when some pill
                        // came back selected.
                        if (selectedIndex.element != -1) {
                            recyclerView?.post(PostedViewRunnable(this, position, selectedIndex, 18))
                        }
                    }
                }
            }
            else -> {
                dashboardFragment.run {
                    // A null resource falls through to the empty else branch, so nothing changes.
                    val resource = t as Resource<*>?
                    when (resource?.status) {
                        Resource.Status.SUCCESS -> {
                            val items = resource!!.data as List<UniversalRvData>
                            // Success resets the overlay, when present, to type 0 and marks
                            // load-more finished before the request type decides how the items
                            // reach the adapter.
                            overlayView?.let { overlay ->
                                overlayData.overlayType = 0
                                overlay.setItem(overlayData)
                            }
                            adapter?.setLoadMoreState(UniversalAdapter.LoadMoreRequestState.FINISHED)
                            // NORMAL also stops the swipe refresh spinner, while SOFT, HARD and
                            // TAB_REFRESH only replace the list; LOAD_MORE appends after the
                            // current last item, e.g. 20 shown items plus 10 new ones go in from
                            // position 20.
                            when (viewModel?.requestType) {
                                RequestType.NORMAL -> {
                                    swipeRefreshLayout?.run {
                                        isRefreshing = false
                                    }
                                    adapter?.run {
                                        replaceItems(items)
                                    }
                                }
                                RequestType.LOAD_MORE -> {
                                    adapter?.run {
                                        insertAll(this.items.size, items)
                                    }
                                }
                                RequestType.SOFT -> {
                                    adapter?.run {
                                        replaceItems(items)
                                    }
                                }
                                RequestType.HARD -> {
                                    adapter?.run {
                                        replaceItems(items)
                                    }
                                }
                                RequestType.TAB_REFRESH -> {
                                    adapter?.run {
                                        replaceItems(items)
                                    }
                                }
                                RequestType.ERROR_REFRESH -> {
                                    // Drop the load-more row before appending the fresh items
                                    adapter?.items?.let { adapterItems ->
                                        adapter?.removeAt(
                                            adapterItems.indexOfFirst { it is UniversalLoadMoreRenderer.LoadMoreRendererData },
                                        )
                                    }
                                    removeLastItems(0)
                                    adapter?.run {
                                        insertAll(this.items.size, items)
                                    }
                                }
                                else -> {}
                            }
                            // Installed after every successful load, with a DashboardUiCallback of
                            // type 0 that sets has-more back to true when invoked.
                            recyclerView?.setRecyclerViewCustomTouchListener(DashboardUiCallback(dashboardFragment, 0))
                        }
                        Resource.Status.LOADING -> {
                            // Has-more is cleared for every loading state and is set back to true
                            // by the error branch below or by the touch callback installed on
                            // success.
                            viewModel?.setHasMore(false)
                            when (viewModel?.requestType) {
                                RequestType.NORMAL -> {
                                    overlayView?.let { overlay ->
                                        overlayData.overlayType = 0
                                        overlay.setItem(overlayData)
                                    }
                                }
                                RequestType.LOAD_MORE -> {
                                    // A load-more shows a progress footer in the background colour
                                    // instead of the full overlay, so the items already loaded
                                    // stay visible.
                                    adapter?.setLoadMoreState(
                                        UniversalAdapter.LoadMoreRequestState.STARTED,
                                        ZWalletLoadMoreViewHolder.PayloadLoadingView.PROGRESS(backgroundColor),
                                    )
                                }
                                RequestType.SOFT,
                                RequestType.HARD,
                                RequestType.TAB_REFRESH,
                                -> {
                                    // These requests empty the list first and then show overlay
                                    // type 2 with size type 5 over the empty screen.
                                    adapter?.clear()
                                    overlayView?.let { overlay ->
                                        overlayData.overlayType = 2
                                        overlayData.sizeType = 5
                                        overlay.setItem(overlayData)
                                    }
                                }
                                RequestType.ERROR_REFRESH -> {
                                    // An error refresh appends a load-more progress row at the end
                                    // instead of clearing; on success that row is removed by
                                    // finding the first LoadMoreRendererData.
                                    adapter?.let {
                                        it.insert(
                                            it.items.size,
                                            UniversalLoadMoreRenderer.LoadMoreRendererData(
                                                UniversalAdapter.LoadMoreRequestState.STARTED,
                                                ZWalletLoadMoreViewHolder.PayloadLoadingView.PROGRESS(backgroundColor),
                                            ),
                                        )
                                    }
                                    removeLastItems(1)
                                }
                                else -> {}
                            }
                        }
                        Resource.Status.ERROR -> {
                            // message is used only for a failed load-more, where it becomes the
                            // footer's tracking error message.
                            val message = resource.message
                            when (viewModel?.requestType) {
                                // A failed full load stops the spinner, shows overlay type 1 with
                                // no-content data from ZWalletUtil, and sets has-more back to true
                                // after it was cleared during loading.
                                RequestType.NORMAL,
                                RequestType.SOFT,
                                RequestType.HARD,
                                RequestType.TAB_REFRESH,
                                RequestType.ERROR_REFRESH,
                                -> {
                                    swipeRefreshLayout?.run {
                                        isRefreshing = false
                                    }
                                    overlayView?.let { overlay ->
                                        overlayData.overlayType = 1
                                        overlayData.noContentViewData = ZWalletUtil.createNoContentData()
                                        overlay.setItem(overlayData)
                                    }
                                    viewModel?.setHasMore(true)
                                }
                                RequestType.LOAD_MORE -> {
                                    // A failed page load keeps the loaded items and puts the
                                    // footer into its error state rather than covering the list.
                                    adapter?.setLoadMoreState(
                                        UniversalAdapter.LoadMoreRequestState.ERROR,
                                        trackingErrorMessage = message,
                                    )
                                }
                                else -> {}
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
    }
}
