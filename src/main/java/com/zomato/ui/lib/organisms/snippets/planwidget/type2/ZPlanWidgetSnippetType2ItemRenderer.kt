/*
 * Creates and binds the view holder for one plan item in the widget's list. A full bind stores the
 * item and reads the current selected id from the listener. It then fills the subtitle and price
 * text and marks the row selected when the ids match. A payload bind skips all of that: it checks
 * whether this row's selection changed and updates only then, keeping the holder's planId in step.
 */
package com.zomato.ui.lib.organisms.snippets.planwidget.type2

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
import com.zomato.ui.lib.R

class ZPlanWidgetSnippetType2ItemRenderer(
    val listener: PlanWidgetType2ViewHolder.ActionListener? = null
) : BaseRenderer<PlanWidgetSnippetType2ItemData, PlanWidgetType2ViewHolder>(PlanWidgetSnippetType2ItemData::class.java) {
    override fun createViewHolder(parent: ViewGroup): PlanWidgetType2ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Inflating with attachToRoot false leaves attaching to the RecyclerView. The replaced
        // layout params make each row fill the parent's width and wrap its height.
        val view = inflater.inflate(R.layout.layout_plan_widget_item, parent, false)
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        return PlanWidgetType2ViewHolder(view, listener)
    }

    override fun bind(item: PlanWidgetSnippetType2ItemData, holder: PlanWidgetType2ViewHolder?) {
        super.bind(item, holder)
        holder?.run {
            itemData = item
            // planId is kept on the holder so that a later selection payload can tell whether this
            // row was selected before.
            planId = listener?.getItemId()

            val subtitleTextData = ZTextData.Companion.create(
                13,
                item.subtitle1,
                colorAttr = R.attr.color_text_secondary
            )
            ViewUtils.setTextData(subtitleView, subtitleTextData)

            val priceTextData = ZTextData.Companion.create(
                27,
                item.subtitle2,
                colorAttr = R.attr.color_text_default
            )
            ViewUtils.setTextData(priceView, priceTextData)

            // When both ids are null the match is true, so a row without an id shows as selected
            // while the listener reports no selection.
            updateSelectionState(itemData?.id == planId)
        }
    }

    override fun bindPayloads(
        item: PlanWidgetSnippetType2ItemData,
        holder: PlanWidgetType2ViewHolder?,
        payloads: MutableList<Any>
    ) {
        super.bindPayloads(item, holder, payloads)
        for (payload in payloads) {
            if (payload is PlanWidgetSnippetType2ItemSelectedPayload) {
                holder?.run {
                    val selectedId = payload.id
                    // Example: rows A and B, with A selected. A payload for B gives A wasSelected
                    // true and isSelected false, and gives B the reverse, so both rows update
                    // while a third row is left alone.
                    val wasSelected = itemData?.id == planId
                    val isSelected = itemData?.id == selectedId

                    // Only refresh the item when its own selection state flips
                    if (isSelected != wasSelected) {
                        // planId changes only on a flip. An unchanged row keeps an older id, but
                        // that id still matches or mismatches its own id correctly.
                        planId = selectedId
                        updateSelectionState(isSelected)
                    }
                }
            }
        }
    }
}
