package com.zomato.ui.atomiclib.utils.rv.adapter

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.camera.camera2.internal.SwitchableRunnable
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.base.ui.dialog.TouchDispatchListener
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.android.zcommons.footer.SimpleFooterProvider
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.atomiclib.utils.ImpressionTrackingException
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.base.LoadMoreViewHolder
import com.zomato.ui.atomiclib.utils.rv.adapter.base.UniversalFooterViewRenderer
import com.zomato.ui.atomiclib.utils.rv.adapter.base.UniversalLoadMoreRenderer
import com.zomato.ui.atomiclib.utils.rv.data.NonTrackableRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.init.UiInitHolder
import java.lang.ref.WeakReference
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

open class UniversalAdapter(list: List<*>, var enableItemTracking: Boolean = false) : RendererAdapter<UniversalRvData>(list) {
    internal var scope: CoroutineScope? = null
    internal var scrollListener: ImpressionScrollListener? = null
    private val exceptionHandler = ExceptionHandler(CoroutineExceptionHandler.Key)
    internal var loadMoreProvider: LoadMoreViewHolderProvider? = null
    var footerProvider: SimpleFooterProvider? = null
    var loadMoreState: LoadMoreRequestState? = null

    /** The renderers given that take a shared view pool (the nested lists). */
    private val poolConsumers: List<com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.RecycledPoolConsumer> =
        list.filterIsInstance<com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.RecycledPoolConsumer>()

    /** Hands [pool] to the renderers that take one, so their nested lists recycle views through it. */
    @JvmName("setRecycledViewPoolOnRenderers")
    fun setRecycledViewPool(pool: RecyclerView.RecycledViewPool) {
        poolConsumers.forEach { it.setRecycledViewPool(pool) }
    }

    /**
     * Supplies the load-more row of a paged list and hears when the list nears its end (within
     * [loadMoreThreshold] items) or the user retries a failed page.
     */
    interface LoadMoreViewHolderProvider {
        fun createViewHolder(context: Context): LoadMoreViewHolder

        /** Whether the server has further pages to load. */
        fun hasMore(): Boolean

        /** How close to the end of the list (in items) the next page is requested. */
        fun loadMoreThreshold(): Int = DEFAULT_LOAD_MORE_THRESHOLD

        /** Asks for the next page; [data] is the payload of the load-more row, if any. */
        fun onLoadMore(data: Any?) {}

        /** Told when the data of the load-more row changes. */
        fun onDataUpdated(data: Any?) {}

        /** The view type of the load-more row. */
        fun getViewType(): Int = LOAD_MORE_VIEW_TYPE

        fun canLoadMore(): Boolean = hasMore()

        /** A retry on a failed page loads it again. */
        fun onLoadMoreRetry(payload: Any?) = onLoadMore(payload)

        /** Same as [onLoadMoreRetry]. */
        fun onRetryClicked(data: Any?) = onLoadMoreRetry(data)

        /** One load-more row while there are further pages, none otherwise. */
        val loadMoreCount: Int
            get() = if (hasMore()) 1 else 0

        fun isLoadMoreEnabled(): Boolean = hasMore()

        fun updatePayload(payload: Any?) = onDataUpdated(payload)
    }

    /**
     * Supplies the footer shown at the end of a list once it has no further pages.
     */
    interface FooterViewHolderProvider {
        fun createViewHolder(context: Context): DataViewHolder<UniversalFooterViewRenderer.FooterData>

        /** Whether the footer stays pinned to the bottom instead of scrolling with the list. */
        fun isSticky(): Boolean

        /** Whether the list still has pages to load; the footer waits until it has none. */
        fun hasMore(): Boolean = false

        fun shouldShowFooter(): Boolean = !hasMore()
    }

    enum class LoadMoreRequestState {
        STARTED, ERROR, FINISHED
    }

