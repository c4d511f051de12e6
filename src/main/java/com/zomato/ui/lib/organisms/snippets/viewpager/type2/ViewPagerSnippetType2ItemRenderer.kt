/*
 * Creates and binds the item cards of a type-2 view pager. createViewHolder sizes each card to one
 * column of the screen width. bind fills five text views and marks the card selected when its id
 * equals the tab id from the holder's listener. bindPayloads takes
 * ViewPagerSnippetType2ItemSelectedPayload and updates selection using the itemData and tabId that
 * bind stored on the holder.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getDimensionPixelOffset
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
import com.zomato.ui.atomiclib.utils.setData
import com.zomato.ui.lib.R

class ViewPagerSnippetType2ItemRenderer(
    val itemIdProvider: Type2ItemViewHolder.Type2ItemActions? = null,
    val columns: Int
) : BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>(ViewPagerSnippetType2ItemData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_viewpager_type2_item, parent, false).let {
            // Any column count below 2, including 0 and negative values, falls back to 2 columns.
            val columnsActual = columns.takeIf { it > 1 } ?: 2
            val spacing = getDimensionPixelOffset(R.dimen.sushi_spacing_page_side, it.getContext())
            // Equal-width columns across the screen, with page-side spacing around each column
            val itemWidth =
                (ViewUtils2.getScreenWidth(it.getContext()) - (spacing * (columnsActual + 1))) / columnsActual
            // Example: a 1080 px screen with 16 px spacing and 3 columns gives (1080 - 64) / 3 =
            // 338 px after integer division, and the height wraps its content.
            it.layoutParams =
                ViewGroup.MarginLayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            Type2ItemViewHolder(it, itemIdProvider)
        }

    override fun bind(data: UniversalRvData, holder: RecyclerView.ViewHolder?) {
        val item = data as ViewPagerSnippetType2ItemData
        val todoHolder = holder as Type2ItemViewHolder?
        super.bind(item, holder)
        // A null holder passes the nullable cast, so all text binding and selection are skipped
        // after super.bind.
        if (todoHolder == null) return
        // itemData and tabId are stored on the holder so that bindPayloads can compare later
        // selections against them.
        todoHolder.itemData = item
        val tabId = todoHolder.listener?.getTabId()
        todoHolder.tabId = tabId
        todoHolder.headerView.setData(
            ZTextData.create(
                type = 21,
                textData = item.header,
                colorAttr = android.R.attr.textColorTertiary
            )
        )

        todoHolder.titleView.setData(
            ZTextData.create(
                type = 28,
                textData = item.title,
                colorAttr = R.attr.color_text_default
            )
        )
        todoHolder.subtitleView.setData(
            ZTextData.create(
                type = 24,
                textData = item.subtitle1,
                colorAttr = R.attr.color_text_secondary
            )
        )
        todoHolder.subtitle2View.setData(
            ZTextData.create(
                type = 24,
                textData = item.subtitle2,
                colorAttr = R.attr.color_text_default
            )
        )
        todoHolder.subtitle3View.setData(
            ZTextData.create(
                type = 11,
                textData = item.subtitle3,
                colorAttr = android.R.attr.colorAccent
            )
        )
        // If both the item id and the tab id are null, they compare equal and the card is drawn
        // selected.
        todoHolder.updateSelection(item.id == todoHolder.tabId)
    }

    override fun bindPayloads(
        data: UniversalRvData,
        holder: RecyclerView.ViewHolder?,
        payloads: MutableList<Any>
    ) {
        val item = data as ViewPagerSnippetType2ItemData
        val todoHolder = holder as Type2ItemViewHolder?
        super.bindPayloads(item, holder, payloads)
        for (payload in payloads) {
            if (payload is ViewPagerSnippetType2ItemSelectedPayload && todoHolder != null) {
                val id = payload.id
                // This is computed before tabId is overwritten below, so it reflects the selection
                // last applied to this holder.
                val previouslySelected = todoHolder.itemData?.id == todoHolder.tabId
                val currentlySelected = id == todoHolder.itemData?.id
                // Only a change in state is applied. Example: item "b" with tabId "a" becomes
                // selected on payload "b" and pulses. A later payload "c" then deselects it and
                // stores "c" as the tab id.
                if (currentlySelected != previouslySelected) {
                    todoHolder.tabId = id
                    todoHolder.updateSelection(currentlySelected)
                    if (currentlySelected) {
                        // The pulse is posted to the root view's message queue, so it runs after
                        // this bind returns and only when the card becomes selected.
                        todoHolder.rootView?.post(ViewPulseAnimator(todoHolder))
                    }
                }
            }
        }
    }
}
