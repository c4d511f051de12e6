/*
 * Serves as the base holder for a horizontal list row. It owns a nested SushiRecyclerView, picks
 * and installs one of three layout managers from the bound data, and fills the subclass-supplied
 * adapter. It also toggles a spacing decoration and can wire an overflow indicator to pager
 * snapping. bind stores the data in boundData, which the window attach and detach callbacks use to
 * restore and save the list's scroll state. bind calls getAdapter several times and expects each
 * call to return the adapter it has just attached.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.overflowindicator.IndicatorConfig
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorInt
import com.zomato.ui.atomiclib.utils.ViewUtils2.getDimenPixels
import com.zomato.ui.atomiclib.utils.recycler.SushiRecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListProvider
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.atomiclib.utils.rv.helper.ScrollStateHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ItemInteractionListener
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder.HorizontalRvActionRunnable
import com.zomato.ui.atomiclib.utils.ViewUtils2.setMarginsFromDimens
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.SwitcherCallback
import com.zomato.ui.lib.organisms.snippets.viewpager2.indicator.OverflowIndicatorScrollListener
import com.zomato.ui.lib.organisms.snippets.viewpager2.indicator.OverflowIndicatorWithCountScrollListener
import com.zomato.ui.lib.organisms.snippets.viewpager2.indicator.ViewPager2OverflowIndicatorWithCount
import com.zomato.ui.lib.utils.CenterZoomLayoutManager
import com.zomato.ui.lib.utils.rv.data.BaseHorizontalSnapRvData

abstract class HorizontalSnapViewHolder<DATA : BaseHorizontalSnapRvData>(
    view: View,
    itemTypeRenderersList: List<BaseRenderer<UniversalRvData, out RecyclerView.ViewHolder>>,
    interactionListener: ItemInteractionListener<HorizontalListProvider>? = null
) : RecyclerView.ViewHolder(view), ViewRenderer {

    val recyclerView: SushiRecyclerView = view.findViewById(R.id.recyclerView)
    protected val bottomText: ZTextView = view.findViewById(R.id.bottomText)
    /**
     * A new SwitcherCallback is built for every spacing lookup, and its result must be an Int or
     * the cast throws.
     */
    protected val decoration: SpacingItemDecoration = SpacingItemDecoration(
        BaseSpacingConfigurationProvider(
            { position -> SwitcherCallback(this, 3).invoke(position) as Int }
        )
    )
    protected val indicator: ViewPager2OverflowIndicatorWithCount = view.findViewById(R.id.dotsBottomIndicator)
    /**
     * The unchecked cast lets the provider accept any subclass holder; the provider only calls
     * getAdapter, so the DATA type does not matter there.
     */
    @Suppress("UNCHECKED_CAST")
    var layoutManager: RecyclerView.LayoutManager = SpanLayoutConfigGridLayoutManager(
        itemView.context,
        orientation = RecyclerView.HORIZONTAL,
        spanItemProvider = AdapterItemProvider(this as HorizontalSnapViewHolder<BaseHorizontalSnapRvData>)
    ).apply {
        recycleChildrenOnDetach = true
    }

    /**
     * Null until the first bind, and in that case the scroll state helpers receive null
     * scrollData.
     */
    var boundData: DATA? = null

    /**
     * Installs the default grid manager and the decoration before any bind, so a bind whose
     * shouldAddDecoration is null keeps the decoration attached.
     */
    init {
        recyclerView.layoutManager = layoutManager
        recyclerView.addItemDecoration(decoration)
    }

    open fun bind(data: DATA) {
        boundData = data
        bottomText.setTextData(ZTextData.create(14, data.bottomText))
        bottomText.visibility = if (data.bottomText != null) View.VISIBLE else View.GONE
        getAdapter().loadMoreState = data.lastRequestLoadMoreRequestState
        // The staggered manager is rebuilt only when the current one is not staggered or has a
        // different span count; e.g. going from 2 spans to 3 builds a new one, while going from 2
        // to 2 keeps it.
        if (data.shouldUseStaggeredGridLayoutManager) {
            val lm = layoutManager as? StaggeredGridLayoutManager
            val spanCountLM = lm?.spanCount
            val spanCountData = data.totalStaggeredGridLayoutManagerSpan
            if (layoutManager !is StaggeredGridLayoutManager || (spanCountLM != spanCountData)) {
                layoutManager = StaggeredGridLayoutManager(
                    spanCountData,
                    LinearLayoutManager.HORIZONTAL
                )
            }
        } else if (data.shouldUseCenterZoomLayoutManager) {
            // This branch builds a new center zoom manager on every bind, and the padding it sets
            // stays on the recycler view for later binds because no other branch changes it.
            layoutManager =
                CenterZoomLayoutManager(
                    itemView.context,
                    RecyclerView.HORIZONTAL, false,
                    pivot = data.shouldPivot ?: false,
                    magnifyingFactor = data.magnifyingFactor
                )
            recyclerView.setPadding(
                getDimenPixels(R.dimen.sushi_spacing_loose, itemView.context),
                0,
                getDimenPixels(R.dimen.sushi_spacing_loose, itemView.context),
                getDimenPixels(R.dimen.sushi_spacing_base, itemView.context)
            )
        } else if (layoutManager !is SpanLayoutConfigGridLayoutManager) {
            @Suppress("UNCHECKED_CAST")
            layoutManager = SpanLayoutConfigGridLayoutManager(
                itemView.context,
                orientation = RecyclerView.HORIZONTAL,
                spanItemProvider = AdapterItemProvider(this as HorizontalSnapViewHolder<BaseHorizontalSnapRvData>)
            ).apply {
                recycleChildrenOnDetach = true
            }
        }
        (layoutManager as? SpanLayoutConfigGridLayoutManager)?.scrollEnabled = data.isScrollEnabled
        recyclerView.layoutManager = layoutManager
        // Passing false keeps the current child views instead of recycling them all before the new
        // items arrive.
        recyclerView.swapAdapter(getAdapter(), false)
        // A null item list is replaced by an empty one, which leaves the row with no items.
        getAdapter().replaceItems(data.horizontalListItems ?: arrayListOf())
        // isDecorationAdded lives on the data and records that the decoration was added;
        // removing first keeps it from being attached twice. A null shouldAddDecoration leaves it
        // as it is.
        if (data.shouldAddDecoration == true) {
            recyclerView.removeItemDecoration(decoration)
            recyclerView.addItemDecoration(decoration)
            data.isDecorationAdded = true
        } else if (data.shouldAddDecoration == false) {
            recyclerView.removeItemDecoration(decoration)
            data.isDecorationAdded = false
        }

        // Posting defers the action to the view's message queue, so it runs after this bind
        // returns.
        itemView.post(
            HorizontalRvActionRunnable(
                payload = data,
                actionType = 8,
                host = this,
                target = recyclerView
            )
        )
    }

    /**
     * Expects the holder's recycler view to already hold its layout manager and adapter, as bind
     * leaves them, because the indicator counts are read from the adapter and from the data list.
     */
    fun setupPagingIndicator(data: DATA) {
        // Without a PagerSnapHelper the method returns before it changes the indicator's
        // visibility or margins.
        val snapHelper = (data.snapHelperObject as? PagerSnapHelper)
            ?: return
        val pagingConfig = data.layoutData?.pagingConfig
        if (pagingConfig != null) {
            indicator.apply {
                visibility = View.VISIBLE
                // 1 selects the dash style, 0 the dot style
                setIndicatorConfig(IndicatorConfig(
                    when (pagingConfig.indicatorType) {
                        "dash" -> 1
                        "dot" -> 0
                        else -> 0
                    }
                ))

                // Old callbacks and scroll listeners are removed before new ones are added, so
                // binding the same holder again does not stack listeners on the recycler view.
                indicatorView.let {
                    it.unregisterCallbacks()
                    scrollListener?.let {
                        recyclerView?.removeOnScrollListener(it)
                    }
                    val listSize = data.horizontalListItems?.size
                    val holderRecyclerView = this@HorizontalSnapViewHolder.recyclerView

                    recyclerView = holderRecyclerView
                    // The single-segment count comes from the adapter's item count, while the
                    // dual-segment count below comes from the data list size.
                    val indicatorSize = holderRecyclerView.adapter?.itemCount
                    it.mRecyclerView = holderRecyclerView

                    // For setting up position for single segment indicator
                    holderRecyclerView.layoutManager?.let { layoutManager ->
                        it.rvScrollListener?.let {
                            holderRecyclerView.removeOnScrollListener(it)
                        }
                        val finalListener = OverflowIndicatorScrollListener(
                            snapHelper = snapHelper,
                            layoutManager = layoutManager,
                            indicator = it
                        )
                        it.rvScrollListener = finalListener
                        holderRecyclerView.addOnScrollListener(
                            finalListener
                        )
                        indicatorSize?.let { size ->
                            it.count = size
                        }
                    }

                    // For setting up position for dual segment indicator
                    holderRecyclerView.layoutManager?.let { layoutManager ->
                        scrollListener?.let {
                            holderRecyclerView.removeOnScrollListener(it)
                        }
                        val finalListener = OverflowIndicatorWithCountScrollListener(
                            snapHelper = snapHelper,
                            layoutManager = layoutManager,
                            indicatorWithCount = this
                        )
                        scrollListener = finalListener
                        holderRecyclerView.addOnScrollListener(
                            finalListener
                        )
                        listSize?.let { size ->
                            this.count = size
                        }
                    }

                    indicatorView.requestLayout()
                    setSelectedIndicatorColor(itemView.context.getColorInt(
                        pagingConfig.selectedColor
                    ))
                    setDefaultIndicatorColor(itemView.context.getColorInt(
                        pagingConfig.unSelectedColor
                    ))
                    setIndicatorTextColor(itemView.context.getColorInt(
                        pagingConfig.indicatorTextColor
                    ))
                    // A null showCountText counts as false.
                    showCountText = pagingConfig.showCountText == true
                }
            }
        } else {
            indicator.visibility = View.GONE
        }

        // Runs whether the indicator is shown or hidden, and the margin follows bottomText's
        // visibility at this moment, so it should run after bind has set that visibility.
        with(indicator) {
            setMarginsFromDimens(
                this,
                bottom = if (bottomText.visibility == View.VISIBLE) R.dimen.sushi_spacing_macro else R.dimen.sushi_spacing_femto,
                top = R.dimen.sushi_spacing_micro
            )
        }

    }

    /**
     * Passing a payload lets the adapter rebind that row partially instead of in full.
     */
    open fun notifyItemChangedAt(index: Int, payloadData: Any?) {
        getAdapter().notifyItemChanged(index, payloadData)
    }

    abstract fun getAdapter(): UniversalAdapter

    /**
     * Restores the offset that onDetachFromWindow saved into the same scrollData object, so the
     * scroll position survives the row leaving and re-entering the window.
     */
    override fun onAttachToWindow() {
        ScrollStateHelper.restoreScrollState(recyclerView, boundData?.scrollData)
    }

    override fun onDetachFromWindow() {
        ScrollStateHelper.saveScrollState(recyclerView, boundData?.scrollData)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