    open val footerCount: Int
        get() = 0

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // A fresh scope is created on every attach; the previous one is cancelled first
        scope?.cancel(null)
        scope = CoroutineScope(Dispatchers.Main + exceptionHandler)
        enableItemTracking.let {
            if (!it) return
        }
        // The listener is created once and reused across attaches. It is only added when
        // enableItemTracking is true at attach time.
        scrollListener ?: run { scrollListener = ImpressionScrollListener(this) }
        scrollListener?.let { recyclerView.addOnScrollListener(it) }
    }

    private val handler = Handler(Looper.getMainLooper())

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        handler.post(SwitchableRunnable(position, 13, this))
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Cancelling here also discards impressions still waiting out their delay.
        scope?.cancel(null)
        scrollListener?.let { recyclerView.removeOnScrollListener(it) }
        super.onDetachedFromRecyclerView(recyclerView)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val position = holder.adapterPosition
        // adapterPosition is NO_POSITION (-1) while the holder has a pending update, so the range
        // check keeps items[position] from throwing.
        if (position != RecyclerView.NO_POSITION &&
                position != Int.MIN_VALUE && position >= 0 && position < items.size) {
            val renderer = getRendererAt(position)
            val data = items[position]
            val trackingData = renderer.getUiTrackingData(data) ?: data as? TrackingSource
            if (trackingData != null) {
                // Items without an event tracking config, or any item while tracking is off, are
                // tracked here at once. Config items with tracking on go through the delayed,
                // visibility-checked path of scheduleImpression instead.
                if (trackingData.eventTrackingConfig == null || !enableItemTracking) {
                    trackImpression(trackingData)
                }
                trackItemView(holder.itemView, trackingData, holder)
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (!enableItemTracking) return
        val position = holder.adapterPosition
        if (position != RecyclerView.NO_POSITION &&
                position != Int.MIN_VALUE && position >= 0 && position < items.size) {
            val renderer = getRendererAt(position)
            val data = items[position]
            val trackingData = renderer.getUiTrackingData(data) ?: data as? TrackingSource
            if (trackingData != null && trackingData.eventTrackingConfig != null) {
                // Clearing the flag lets the item be scheduled afresh when it scrolls back into
                // view.
                trackingData.isTrackingScheduled = false
            }
        }
    }

    fun setLoadMoreState(state: LoadMoreRequestState, payload: Any? = null, trackingErrorMessage: String? = null) {
        // Without a provider no renderer for LoadMoreRendererData is registered, so no row is
        // added or changed.
        if (!hasLoadMoreProvider())
            return
        loadMoreState = state
        when (state) {
            LoadMoreRequestState.STARTED, LoadMoreRequestState.ERROR -> {
                if (!hasLoadMoreProvider() || state == LoadMoreRequestState.FINISHED)
                    return
                var updated = false
                if (hasLoadMoreItem()) {
                    val index : Int? = if (itemCount > 0) itemCount - 1 else null
                    index?.let {i ->
                        val model = getItemAt(i) as UniversalLoadMoreRenderer.LoadMoreRendererData
                        model.let {
                            it.state = state
                            it.payload = payload
                            it.trackingErrorMessage = trackingErrorMessage
                            notifyItemChanged(i)
                        }
                        updated = true
                    }
                }
                // No load-more row exists yet, so one is appended as the last item.
                if (!updated) {
                    val model = UniversalLoadMoreRenderer.LoadMoreRendererData(state, payload)
                    model.trackingErrorMessage = trackingErrorMessage
                    insert(items.size, model)
                }
            }
            LoadMoreRequestState.FINISHED -> {
                if (!hasLoadMoreProvider() || !hasLoadMoreItem())
                    return
                // The load-more row is always the last item. FINISHED removes it and does nothing
                // if it is absent.
                removeAt(itemCount - 1)
            }
        }
    }

    fun trackItemView(view: View?, data: TrackingSource?, holder: RecyclerView.ViewHolder) {
        if (data is NonTrackableRvData) return
        val renderer = getRendererAt(holder.adapterPosition)
        val animatedView = renderer.getAnimatedView(holder.itemView) ?: view
        // The renderer's animated view is preferred; the item view is the fallback.
        animatedView?.setOnTouchListener(TouchDispatchListener(data, 25))
    }

    open fun trackImpression(data: TrackingSource?) {
        if (data == null || data.isTracked || data.disableImpressionTracking()) {
            return
        }
        // Set before dispatching, so each data object is tracked at most once.
        data.isTracked = true
        sendTrackingData(data)
    }

    /**
     * Sends the tracking data of an item. Dispatch happens only when UiInitHolder.provider is set;
     * otherwise the data is dropped (an impression still counts as tracked).
     */
    open fun sendTrackingData(data: TrackingSource?) {
        if (data == null) return
        UiInitHolder.provider?.let { AnalyticsTrackingProvider().dispatchTrackingData(data) }
    }

    // Schedules delayed impressions for the visible items that carry an event tracking config
    fun scheduleImpression(recyclerView: RecyclerView, firstVisibleItem: Int, lastVisibleItem: Int) {
        scope?.launch {
            for (i in firstVisibleItem..lastVisibleItem) {
                val renderer = getRendererAt(i)
                val data = items[i]
                val trackingData = renderer.getUiTrackingData(data) ?: items[i] as? TrackingSource
                if (trackingData != null && trackingData.eventTrackingConfig != null) {
                    // This return ends the whole loop, not just this item, so later visible items
                    // are skipped on this pass.
                    val viewHolder = recyclerView.findViewHolderForAdapterPosition(i) ?: return@launch
                    val itemView = viewHolder.itemView
                    val visiblePercentage = ViewUtils.getVisiblePercentage(itemView)
                    // A missing config means no delay. With 1000 the visibility is rechecked one
                    // second later.
                    val impressionDelay = trackingData.eventTrackingConfig?.minImpressionTimeInMillis ?: 0L
                    if (shouldScheduleImpression(trackingData, visiblePercentage)) {
                        val holderReference = WeakReference(viewHolder)
                        // A child of the same scope, so cancelling the scope on detach drops every
                        // pending delayed impression. The loop does not wait for the delay.
                        launch {
                            delay(impressionDelay)
                            // Skipped when the view now shows another position.
                            if (holderReference.get()?.adapterPosition != i) {
                                trackingData.isTrackingScheduled = false
                                return@launch
                            }
                            // A weak reference, so a pending delay does not keep a recycled or
                            // detached view alive.
                            trackImpressionIfVisible(WeakReference(itemView), trackingData)
                        }
                        // Marked right after launching so a second scroll pass during the delay
                        // fails shouldScheduleImpression and does not queue a duplicate.
                        trackingData.isTrackingScheduled = true
                    }
                }
            }
        }
    }

    private fun shouldScheduleImpression(trackingData: TrackingSource, visiblePercentage: Int): Boolean {
        val minVisiblePercentage = trackingData.eventTrackingConfig?.minImpressionVisiblePercentage
        // With a minimum of 50, a 40% visible item is not scheduled. A 60% visible one is
        // scheduled unless it is already scheduled or tracked.
        return (minVisiblePercentage == null || visiblePercentage >= minVisiblePercentage) &&
                !trackingData.isTrackingScheduled && !trackingData.isTracked
    }

    // Tracks the impression only if the view is still alive and visible enough once the delay has passed
    private fun trackImpressionIfVisible(viewReference: WeakReference<View>, trackingData: TrackingSource?) {
        if (trackingData == null) return
        val view = viewReference.get() ?: return
        val visiblePercentage = ViewUtils.getVisiblePercentage(view)
        // Cleared before the visibility check, so an item that was too hidden when the delay ended
        // can be scheduled again later.
        trackingData.isTrackingScheduled = false
        val eventTrackingConfig = trackingData.eventTrackingConfig
        if (eventTrackingConfig != null) {
            val minVisiblePercentage = eventTrackingConfig.minImpressionVisiblePercentage
            if (minVisiblePercentage == null || visiblePercentage >= minVisiblePercentage) {
                trackImpression(trackingData)
            }
        } else {
            trackImpression(trackingData)
        }
    }

    fun setLoadMoreProvider(loadMoreProvider: LoadMoreViewHolderProvider) {
        this.loadMoreProvider = loadMoreProvider
        loadMoreProvider.let {
            @Suppress("UNCHECKED_CAST")
            getRendererFactory().registerRenderer(UniversalLoadMoreRenderer(it) as BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>)
        }
    }

    fun hasLoadMoreItem(): Boolean {
        // An empty adapter has no load-more row.
        val index = if (itemCount > 0) itemCount - 1 else null
        index?.let {
            val item = getItem(index)
            item as? UniversalLoadMoreRenderer.LoadMoreRendererData
        }?.let {
            return true
        }

        return false
    }

    /**
     * Drops the state kept for the items shown now (the delayed impressions still pending for
     * them), before the list is replaced.
     */
    fun resetState() {
        scope?.coroutineContext?.cancelChildren()
    }

    fun hasLoadMoreProvider(): Boolean {
        return this.loadMoreProvider != null
    }

    /**
     * Puts data at position: replaces the item there, or appends it when position is the end.
     */
    open fun setItem(position: Int, data: UniversalRvData) {
        if (position == items.size) insert(position, data) else setItemAt(position, data)
    }

    /**
     * Rebinds the item at position once for each payload.
     */
    open fun updateItemWithPayloads(position: Int, list: List<UniversalRvData>) {
        if (position < 0 || position >= itemCount) return
        list.forEach { notifyItemChanged(position, it) }
    }

    open fun removeItemAt(position: Int) {
        removeAt(position)
    }

    open fun insertItem(position: Int, data: UniversalRvData) {
        insert(position, data)
    }

    /**
     * Moves the item at position to newPosition; positions outside the list are ignored.
     */
    open fun moveItem(position: Int, newPosition: Int) {
        if (position !in items.indices || newPosition !in items.indices || position == newPosition) return
        items.add(newPosition, items.removeAt(position))
        notifyItemMoved(position, newPosition)
    }

    /**
     * When true, setItems tells the list which positions changed, were added or were removed
     * (so item animations run) instead of redrawing the whole list.
     */
    var enableItemUpdates: Boolean = false

    /**
     * Replaces all items with the given ones (none when null) and redraws the list; with
     * [enableItemUpdates] only the changed, added and removed positions are announced.
     */
    fun setItems(newItems: List<UniversalRvData>?) {
        val oldSize = items.size
        items.clear()
        newItems?.let { items.addAll(it) }
        if (!enableItemUpdates) {
            notifyDataSetChanged()
            return
        }
        val newSize = items.size
        val common = minOf(oldSize, newSize)
        if (common > 0) notifyItemRangeChanged(0, common)
        if (newSize > oldSize) {
            notifyItemRangeInserted(oldSize, newSize - oldSize)
        } else if (oldSize > newSize) {
            notifyItemRangeRemoved(newSize, oldSize - newSize)
        }
    }

    /** The items the adapter currently shows. */
    fun getRenderList(): List<UniversalRvData> = items

    fun addItem(position: Int, data: UniversalRvData) {
        insert(position, data)
    }

    fun addItems(position: Int, list: List<UniversalRvData>) {
        insertAll(position, list)
    }

    /** Inserts [list] at [position]; same as [addItems], for adapters that fold positions. */
    open fun addAll(position: Int, list: MutableList<UniversalRvData>) {
        insertAll(position, list)
    }

    fun removeItem(position: Int) {
        removeAt(position)
    }

    fun removeItems(start: Int, count: Int) {
        removeRange(start, count)
    }

    fun replaceItem(index: Int, item: UniversalRvData) {
        setItemAt(index, item)
    }

    open fun updateItem(index: Int, item: UniversalRvData) {
        setItemAt(index, item)
    }

    /**
     * The adapter position a pager starts at; the first item here, a middle one for looping
     * adapters.
     */
    open fun getStartPosition(): Int = defaultPosition

    companion object {
        const val defaultPosition: Int = 0

        /** The load-more threshold used when the provider gives none. */
        const val DEFAULT_LOAD_MORE_THRESHOLD: Int = 4

        /** The view type of the load-more row; it must not collide with any item view type. */
        const val LOAD_MORE_VIEW_TYPE: Int = 4
    }

    private class ExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Coroutine failures are logged instead of crashing. Only the message is kept.
            UiInitHolder.reportScreenError(ImpressionTrackingException(exception.message))
        }
    }
}
