/*
 * Grid renderer for AnimatingPillData. Each holder gets a fresh AnimatingPillView wired to the
 * optional pill listener, and that one view is passed as all three arguments of
 * WindowAwareViewHolder.
 */
package com.zomato.android.zcommons.filters.pills.vr

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.filters.pills.data.AnimatingPillData
import com.zomato.android.zcommons.filters.pills.view.AnimatingPillView
import com.zomato.android.zcommons.filters.pills.view.PillView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AbstractDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.GridRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.WindowAwareViewHolder

class AnimatingPillRenderer(
    val pillListener: PillView.PillListener? = null
) : GridRenderer<AnimatingPillData>(AnimatingPillData::class.java) {

    override fun createViewHolder(parent: ViewGroup): AbstractDataViewHolder<AnimatingPillData> {
        val view = AnimatingPillView(parent.context, pillActionListener = pillListener)
        return WindowAwareViewHolder(view, view, view)
    }
}
