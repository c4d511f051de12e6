/*
 * Registers the type-6 radio snippet with the recycler renderer for ZRadioButton6Data items. Each
 * holder wraps a newly built ZRadioButtonSnippetType6, and all views share the single listener
 * given to this renderer.
 */
package com.zomato.ui.atomiclib.data.radiobutton.type6

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class ZRadioButtonType6VR(
    val interaction: ZRadioButtonSnippetType6.RadioButtonSelectionListener? = null
) : SnippetRenderer<ZRadioButton6Data>(
    clazz = ZRadioButton6Data::class.java
) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZRadioButton6Data> {
        val context = parent.context
        // Built in code without XML attributes, so the constructor's default attribute and style
        // values apply.
        val view = ZRadioButtonSnippetType6(
            context = context,
            interaction = interaction
        )
        return DataViewHolder<ZRadioButton6Data>(view)
    }
}
