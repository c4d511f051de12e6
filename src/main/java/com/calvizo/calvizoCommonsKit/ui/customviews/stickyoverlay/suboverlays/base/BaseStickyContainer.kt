/*
 * A RecyclerView that shows sticky items as an overlay and hands every touch on to the views
 * beneath it. Page-level entries come in through updateStickyData. Item-level entries come in
 * through setItemLevelStickyMap and setStickyPositions. Each change runs updateStickyLayout, which
 * merges top page-level, active item-level and bottom page-level entries into mergedStickyList and
 * diffs that list into the adapter. collectStickyViews has to run first, because it creates
 * rvAdapter, which updateStickyLayout and the decorations read.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays.base

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.base.utility.extensions.orZero
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.calvizo.calvizoCommonsKit.base.rv.decoration.cornerBackgroundColorDecoration.CornerBackgroundDecoration
import com.calvizo.calvizoCommonsKit.base.rv.decoration.cornerBackgroundColorDecoration.CornerBackgroundProviderImpl
import com.calvizo.calvizoCommonsKit.ui.customviews.adapter.CalvizoUniversalAdapter
import com.calvizo.calvizoCommonsKit.ui.customviews.adapterupdater.AdapterUpdater
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.interfaces.OverlayScrollCallback
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.interfaces.StickyAdapterCallback
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.itemdecorations.SpacingDecoration
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.itemdecorations.base.BaseStickyItemDecoration
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.models.StickyConfig
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.models.StickyData
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.models.StickyPosition
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.utils.UniversalRvDiffCallback
import com.calvizo.calvizoCommonsKit.utils.extensions.AdapterObserverWrapper
import com.calvizo.calvizoCommonsKit.utils.extensions.getItemId
import com.calvizo.calvizoCommonsKit.utils.extensions.getPositionForId
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer

abstract class BaseStickyContainer @JvmOverloads constructor(
    private val context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : RecyclerView(context, attrs, defStyle), StickyAdapterCallback {

    companion object {
    }

    /**
     * Assigned only in collectStickyViews; applyAdapterUpdate checks isInitialized, but
     * updateStickyLayout does not.
     */
    private lateinit var rvAdapter: CalvizoUniversalAdapter

    /**
     * Store Page Level Sticky List
     */
    private val pageLevelStickyList: MutableList<StickyData> by lazy { mutableListOf() }

    /**
     * Store Item Level Sticky Data Against It's Linked Item Position
     */
    private val stickyPositionsMap: MutableMap<Int, List<StickyData>> by lazy { mutableMapOf() }

    /**
     * Store Item Level Sticky Positions List
     */
    private var stickyItemPositions: List<Int> = emptyList()

    /**
     * Lazy, so rvAdapter is first read when collectStickyViews adds this decoration, after the
     * adapter has been assigned.
     */
    private val cornerRadiusDecoration by lazy {
        CornerBackgroundDecoration(StickyElevationDecoration(context, rvAdapter))
    }

    /**
     * The lambda reads mergedStickyList on each call, so spacing always follows the latest merge.
     */
    private val spacingDecoration by lazy {
        SpacingDecoration { mergedStickyList }
    }

    var extraSpacing: Int = 0

    var parentContainer: View? = null

    var stickyPositionChangeCallback: OverlayScrollCallback? = null

    var stickyConfig: StickyConfig? = null

    /**
     * Get Item Level Sticky List
     *
     * @return List<StickyData> containing All The Item Level Sticky Items Currently Active/Added
     * to RV
     */
    val itemLevelSticky: List<StickyData>?
        get() = stickyPositionsMap.keys
            .filter { it in stickyItemPositions }
            .flatMap { stickyPositionsMap[it].orEmpty() }

    open val pageLevelStickyHeight: Int
        get() = measuredHeight

    abstract val parentRvPadding: Int

    val mergedStickyList: MutableList<StickyData> by lazy { mutableListOf() }

    init {
        // Clipping is turned off so that elevation shadows can draw past the bounds. The null
        // itemAnimator makes diff updates appear at once.
        clipChildren = false
        clipToPadding = false
        clipToOutline = false
        isNestedScrollingEnabled = false
        overScrollMode = View.OVER_SCROLL_NEVER
        itemAnimator = null
        layoutManager = LinearLayoutManager(context)
    }

    abstract fun prepareStickyState()

    abstract fun onStickyPositionChanged(position: Int)

    abstract fun applyStickyOffset(position: Int, offset: Int, height: Int)

    override fun applyAdapterUpdate(
        stickyItemUpdateProcessor: AdapterUpdater,
        extraSpacing: Int?
    ) {
        // A null spacing resets to 0. The adapter update is skipped until collectStickyViews has
        // created rvAdapter.
        this.extraSpacing = extraSpacing ?: 0
        if (::rvAdapter.isInitialized) {
            stickyItemUpdateProcessor.updateAdapter(rvAdapter)
        }
    }

    override fun clearStickyState() {
        prepareStickyState()
        // Post so that the sticky position is updated after all callbacks are completed
        post { onStickyPositionChanged(latestStickyItemPosition) }
    }

    override fun updateStickyData(stickyList: List<StickyData>, spacing: Int?, config: StickyConfig?) {
        stickyConfig = config
        extraSpacing = spacing ?: 0
        // Replaces the whole page-level list rather than merging into it.
        pageLevelStickyList.apply{
            clear()
            addAll(stickyList)
        }
        updateStickyLayout()
    }

    override fun getStickyData(position: Int): List<StickyData>? {
        return stickyPositionsMap[position]
    }

    override fun collectStickyViews(
        renderers: MutableList<in BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>>,
        parent: View?,
        stickyPositionChange: OverlayScrollCallback?
    ) {
        // Clipping is also turned off on the parent, so shadows are not cut at its edges.
        parentContainer = parent?.also {
            // Keep the overlay's shadows visible outside the parent container's bounds
            (it as? ViewGroup)?.clipChildren = false
        }
        stickyPositionChangeCallback = stickyPositionChange
        rvAdapter = CalvizoUniversalAdapter(renderers, false)
        adapter = rvAdapter
        addItemDecoration(cornerRadiusDecoration)
        addItemDecoration(spacingDecoration)
        if (background == null) {
            setBackgroundColor(ResourceUtils.getColor(R.color.transparent_white))
        }
        // Adapter data changes reported through the wrapper rebuild the page-level list from the
        // adapter's current items.
        adapter?.registerAdapterDataObserver(
            AdapterObserverWrapper(::rebuildPageLevelStickyList)
        )
    }

    /**
     * Relies on rvAdapter.items being in the same order as mergedStickyList, which
     * updateStickyLayout sets up. For example, merged [P, I, P] with items [x, y, z] gives
     * page-level [x, z]. It does not run updateStickyLayout itself.
     */
    private fun rebuildPageLevelStickyList() {
        clearStickyState()
        // When there were no page-level entries, there is nothing to rebuild, so the list stays
        // empty.
        if (pageLevelStickyList.isEmpty()) return
        pageLevelStickyList.clear()
        mergedStickyList.forEachIndexed { index, stickyData ->
            if (!stickyData.isPageLevel) return@forEachIndexed // Skip
            val item: UniversalRvData = rvAdapter.items.getOrNull(index) ?: return@forEachIndexed
            pageLevelStickyList.add(StickyData(item, stickyData.layoutConfig, true))
        }
    }

    override fun setStickyPositions(stickyItemPositions: List<Int>) {
        // Equal lists return early, which avoids a relayout and a repeated position callback.
        if (this.stickyItemPositions == stickyItemPositions) return
        this.stickyItemPositions = stickyItemPositions
        updateStickyLayout()
        onStickyPositionChanged(latestStickyItemPosition)
    }

    override fun generateDefaultLayoutParams(): ViewGroup.LayoutParams {
        return RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Sum of the heights of the children up to and including the item with the given id
     */
    fun getChildrenHeightTill(itemId: String?): Int {
        // A missing id or a position of -1 gives null, so the method returns 0. Otherwise children
        // 0 through position are summed, and a null child adds 0.
        val children = itemId?.let { getPositionForId(it) }
            ?.takeIf { it != -1 }
            ?.let { position -> (0..position).map { getChildAt(it) } }
        var height = 0
        children?.forEach { view ->
            height += (view?.height).orZero()
        }
        return height
    }

    open fun onStickyUpdated() {
        // no-op
    }

    @Suppress("CyclomaticComplexMethod", "NestedBlockDepth")
    fun updateStickyLayout() {
        // Any entry whose position is not BOTTOM goes to the top group, including entries with no
        // layoutConfig.
        val (top, bottom) = pageLevelStickyList.partition {
            it.layoutConfig?.position !=  StickyPosition.BOTTOM
        }

        mergedStickyList.apply {
            clear()
            addAll(top)
            itemLevelSticky?.let { addAll(it) }
            addAll(bottom)
        }

        // With no entries, the adapter is emptied and no diff is computed.
        if (mergedStickyList.isEmpty()) {
            rvAdapter.clear()
        } else {
            // While the RecyclerView is computing layout, the adapter is left alone.
            // mergedStickyList is still updated, so the two can differ until the next call.
            if (!isComputingLayout) {
                val items = mergedStickyList.map(StickyData::data).map {
                        if (it is CuratedDataTransformer) {
                            // A transformer that returns null keeps the original item.
                            it.transformToCuratedData(it) ?: it
                        } else {
                            it
                        }
                    }
                // The diff must run before the swap below, because the callback is handed the
                // adapter's own list, which clear() then empties.
                val diffResult =
                    DiffUtil.calculateDiff(UniversalRvDiffCallback(rvAdapter.items, items))
                rvAdapter.items.clear()
                rvAdapter.items.addAll(items)
                diffResult.dispatchUpdatesTo(rvAdapter)
            }
        }

        onStickyUpdated()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Any scroll in progress is stopped. Returning false leaves the gesture unconsumed, so the
        // overlay never scrolls itself.
        stopNestedScroll()
        stopScroll()
        return false
    }

    /**
     * Latest sticky item position from stickyItemPositions, or -1 when there is none
     */
    private val latestStickyItemPosition: Int
        get() = stickyItemPositions.firstOrNull() ?: -1

    abstract fun getDecoration(): BaseStickyItemDecoration

    /**
     * Update Item Level Sticky List
     */
    override fun setItemLevelStickyMap(itemLevelStickyMap: Map<Int, List<StickyData>>) {
        // New active positions are taken from the old state, because itemLevelSticky is read
        // before the map is replaced. A key is kept when its entries' ids, joined with the default
        // ", " separator, equal one of the currently active item ids. So an active id "a" keeps
        // the key in {5:[a]} as position 5.
        stickyItemPositions = itemLevelSticky?.map(StickyData::data)?.map(::getItemId)?.let { ids ->
            itemLevelStickyMap.filter { (_, stickyDataList) ->
                val dataIds = stickyDataList.joinToString(transform = { it.data.getItemId().toString() })
                dataIds in ids
            }.keys.toList()
        } ?: emptyList()
        // The map is replaced only after the positions above are worked out.
        stickyPositionsMap.apply {
            clear()
            putAll(itemLevelStickyMap)
        }
        updateStickyLayout()
    }

    /**
     * Class To Create Elevation Decoration For Item Sticky Items
     */
    private inner class StickyElevationDecoration(
        context: Context,
        adapter: CalvizoUniversalAdapter,
    ) : CornerBackgroundProviderImpl(context, adapter) {

        /**
         * Get Elevations For Sticky Items
         *
         * - If Elevation Found In the Config, Apply It Through computeElevation
         *
         * - Else Determine The Stick Type With Respect To RV Itself
         * And Return According to elevation_huge for Sticky Items
         */
        override fun getStrokeWidth(position: Int): Float? {
            // Elevation from the entry's config takes priority. Without it, an active item-level
            // entry gets elevation_huge, while page-level entries and out-of-range positions get
            // null.
            mergedStickyList.getOrNull(position)?.let { stickyData ->
                stickyData.layoutConfig?.elevation?.run {
                    return CornerBackgroundProviderImpl.computeElevation(this)
                }
                val defaultElevation = ResourceUtils.getDimension(R.dimen.elevation_huge)
                if (itemLevelSticky?.contains(stickyData) == true) {
                    return defaultElevation
                }
            }
            return null
        }
    }
}
