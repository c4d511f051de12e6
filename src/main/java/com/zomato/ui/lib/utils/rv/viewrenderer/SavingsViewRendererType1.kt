/*
 * Renders ZSavingSnippetDataType1 items by creating one ZSavingsSnippetType1 per holder, sized to
 * full width with wrapped height. Each snippet is wired to the renderer's optional listener.
 * getAnimatedView looks up the bottom container button by id.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingsSnippetType1

class SavingsViewRendererType1(
    val actionListener: ZSavingsSnippetType1.SavingsSnippetInteraction? = null
) : SnippetRenderer<ZSavingSnippetDataType1>(ZSavingSnippetDataType1::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZSavingSnippetDataType1> {
        val zSavingsSnippetType1 = ZSavingsSnippetType1(
            context = parent.context,
            interaction = actionListener
        )
        // The view is built in code without a parent, so it has no layout params until they are
        // set here.
        zSavingsSnippetType1.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return DataViewHolder(zSavingsSnippetType1, zSavingsSnippetType1)
    }

    override fun getAnimatedView(view: View?) : View? {
        // Yields null when the view is null or has no child with this id.
        return view?.findViewById(R.id.bottomContainerButton)
    }
}
