/*
 * Binds RadioButtonDataType8 items in a RecyclerView, giving each view holder a new
 * RadioButtonSnippetType8. Selection payloads update the radio button without binding the whole
 * snippet again.
 */
package com.zomato.ui.lib.organisms.snippets.radiobutton.type8

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.SelectSnippetPayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class RadioSnippetViewRendererType8 @JvmOverloads constructor(
    recyclerViewType: Int = 1,
) : SnippetRenderer<RadioButtonDataType8>(RadioButtonDataType8::class.java, recyclerViewType) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<RadioButtonDataType8> {
        val context = parent.context
        // The view is built without a DataChangeListener, so checked changes update the item but
        // notify nobody through that interface.
        return DataViewHolder(RadioButtonSnippetType8(context))
    }

    override fun bindPayloads(data: RadioButtonDataType8, viewHolder: DataViewHolder<RadioButtonDataType8>?, payloads: MutableList<Any>) {
        super.bindPayloads(data, viewHolder, payloads)

        payloads.forEach{
            when(it){
                is SelectSnippetPayload ->{
                    // The selection is stored on data before updateRadioButton runs. That method
                    // reads the view's own itemData rather than data, so the button reflects this
                    // value only when both refer to the same object.
                    data.isDefaultSelected = it.isSelected
                    (viewHolder as? DataViewHolder<*>)?.let { holder ->
                        (holder.itemView as? RadioButtonSnippetType8)?.updateRadioButton()
                    }
                }
            }
        }
    }
}
