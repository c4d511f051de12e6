/*
 * Chooses the actions for an item by its position in a group. A dedicated first-item or last-item
 * list wins. Otherwise the index map entry for that position is used, and failing that, the common
 * actions.
 */
package com.calvizo.commonWidgetizedUiKit.models.actions.savedSnippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class GroupedSnippetsUpdateActions(

    @SerializedName("first_item")
    @Expose
    private val _firstItemActions: List<ActionItemData>? = null,

    @SerializedName("last_item")
    @Expose
    private val _lastItemActions: List<ActionItemData>? = null,

    @SerializedName("common_items")
    @Expose
    private val _commonItemsActions: List<ActionItemData>? = null,

    @SerializedName("index_map")
    @Expose
    private val _indexMap: Map<Int, List<ActionItemData>>? = null

) : Serializable {

    val firstItemActions: List<ActionItemData>?
        get() = _firstItemActions
            ?: getItemActionsForIndex(0)

    fun getItemActionsForIndex(index: Int): List<ActionItemData>? {
        return _indexMap?.get(index) ?: _commonItemsActions
    }

    /**
     * The last index is listSize - 1, so a size of 5 looks up index 4. A size of 0 looks up -1,
     * which falls back to the common actions unless the map holds that key.
     */
    fun getLastItemActions(listSize: Int): List<ActionItemData>? {
        return _lastItemActions
            ?: getItemActionsForIndex(listSize-1)
    }
}
