/*
 * Applies add, remove and update payloads to a UniversalAdapter list and keeps an optional
 * layout-details modifier in step with each change. Insert positions come from the grid row of an
 * anchor item. Span indexes are read from the views that the ChildViewProvider returns, so the row
 * maths resolves only where a view is available. addSnippet works out a target index and hands it
 * to insertSnippets, which drops snippets whose id is already present. removeSnippets deletes
 * items by id or deletes a whole position range, and updateSnippet replaces an item found by id.
 * In every path the layout details change before the adapter does.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.listupdater.helpers

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.calvizo.calvizoCommonsKit.base.ChevronTooltipHolder
import com.calvizo.calvizoCommonsKit.ui.animation.AnimationType
import com.calvizo.calvizoCommonsKit.ui.animation.common.AnimationDataHolder
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.DelayedTypeHeaderAction
import com.calvizo.calvizoCommonsKit.utils.extensions.findPositionById
import com.calvizo.calvizoCommonsKit.utils.extensions.getRvDataId
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.BaseAddSnippetPayload
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.RemoveSnippetsPayload
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.UpdateSnippetPayload
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.commonWidgetizedUiKit.ui.repository.helper.NetworkDataCurator
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.listupdater.models.SnippetListUpdaterData
import com.calvizo.commonWidgetizedUiKit.ui.view.interfaces.ChildViewProvider
import com.zomato.commons.helpers.CommonUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import timber.log.Timber

/**
 * The class is open so that subclasses can override the insert, add, remove and update entry
 * points. recyclerViewProvider supplies the views whose layout params give the span indexes.
 */
open class SnippetUpdateHelper(val recyclerViewProvider: ChildViewProvider) {

    /**
     * Sets the tooltip chevron to the centre of the anchor item's column, as a fraction of the row
     * width. It does nothing when there is no holder or the tooltip is hidden.
     */
    fun updateChevronOffset(
        adapter: UniversalAdapter,
        chevronTooltipHolder: ChevronTooltipHolder?,
        id: String?
    ) {
        if (chevronTooltipHolder == null || !chevronTooltipHolder.getShowToolTip()) {
            return
        }
        val positionOfItem = adapter.findPositionById(id)

        // Example: an anchor at span index 1 in a row of 3 gives (1+1)/3 - 1/6 = 0.5, and span
        // index 0 gives 1/3 - 1/6 ≈ 0.167. A non-null index means rowItemCount is at least
        // index+1, so the division never uses zero. An unknown position or span falls back to 0.5.
        val offset = if (positionOfItem != null) {
            val (index, rowItemCount) =
                getRowIndexAndItemCount(positionOfItem, adapter)
            index?.let { it1 ->
                (it1 + 1).toFloat().div(
                    (rowItemCount)
                ).minus(
                    (1f / (rowItemCount * 2))
                )
            } ?: 0.5f
        } else {
            0.5f
        }

        chevronTooltipHolder.setChevronOffset(offset)
    }

    /**
     * Returns the first position after the row that holds the anchor. Example: an anchor at
     * position 7 with span index 1 in a row of 3 (positions 6 to 8) gives 3 - 1 + 7 = 9. An
     * unknown id gives the end of the list.
     */
    fun findInsertIndex(adapter: UniversalAdapter, id: String?): Int {
        val itemPosition = adapter.findPositionById(id)
        return if (itemPosition != null) {
            val (index, rowItemCount) =
                getRowIndexAndItemCount(itemPosition, adapter)
            // index is null when the item's span can't be resolved, e.g. when called outside a recyclerview
            index?.run {
                rowItemCount - index + itemPosition
            }
                ?: (itemPosition + 1)
        } else {
            adapter.itemCount
        }
    }

    /**
     * Returns the anchor's span index and the size of its row. The count starts at rowIndex+1 to
     * cover the earlier items in the row and the anchor itself, then grows while later positions
     * continue the row. Any exception, or a span that can't be resolved, yields (null, 0).
     */
    fun getRowIndexAndItemCount(
        position: Int,
        adapter: UniversalAdapter
    ): Pair<Int?, Int> {
        return try {
            val rowIndex = getSpanIndex(position)
            rowIndex?.let { index ->
                var rowItemCount = rowIndex + 1
                for (i in (position + 1) until adapter.itemCount) {
                    val indexToCheck = getSpanIndex(i)
                    // A null index means no view could be read for that position, and 0 means the
                    // next row has started. Either one ends the count, so the count can be short
                    // for a row that runs past the available views.
                    if (indexToCheck == null || indexToCheck == 0) {
                        break
                    } else {
                        rowItemCount++
                    }
                }
                Pair(index, rowItemCount)
            } ?: Pair(null, 0)
        } catch (exception: Exception) {
            Timber.d(Throwable("$FUNCTION_GET_ROW_INDEX_AND_ITEM_COUNT ${exception.message}"))
            Pair(null, 0)
        }
    }

