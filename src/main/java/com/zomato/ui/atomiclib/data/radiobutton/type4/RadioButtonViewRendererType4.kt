/*
 * Tells a recycler list how to show ZRadioButton4Data items: each new holder wraps a fresh
 * ZRadioButtonSnippetType4 created from the parent's context.
 */
package com.zomato.ui.atomiclib.data.radiobutton.type4

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

/**
 * viewConfig is optional and passed unchanged to every snippet this renderer creates, so all rows
 * share one instance.
 */
class RadioButtonViewRendererType4(val viewConfig: ZRadioButtonSnippetType4.RadioButtonInteraction? = null) :

    SnippetRenderer<ZRadioButton4Data>(ZRadioButton4Data::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZRadioButton4Data> {
        return DataViewHolder<ZRadioButton4Data>(ZRadioButtonSnippetType4(parent.context, null, viewConfig))
    }
}
