/*
 * Lays out print-size option cells in a horizontal row and keeps its own copy of the list. A tap
 * rebuilds that copy with the tapped option marked, pushes it to the adapter, and only then tells
 * the listener.
 */
package com.daldelia.quickdelivery.common.custom.crop.aspectratioHelper

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAtcStrip.MultiActionLambda

/**
 * Horizontal list of print-size options; keeps one option chosen and reports each choice to
 * [onItemSelectedListener].
 */
class AspectRatioRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    private val listAdapter = AspectRatioListAdapter(MultiActionLambda(this, 21))

    /**
     * The list as last set; it is the base for rebuilding the selection on each tap.
     */
    private var items: List<AspectRatioItemViewState> = emptyList()

    var onItemSelectedListener: ((AspectRatioItemViewState) -> Any?)? = null

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = listAdapter
    }

    fun setItems(newItems: List<AspectRatioItemViewState>) {
        items = newItems
        listAdapter.updateItems(newItems)
    }

    /** Marks [itemViewState] as the chosen option and reports it. */
    fun onAspectRatioItemSelected(itemViewState: AspectRatioItemViewState) {
        val selected = itemViewState.copy(isSelected = true)
        // Items are compared with their selection flag cleared, so the tapped item matches
        // whatever flag it carried. The matching item is replaced by the selected copy and every
        // other item is cleared.
        setItems(items.map { if (it.copy(isSelected = false) == itemViewState.copy(isSelected = false)) selected else it.copy(isSelected = false) })
        onItemSelectedListener?.invoke(selected)
    }
}