    /**
     * For grids, spanIndex divided by spanSize turns span units into a column number when items
     * share a span size. Example: spanIndex 4 with spanSize 2 gives column 2. Staggered grids use
     * spanIndex as it is. The result is null when the provider gives no view or the layout params
     * are of another kind.
     */
    fun getSpanIndex(pos: Int): Int? {
        return when (val layoutParams = recyclerViewProvider.getViewAt(pos)?.layoutParams) {
            is GridLayoutManager.LayoutParams -> layoutParams.spanIndex / layoutParams.spanSize
            is StaggeredGridLayoutManager.LayoutParams -> layoutParams.spanIndex
            else -> null
        }
    }

    /**
     * Inserts the curated payload snippets at index. Their data and layout configs are collected
     * into two lists of the same order and length.
     */
    open fun insertSnippets(
        snippetListUpdaterData: SnippetListUpdaterData<out BaseAddSnippetPayload>,
        index: Int
    ) {
        val addPayload = snippetListUpdaterData.updater
        val universalAdapter = snippetListUpdaterData.adapter
        var mListOfUniversalRvData: ArrayList<UniversalRvData> = arrayListOf()
        var mListOfLayoutConfig: ArrayList<CwLayoutDetails?> = arrayListOf()
        // A null curated list inserts nothing. The duplicate check looks only at items already in
        // the adapter, so two new snippets with the same id in one payload are both added.
        NetworkDataCurator.curateSnippetModels(addPayload.snippets)?.forEach {
            val rowId = it.data.getRvDataId()

            // snippets without an id are always added
            val isAlreadyAdded = rowId != null && universalAdapter.items.any { item ->
                item.getRvDataId() == rowId
            }

            if (!isAlreadyAdded && it.data != null) {
                // This runs before any insertion, so the anchor's row is measured on the current
                // layout.
                updateChevronOffset(
                    universalAdapter,
                    chevronTooltipHolder = it.data as? ChevronTooltipHolder?,
                    id = addPayload.idToAttach
                )

                // Data and layout config are added together so that config i always matches item
                // i.
                it.data?.let { it1 ->
                    mListOfUniversalRvData.add(it1)
                    mListOfLayoutConfig.add(it.layoutDetails)
                }
            }
        }
        // Returning here avoids an empty insert and an empty layout-details change.
        if (mListOfUniversalRvData.isEmpty()) {
            return
        }
        // Any index outside [0, itemCount) is treated as null, and the items are appended at the
        // end.
        val finalIndex = if (index in 0 until universalAdapter.itemCount) index else null

        // The layout details receive the same position as the adapter insert below, so both stay
        // aligned.
        snippetListUpdaterData.layoutDetailsModifier?.apply {
            when {
                finalIndex != null -> {
                    addItemsToLayoutDetails(
                        itemPositionToAddAt = finalIndex,
                        listOfLayoutConfig = mListOfLayoutConfig
                    )
                }
                else -> {
                    addItemsToLayoutDetails(
                        listOfNewLayoutConfig = mListOfLayoutConfig
                    )
                }
            }
        }

        when {
            finalIndex != null -> {
                universalAdapter.insertAll(finalIndex, mListOfUniversalRvData)
            }
            else -> {
                universalAdapter.insertAll(universalAdapter.itemCount, mListOfUniversalRvData)
            }
        }
    }

    /**
     * An explicit non-negative positionToAttach takes priority. Otherwise the index comes from the
     * anchor's row, "ABOVE" moves it back by one, and the result is clamped at 0. Example: an
     * empty adapter gives 0, "ABOVE" gives -1, and the clamp gives 0.
     */
    open fun addSnippet(
        snippetListUpdaterData: SnippetListUpdaterData<out BaseAddSnippetPayload>
    ) {
        val addPayload = snippetListUpdaterData.updater
        val positionToAttach: Int? = addPayload.positionToAttach?.takeIf { it >= 0 }
        if (positionToAttach != null) {
            insertSnippets(snippetListUpdaterData, index = positionToAttach)
            return
        }

        var index = findInsertIndex(snippetListUpdaterData.adapter, addPayload.idToAttach)

        if (addPayload.insertionType == "ABOVE") {
            index -= 1
        }

        index = index.takeIf { it >= 0 } ?: 0

        insertSnippets(snippetListUpdaterData, index)
    }

