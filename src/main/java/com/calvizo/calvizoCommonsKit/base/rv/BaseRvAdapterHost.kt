package com.calvizo.calvizoCommonsKit.base.rv

import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ScrollByOffsetActionData
import com.calvizo.calvizoCommonsKit.base.rv.interfaces.PageActions
import com.calvizo.calvizoCommonsKit.base.rv.interfaces.RvAdapterHost
import com.calvizo.calvizoCommonsKit.ui.customviews.adapter.CalvizoUniversalAdapter
import com.calvizo.calvizoCommonsKit.utils.extensions.scrollToItemPosition
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.data.interfaces.AdapterUpdater

/**
 * Hosts a given adapter on a given RecyclerView for screens without a list view model: setup
 * attaches the adapter, a span-aware grid and the spacing decoration; adapter updates, scrolls and
 * the page callbacks are applied to that list.
 */
open class BaseRvAdapterHost(
    val includeItemClickListener: Boolean = false,
    val recyclerView: RecyclerView,
    override val adapter: CalvizoUniversalAdapter,
    private val spacingConfigProvider: ((UniversalAdapter) -> SpacingItemDecoration.SpacingProvider?)? = null,
    private val pageActions: PageActions? = null,
) : RvAdapterHost {

    private var isLoading = false
    private var isSetupPending = false

    /**
     * While the page is loading the list is set up once loading ends; a second call after setup
     * changes nothing.
     */
    override fun setup() {
        if (isLoading) {
            isSetupPending = true
            return
        }
        if (recyclerView.adapter === adapter) return
        recyclerView.adapter = adapter
        adapter.attachedRecyclerView = recyclerView
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = SpanLayoutConfigGridLayoutManager(
                recyclerView.context,
                spanItemProvider = object : SpanLayoutConfigGridLayoutManager.SpanItemProvider {
                    override fun getItemAt(position: Int): Any? = adapter.getItem(position)
                }
            )
        }
        spacingConfigProvider?.invoke(adapter)?.let { spacingProvider ->
            recyclerView.addItemDecoration(SpacingItemDecoration(spacingProvider))
        }
        // Item change animations are off, as on the other list screens.
        recyclerView.itemAnimator = null
    }

    override fun setLoading(isLoading: Boolean) {
        this.isLoading = isLoading
        if (!isLoading && isSetupPending) {
            isSetupPending = false
            setup()
        }
    }

    override fun scrollToPosition(position: Int) {
        recyclerView.scrollToItemPosition(position)
    }

    /**
     * direction 1 scrolls vertically and 0 horizontally; any other direction does nothing.
     */
    override fun scrollByOffset(data: ScrollByOffsetActionData) {
        when {
            data.isSmoothScroll && data.direction == 1 -> recyclerView.smoothScrollBy(0, data.offset)
            data.isSmoothScroll && data.direction == 0 -> recyclerView.smoothScrollBy(data.offset, 0)
            data.direction == 1 -> recyclerView.scrollBy(0, data.offset)
            data.direction == 0 -> recyclerView.scrollBy(data.offset, 0)
        }
    }

    /**
     * Updates arriving while the RecyclerView computes layout are dropped, since RecyclerView
     * does not allow changing the adapter then.
     */
    override fun setAdapterUpdater(adapterUpdater: AdapterUpdater) {
        if (!recyclerView.isComputingLayout) {
            adapterUpdater.updateAdapter(adapter)
        }
    }

    override fun onRefresh() {
        pageActions?.onRefresh()
    }

    override fun onRetry() {
        pageActions?.onRetry()
    }

    override fun onLoadMore() {
        pageActions?.onLoadMore()
    }
}
