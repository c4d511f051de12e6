/*
 * Registers the type 3 crystal snippet as a SnippetRenderer keyed on CrystalSnippetDataType3. It
 * creates one full-width, wrap-content view per holder. It does not override payload binding, so
 * updates go through the base renderer.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.v2.type3

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

/**
 * Views are created with the interaction that the renderer receives.
 */
class CrystalSnippetViewRendererV2Type3(
    private val interaction: CrystalSnippetV2Type3.CrystalSnippetV2Type3Interaction? = null,
    columnSpan: Int = 1,
) : SnippetRenderer<CrystalSnippetDataType3>(CrystalSnippetDataType3::class.java, columnSpan) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<CrystalSnippetDataType3> {
        val context: Context = parent.context
        return CrystalSnippetV2Type3(context, interaction = interaction).let { view ->
            view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // The same view fills both holder arguments, and it is also the DataBindable that
            // receives each item.
            DataViewHolder(view, view)
        }
    }
}
