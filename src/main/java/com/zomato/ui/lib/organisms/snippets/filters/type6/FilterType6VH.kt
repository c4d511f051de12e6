/*
 * Renders a bar of filter pills as a wrapping RecyclerView inside a FrameLayout. setData stores
 * the bound data, caps the line count from sectionCount and swaps the adapter rows for snippets.
 * The renderer then routes partial-update payloads to onAppliedStateChanged and onShimmerPayload,
 * which pass them on to single rows. On attach, each untracked pill with tracking data is
 * dispatched once, and the bar is then flagged so that later attaches skip it.
 */
package com.zomato.ui.lib.organisms.snippets.filters.type6

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.filters.base.BaseFilterAppliedStatePayload
import com.zomato.ui.atomiclib.data.filters.base.BaseFilterInteraction
import com.zomato.ui.atomiclib.data.filters.base.FilterShimmerPayload
import com.zomato.ui.atomiclib.utils.FlexboxRVLayoutManager
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewRenderer
import com.squareup.wire.internal.ActionDispatchFunction
import com.zomato.ui.atomiclib.utils.viewpager.viewholder.ViewHolderInvoker
import com.zomato.ui.lib.R
import com.zomato.ui.lib.init.UiLibBridge

class FilterType6VH @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE,
    val interaction: Interaction? = null
) : FrameLayout(ctx, attrs, defStyleAttr), DataBindable<FilterDataType6>, ViewRenderer {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val layoutManager = FlexboxRVLayoutManager(context).apply {
        // Pills are laid out in a row and wrap onto new lines
        flexDirection = 0
        flexWrap = 1
    }
    private val adapter: UniversalAdapter by lazy(ViewHolderInvoker(this, 15) as () -> UniversalAdapter)
    /**
     * The predicate is true only at positions holding a PillData, and getOrNull turns an
     * out-of-range position into false instead of throwing.
     */
    private val provider = BaseSpacingConfigurationProvider(
        ActionDispatchFunction(this, 23) as (Int) -> Int,
        { position -> adapter.items.getOrNull(position) is PillData }
    )
    private val spacingDecoration = SpacingItemDecoration(provider)

    private val recyclerView: ZTouchInterceptRecyclerView?

    init {
        LayoutInflater.from(ctx).inflate(R.layout.layout_filter_type_6, this, true)
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        recyclerView = this.findViewById(R.id.recyclerView)
        // With no item animator, the per-row payload notifications below run without change
        // animations.
        recyclerView?.itemAnimator = null
        recyclerView?.layoutManager = layoutManager
        recyclerView?.adapter = adapter
        recyclerView?.addItemDecoration(spacingDecoration)
    }

    fun onAppliedStateChanged(payload: BaseFilterAppliedStatePayload) {
        // Only the first pill whose id matches is refreshed, and the payload travels with the
        // notification so the row can make a partial update.
        val index = adapter.items.indexOfFirst { (it as? PillData)?.id == payload.id }
        adapter.notifyItemChanged(index, payload)
    }

    fun onShimmerPayload(payload: FilterShimmerPayload) {
        // Every row gets the same shimmer payload, through one notification per index.
        for ((index, _) in adapter.items.withIndex()) {
            adapter.notifyItemChanged(index, payload)
        }
    }

    override fun onAttachToWindow() {
        // The comparison with false also skips the block when currentData is null.
        if (currentData?.isTracked == false) {
            currentData?.items?.forEach {
                if (!it.isTracked && it.trackingDataList != null) {
                    UiLibBridge.delegate?.run {
                        AnalyticsTrackingProvider().dispatchTrackingData(it)
                    }
                    // The pill is flagged even when the bridge delegate is null and nothing was
                    // dispatched, so it is not retried on a later attach.
                    it.isTracked = true
                }
            }
            // This is set after the loop, so pills added later to the same data object are not
            // tracked on reattach.
            currentData?.isTracked = true
        }
    }

    override fun onDetachFromWindow() {}

    var currentData: FilterDataType6? = null
    override fun setData(data: FilterDataType6?) {
        // Null data leaves the previous rows and currentData unchanged.
        data?.let {
            currentData = data
            layoutManager.maxFlexLines = it.sectionCount
            // A null snippets list empties the adapter rather than keeping the old rows.
            it.snippets?.apply { adapter.replaceItems(this) } ?: adapter.clear()
            recyclerView?.setBackgroundColor(
                ViewUtils2.getColorFromColorData(context, it.bgColor)
                    ?: ContextCompat.getColor(context, R.color.color_transparent)
            )
            // Spacing is recomputed after the rows change because the decoration's predicate reads
            // the new items.
            recyclerView?.invalidateItemDecorations()
        }
    }

    /**
     * Taps on the pills of the bar. A pill is a filter item, so both taps toggle it through
     * [onFilterSnippetItemClicked] unless the host handles them on its own.
     */
    interface Interaction : BaseFilterInteraction {
        /** A tap on the pill itself. */
        fun onClick(data: PillData) = onFilterSnippetItemClicked(data)

        /** A tap on the pill's cross icon, which takes the applied pill off. */
        fun onCrossIconClick(data: PillData) = onFilterSnippetItemClicked(data)
    }
}
