/*
 * Renders ActionSheetButtonData items as rows in a RecyclerView. createViewHolder inflates the
 * button layout and passes the renderer's optional listener into each new
 * ActionsBottomSheetViewHolder. bind then fills that holder's title, subtitle and icon from the
 * item and sets a row click handler.
 */
package com.zomato.ui.lib.organisms.snippets.genericsheet

import android.view.LayoutInflater
import android.view.ViewGroup

import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.radiobutton.type3.ClickDispatcher
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.action.ActionSheetButtonData

class ActionsBottomSheetButtonVR(val listener: ActionsBottomSheetViewHolder.ActionClickListener? = null) :
    BaseRenderer<ActionSheetButtonData, ActionsBottomSheetViewHolder>(ActionSheetButtonData::class.java) {

    override fun bind(item: ActionSheetButtonData, holder: ActionsBottomSheetViewHolder?) {

        super.bind(item, holder)
        // The holder can be null; if so, no views are touched and no click handler is set.
        holder?.let { viewHolder ->

            ViewUtils2.setTextData(
                viewHolder.titleView,
                ZTextData.create(
                    24,
                    item.title,
                    colorAttr = R.attr.color_text_default
                )
            )
            // The subtitle uses the secondary text colour, so it reads as less prominent than the
            // title, which uses the default text colour.
            ViewUtils2.setTextData(
                viewHolder.subtitleView,
                ZTextData.create(
                    21,
                    item.subtitle,
                    colorAttr = R.attr.color_text_secondary
                )
            )
            // The icon is only set when the inflated layout contains an action_button view.
            viewHolder.actionButton?.let { ViewUtils2.setIconData(it, item.icon) }
            // A click on anywhere in the row goes through a ClickDispatcher that is built with
            // this item and this holder.
            viewHolder.rootView.setOnClickListener(
                ClickDispatcher(
                    21,
                    item,
                    viewHolder
                )
            )
        }
    }

    override fun createViewHolder(parent: ViewGroup): ActionsBottomSheetViewHolder {
        // attachToRoot is false because RecyclerView attaches item views itself. The listener is
        // handed to every holder that this renderer creates.
        return ActionsBottomSheetViewHolder(
            LayoutInflater.from(
                parent.context
            ).inflate(
                R.layout.actionsbottomsheet_button_snippet,
                parent,
                false
            ), listener
        )
    }
}
