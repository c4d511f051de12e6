package com.zomato.ui.atomiclib.utils.rv.helper

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.zomato.ui.atomiclib.data.interfaces.GridItem
import com.zomato.ui.atomiclib.snippets.VerticalStaggeredUniversalRvData
import com.zomato.ui.atomiclib.utils.FlexboxRVLayoutManager
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.customStaggered.ZStaggeredGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.init.UiInitHolder

/**
 * Base implementation of [SpacingProvider] that calculates spacing for RecyclerView items.
 *
 * This class provides generic spacing logic; its behaviour can be customized through the constructor parameters.
 *
 * @param betweenSpacing Function that returns the main spacing value between items
 * @param shouldApplyOffset Callback to determine whether left/right spacing should be applied to the item at position
 * @param sectionStartFilter Callback to determine if item is at the start of a section (gets top spacing in vertical layouts)
 * @param bottomOffsetFilter Callback to determine if bottom spacing should be applied at the item. Bottom spacing defaults to [betweenSpacing] value.
 * @param edgeSpacing Function that returns edge spacing value
 * @param topSpacingProvider Optional callback to provide top spacing for section start items. Defaults to betweenSpacing
 * @param staggeredGridViewSpanSizeProvider Callback for staggered grid span size calculation (a span of 2 when null)
 * @param holderOffsetFilter Callback to determine whether left/right spacing should be applied to a holder whose position is -1
 * @param spacingCalculator Optional custom bottom spacing calculator. If it is null or gives null, betweenSpacing is used.
 * @param spacingPairProvider Callback to provide custom spacing pair (left/right) overriding the default calculation
 * @param sideSpacingProvider Optional callback to provide top spacing in non-vertical layouts
 * @param holderSpacingProvider Optional callback to provide bottom spacing for a holder whose position is -1
 * @param holderLeadingFilter Callback to determine if holder should get top spacing in vertical layouts
 * @param adapter Adapter used to look up items for [ZStaggeredGridLayoutManager] layouts
 */
