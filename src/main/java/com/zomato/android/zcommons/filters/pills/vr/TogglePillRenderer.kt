/*
 * Renders TogglePillData items in a grid-capable recycler list, creating one TogglePillView per
 * holder with the renderer's optional listener. Unlike PillRenderer it adds no payload handling,
 * so binding relies on the base renderer alone.
 */
package com.zomato.android.zcommons.filters.pills.vr

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.filters.pills.data.TogglePillData
import com.zomato.android.zcommons.filters.pills.view.PillView
import com.zomato.android.zcommons.filters.pills.view.TogglePillView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AbstractDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.GridRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.WindowAwareViewHolder

class TogglePillRenderer(
    val interaction: PillView.PillListener? = null
): GridRenderer<TogglePillData>(
    TogglePillData::class.java
) {
    override fun createViewHolder(parent: ViewGroup): AbstractDataViewHolder<TogglePillData> {
        // Named arguments leave the view's other constructor parameters at their defaults, and the
        // view fills all three holder arguments.
        return TogglePillView(context = parent.context, pillInteraction = interaction).let {
            WindowAwareViewHolder(it,it,it)
        }
    }
}