    /**
     * "TARGET" removes each found id on its own. Any other strategy removes one contiguous span of
     * positions. Ids that are not found are ignored.
     */
    open fun removeSnippets(
        snippetListUpdaterData: SnippetListUpdaterData<*>,
        listOfIdsToBeRemoved: ArrayList<String>?
    ) {
        if (listOfIdsToBeRemoved.isNullOrEmpty()) {
            return
        }
        val universalAdapter = snippetListUpdaterData.adapter
        val layoutDetailsModifier = snippetListUpdaterData.layoutDetailsModifier
        // The cast throws if the updater is not a RemoveSnippetsPayload.
        val strategy = (snippetListUpdaterData.updater as RemoveSnippetsPayload).strategy
        if (strategy == "TARGET") {
            listOfIdsToBeRemoved.forEach {
                // The position is looked up again after each removal, so earlier removals never
                // leave a stale index.
                val itemPosition = universalAdapter.findPositionById(it)
                if (itemPosition != null) {
                    layoutDetailsModifier?.removeItemsFromLayoutDetails(itemPosition, 1)
                    universalAdapter.removeAt(itemPosition)
                }
            }
        } else {
            // removes everything between the lowest and highest found positions
            var startPosition: Int? = null
            var endPosition: Int? = null

            // Tracks the lowest and highest found positions. Example: ids at 5, 2 and 9 give the
            // span 2..9, which removes 8 items, including unlisted items in between.
            listOfIdsToBeRemoved.forEach { snippetId ->
                val itemPosition = universalAdapter.findPositionById(snippetId)
                if (itemPosition != null) {
                    if (startPosition == null) {
                        startPosition = itemPosition
                        endPosition = itemPosition
                    } else if (itemPosition < startPosition!!) {
                        startPosition = itemPosition
                    } else if (itemPosition > (endPosition ?: 0)) {
                        endPosition = itemPosition
                    }
                }
            }

            if (startPosition != null && endPosition != null) {
                startPosition?.let {
                    val endPositionInt: Int = endPosition!!
                    val startPositionInt: Int = it
                    // The count is end - start + 1, so a single found id removes one item.
                    layoutDetailsModifier?.removeItemsFromLayoutDetails(
                        positionToRemoveFrom = it,
                        removeItemsFrom = endPositionInt - startPositionInt + 1
                    )
                    universalAdapter.removeRange(it, endPositionInt - startPositionInt + 1)
                }
            }
        }
    }

    /**
     * Finds the existing item by the new snippet's id and replaces it. Nothing happens when the
     * snippet, its data or a matching item is missing.
     */
    open fun updateSnippet(
        snippetListUpdaterData: SnippetListUpdaterData<out UpdateSnippetPayload>
    ) {
        val updatePayload = snippetListUpdaterData.updater
        val position = updatePayload.snippet?.takeIf { it.data != null }?.let {
            snippetListUpdaterData.adapter.findPositionById(it.data.getRvDataId())
        }
        if (position != null) {
            updateSnippetAtPosition(snippetListUpdaterData, position)
        }
    }

    companion object {

        /**
         * Used as the prefix for the debug log message in getRowIndexAndItemCount.
         */
        private const val FUNCTION_GET_ROW_INDEX_AND_ITEM_COUNT = "calculateRowIndexAndRowItemCount"
        private const val FADE_IN = "FADE_IN"

        /**
         * This lives in the companion object, so it can be called without a helper instance. When
         * animation data is present and the current item is an AnimationDataHolder, that item
         * receives the data, and a DelayedTypeHeaderAction carrying the curated snippet is posted
         * to the main looper.
         */
        fun updateSnippetAtPosition(
            snippetListUpdaterData: SnippetListUpdaterData<*>,
            position: Int
        ) {
            val updatePayload = snippetListUpdaterData.updater as UpdateSnippetPayload
            val updatedSnippet = NetworkDataCurator.curateSnippetModel(updatePayload.snippet)
            val universalAdapter = snippetListUpdaterData.adapter
            snippetListUpdaterData.layoutDetailsModifier?.updateItemInLayoutDetails(
                position,
                updatedSnippet?.layoutDetails
            )
            if(updatePayload.animationData != null) {
                val dataToReplace = universalAdapter.getItemAt(position) as? AnimationDataHolder
                dataToReplace?.let {
                    dataToReplace.animationData = updatePayload.animationData
                    // This flag is true only for the FADE_IN animation type.
                    val animationData = dataToReplace.animationData?.type == AnimationType.FADE_IN

                    if (animationData) {
                        dataToReplace.animationData?.state = FADE_IN
                    }

                    // Only for fade-in, the same item, now carrying its new state, is set back at
                    // its position.
                    if (animationData) {
                        universalAdapter.setItemAt(position, dataToReplace as UniversalRvData)
                    }

                    // the transition delay only counts when a duration is set
                    Handler(Looper.getMainLooper()).postDelayed(
                        DelayedTypeHeaderAction(updatedSnippet, 1, snippetListUpdaterData, position),
                        dataToReplace.animationData?.duration?.let { duration ->
                            duration + (dataToReplace.animationData?.transitionDelay ?: 0L)
                        } ?: 0L
                    )
                } ?: kotlin.run {
                    // An item that is not an AnimationDataHolder is replaced directly with the
                    // curated data.
                    updatedSnippet?.data?.let {
                        universalAdapter.setItemAt(position, it)
                    }
                }
            }
            else {
                // A null curated snippet or null data leaves the item unchanged, although the
                // layout details above were still updated.
                updatedSnippet?.data?.let {
                    universalAdapter.setItemAt(position, it)
                }
            }
        }

    }
}
