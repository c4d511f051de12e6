/*
 * Renders DummyViewData items as a bare, empty View, so such items take a slot in the list without
 * showing content; bind only narrows the types and hands off to the base renderer.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.snippets.DummyViewData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer

class DummyViewRenderer : BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>(DummyViewData::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The plain View is created in code with the parent's context, so no layout is inflated
        // and it has no children.
        return DummyViewHolder(View(parent.context))
    }

    class DummyViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun bind(data: UniversalRvData, holder: RecyclerView.ViewHolder?) {
        /**
         * These casts throw ClassCastException if this renderer gets data other than DummyViewData
         * or a holder of another type; a null holder passes through the cast.
         */
        super.bind(data as DummyViewData, holder as DummyViewHolder?)
    }
}
