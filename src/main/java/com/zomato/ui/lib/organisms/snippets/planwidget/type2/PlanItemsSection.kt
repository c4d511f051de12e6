package com.zomato.ui.lib.organisms.snippets.planwidget.type2

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * One tab page of the plan widget: the list of the tab's plans inside the page [view] (a
 * FrameLayout that gets the list as its child). Tapping a plan selects it through
 * [selectionListener], which keeps the selected plan of each tab; the list is then redrawn so only
 * that plan shows as selected.
 */
class PlanItemsSection(
    val view: View,
    private val selectionListener: ItemSelectionListener,
    dataCount: Int,
) : PlanWidgetType2ViewHolder.ActionListener {

    /** What the plan widget does for a page's plans. */
    interface ItemSelectionListener {
        /** The id of the plan selected in tab [tabId], or empty when none is. */
        fun getSelectedItemId(tabId: String): String

        /** Selects the plan [data] of tab [tabId]. */
        fun selectItem(data: PlanWidgetSnippetType2ItemData, tabId: String?)

        val colorConfiguration: PlanWidgetSnippetType2ColorConfigurationData?
    }

    /** The tab this page shows. */
    var data: PlanWidgetSnippetType2TabData? = null

    val adapter: UniversalAdapter = UniversalAdapter(listOf(ZPlanWidgetSnippetType2ItemRenderer(this)))

    private val recyclerView: RecyclerView = (view as? ViewGroup)?.let { page ->
        (0 until page.childCount).map { page.getChildAt(it) }.filterIsInstance<RecyclerView>().firstOrNull()
    } ?: RecyclerView(view.context).also { list ->
        (view as? ViewGroup)?.addView(
            list,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
    }

    init {
        recyclerView.layoutManager = LinearLayoutManager(view.context)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.setItemViewCacheSize(dataCount.coerceAtLeast(1))
        recyclerView.adapter = adapter
    }

    override fun getItemId(): String = selectionListener.getSelectedItemId(data?.id.orEmpty())

    override fun onItemClicked(item: PlanWidgetSnippetType2ItemData) {
        selectionListener.selectItem(item, data?.id)
        adapter.notifyItemRangeChanged(0, adapter.itemCount)
    }

    override val colorConfiguration: PlanWidgetSnippetType2ColorConfigurationData?
        get() = selectionListener.colorConfiguration
}