open class BaseSpacingConfigurationProvider(
    val betweenSpacing: (Int) -> Int,
    val shouldApplyOffset: (Int) -> Boolean = defaultProvider, // Decides if left/right spacing is applied
    val sectionStartFilter: ((Int) -> Boolean)? = null, // Decides if top spacing to applied at particular position
    val bottomOffsetFilter: ((Int) -> Boolean)? = null, // Decides if bottom spacing to applied at particular position
    val edgeSpacing: ((Int) -> Int)? = null, // Generic edge spacing provider
    val topSpacingProvider: ((Int) -> Int)? = null, // Top spacing provider for section start items
    protected val staggeredGridViewSpanSizeProvider: ((Int) -> Int)? = { 2 }, // For staggered layouts
    private val holderOffsetFilter: ((RecyclerView.ViewHolder) -> Boolean)? = null,
    private val spacingCalculator: ((position: Int, spanIndex: Int, nextFirstKidPosition: Int, spanCount: (Int) -> Int) -> Int?)? = null, // For custom bottom spacing calculations
    private val spacingPairProvider: (
        (
        position: Int,
        spanIndex: Int,
        spanSize: Int,
        spanCount: Int,
        isGrid: Boolean
    ) -> Pair<Int, Int>?
        )? = null, // For custom spacing pairs
    private val sideSpacingProvider: ((Int) -> Int?)? = null,
    private val holderSpacingProvider: ((RecyclerView.ViewHolder) -> Int?)? = null,
    private val holderLeadingFilter: ((RecyclerView.ViewHolder) -> Boolean)? = null,
    protected open val adapter: UniversalAdapter? = null
) : SpacingProvider {

    // Each side starts at Int.MIN_VALUE and keeps it when no branch sets it, so callers can tell
    // an unset side from a real zero spacing.
    override fun getSpacing(position: Int, child: View, parent: RecyclerView): SpacingConfiguration {
        var leftSpacing = Int.MIN_VALUE
        var rightSpacing = Int.MIN_VALUE
        var topSpacing = Int.MIN_VALUE
        var bottomSpacing = Int.MIN_VALUE

        val layoutManager = parent.layoutManager
        val viewHolder = parent.getChildViewHolder(child)

        // Position -1 marks a holder inside a nested scroll snippet, so the position-based filter
        // cannot be trusted and the holder filter is consulted instead.
        val shouldApplyOffset = if (position != -1) {
            /**
             * For normal section holders we decide based on position
             **/
            shouldApplyOffset.invoke(position)
        } else {
            // If holderOffsetFilter throws IllegalArgumentException the error is logged and the
            // position-based callback is used, so spacing is still computed.
            try {
                /**
                 * For nested scroll snippets since their position is -1 we decide based on holderOffsetFilter
                 **/
                holderOffsetFilter?.invoke(viewHolder) ?: shouldApplyOffset.invoke(position)
            } catch (e: IllegalArgumentException) {
                UiInitHolder.reportScreenError(e)
                shouldApplyOffset.invoke(position)
            }
        }

        // A layout manager matched by no branch leaves all four sides at Int.MIN_VALUE.
        when (layoutManager) {
            is GridLayoutManager -> {
                val layoutParams = child.layoutParams as GridLayoutManager.LayoutParams
                val spanSize = layoutParams.spanSize
                val spanIndex = layoutParams.spanIndex
                spacingConfig(
                    shouldApplyOffset,
                    { leftSpacing = it },
                    { rightSpacing = it },
                    position = position,
                    { topSpacing = it },
                    viewHolder,
                    { bottomSpacing = it },
                    spanIndex = spanIndex,
                    spanSize = spanSize,
                    spanCount = layoutManager.spanCount,
                    isGrid = layoutManager.orientation == RecyclerView.VERTICAL
                )
            }

            is StaggeredGridLayoutManager -> {
                // Staggered layout params carry no span size, so it comes from
                // staggeredGridViewSpanSizeProvider, which defaults to 2 (also when null).
                val layoutParams = child.layoutParams as StaggeredGridLayoutManager.LayoutParams
                val spanIndex = layoutParams.spanIndex
                val spanCount = layoutManager.spanCount
                spacingConfig(
                    shouldApplyOffset,
                    { leftSpacing = it },
                    { rightSpacing = it },
                    position = position,
                    { topSpacing = it },
                    viewHolder,
                    { bottomSpacing = it },
                    spanIndex = spanIndex,
                    spanSize = staggeredGridViewSpanSizeProvider?.invoke(position) ?: 2,
                    spanCount = spanCount,
                    isGrid = layoutManager.orientation == RecyclerView.VERTICAL
                )
            }

            is FlexboxRVLayoutManager -> {
                // Flexbox has no spans; half of betweenSpacing goes on every side, so two
                // neighbours add up to one full gap. With 16, each side gets 8.
                val hasRecyclerViewLayoutParams = child.layoutParams is RecyclerView.LayoutParams
                leftSpacing = betweenSpacing.invoke(position) / 2
                rightSpacing = betweenSpacing.invoke(position) / 2
                topSpacing = betweenSpacing.invoke(position) / 2
                bottomSpacing = betweenSpacing.invoke(position) / 2
            }

            is ZStaggeredGridLayoutManager -> {
                val spanCount = layoutManager.spanCount
                val layoutParams = child.layoutParams as ZStaggeredGridLayoutManager.LayoutParams
                val spanIndex = layoutParams.spanIndex
                val gridItemAdapter: UniversalRvData? = adapter?.getItem(position)

                // perfectColumns is passed to spacingConfig as the span size.
                val perfectColumns = when {
                    gridItemAdapter is VerticalStaggeredUniversalRvData &&
                        gridItemAdapter.isVerticallyStaggered() == true -> {
                        /**
                         * We are taking spacing data from in config.
                         * if its not provided we will apply base val
                         **/

                        val layoutSpanConfig: Int? =
                            (gridItemAdapter as? SpanLayoutConfigOwner)
                                ?.spanLayoutConfig
                                ?.layoutSectionCount

                        // With no section count from the span layout config the whole span count
                        // is used, which gives one column per item.
                        val sectionCount = layoutSpanConfig ?: spanCount

                        // A section count of 0 is replaced by spanCount so the division never
                        // divides by zero; 4 spans with 2 sections gives 2.
                        spanCount / if (sectionCount == 0) spanCount else sectionCount
                    }

                    else -> {
                        val sectionCount = (gridItemAdapter as? GridItem)?.sectionCount ?: spanCount
                        spanCount / if (sectionCount == 0) spanCount else sectionCount
                    }
                }

                // spanSize is perfectColumns, the number of spans each item occupies.
                spacingConfig(
                    shouldApplyOffset,
                    { leftSpacing = it },
                    { rightSpacing = it },
                    position = position,
                    { topSpacing = it },
                    viewHolder,
                    { bottomSpacing = it },
                    spanIndex = spanIndex,
                    spanSize = perfectColumns,
                    spanCount = spanCount,
                    isGrid = layoutManager.orientation == RecyclerView.VERTICAL
                )
            }
        }

        return object : SpacingConfiguration {
            override fun getLeftSpacing(): Int {
                return leftSpacing
            }

            override fun getRightSpacing(): Int {
                return rightSpacing
            }

            override fun getTopSpacing(): Int {
                return topSpacing
            }

            override fun getBottomSpacing(): Int {
                return bottomSpacing
            }
        }
    }

    /**
     * Core spacing calculation logic for grid-based layouts.
     *
     * This method calculates spacing based on the position, span information, and various configurable providers.
     * It applies left/right spacing, top spacing, and bottom spacing according to grid positioning rules.
     *
     * @param shouldApplyOffset Whether left/right spacing should be applied at this position
     * @param position The adapter position of the item
     * @param viewHolder The ViewHolder for the item
     * @param spanIndex The span index (column) of the item in the grid
     * @param spanSize The number of spans the item occupies
     * @param spanCount The total number of spans in the grid
     * @param isGrid Whether the layout orientation is vertical
     * @param setLeftSpace Callback to set the left spacing value
     * @param setRightSpace Callback to set the right spacing value
     * @param setTopSpace Callback to set the top spacing value
     * @param setBottomSpace Callback to set the bottom spacing value
     */
    private fun spacingConfig(
        shouldApplyOffset: Boolean,
        setLeftSpace: (Int) -> Unit,
        setRightSpace: (Int) -> Unit,
        position: Int,
        setTopSpace: (Int) -> Unit,
        viewHolder: RecyclerView.ViewHolder,
        setBottomSpace: (Int) -> Unit,
        spanIndex: Int,
        spanSize: Int,
        spanCount: Int,
        isGrid: Boolean
    ) {
        // In a vertical grid the left share shrinks and the right share grows with the column.
        // With 2 spans, spacing 16 and span size 1: column 0 gets left 16, right 8; column 1 gets
        // left 8, right 16.
        if (shouldApplyOffset) {
            setLeftSpace(
                if (isGrid) {
                    ((1 - (spanIndex.toDouble() / spanCount)) * betweenSpacing(position)).toInt()
                } else {
                    // In horizontal layouts every item gets the full gap on its left and none on
                    // its right.
                    betweenSpacing(position)
                }
            )
            setRightSpace(
                if (isGrid) {
                    (((spanIndex + spanSize).toDouble() / spanCount) * betweenSpacing(position)).toInt()
                } else {
                    0
                }
            )

            // A custom spacing pair provider may override the default left/right spacing
            spacingPairProvider?.invoke(position, spanIndex, spanSize, spanCount, isGrid)
                ?.let { pair ->
                    setLeftSpace(pair.first)
                    // The custom pair is applied after the default, so it replaces both sides; it
                    // runs only when offsets are enabled.
                    setRightSpace(pair.second)
                }
        }

        // Apply top spacing for items at the start of a section
        if (isGrid) {
            // Either the holder filter or the position filter is enough to give top spacing; a
            // null filter counts as false.
            if ((holderLeadingFilter?.invoke(viewHolder) == true) || (sectionStartFilter?.invoke(
                    position
                ) == true)
            ) {
                val topSpacing = topSpacingProvider?.invoke(position)
                    ?: betweenSpacing.invoke(position)
                setTopSpace(topSpacing)
            }
        } else {
            // In horizontal layouts top spacing is set only when sideSpacingProvider returns a
            // non-null value.
            sideSpacingProvider?.invoke(position)?.let(setTopSpace)
        }

        // Calculate and apply bottom spacing
        val getSpacing = {
            // Bottom spacing logic
            if (spacingCalculator !== null) {
                // The third argument estimates the first position of the next row, assuming equal
                // spans to the end of the row. With 4 spans, index 1, span size 1 and position 10,
                // it is 10 + 3 - 1 = 12. A span size of 0 makes this division throw.
                spacingCalculator.invoke(
                    position,
                    spanIndex,
                    position + (spanCount - spanIndex) / spanSize - 1,
                    betweenSpacing
                ) ?: betweenSpacing(position)
            } else {
                betweenSpacing(position)
            }
        }

        // A missing filter means bottom spacing is always applied; the filter is invoked a second
        // time when present.
        if (bottomOffsetFilter?.invoke(position) == null || bottomOffsetFilter.invoke(position)
        ) {
            setBottomSpace(getSpacing.invoke())
        }

        // add holder based spacing in case of nested snippet
        if (position == -1) {
            // For nested holders this runs last, so a non-null value overrides the bottom spacing
            // set above.
            holderSpacingProvider?.invoke(viewHolder)?.let(setBottomSpace)
        }
    }

    companion object {
        /**
         * The default applies left and right spacing at every position.
         */
        val defaultProvider: (position: Int) -> Boolean = { _ -> true }
    }
}
