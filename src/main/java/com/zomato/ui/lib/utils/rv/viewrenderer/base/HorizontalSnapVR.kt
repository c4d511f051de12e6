/*
 * Supplies the plain snapping row. BaseHorizontalSnapVR does the binding, payload handling and
 * snap tracking for HorizontalSnapRvData, and this class only decides which view holder wraps the
 * inflated row.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListProvider
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ItemInteractionListener
import com.zomato.ui.lib.utils.rv.data.HorizontalSnapRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.HorizontalSnapViewHolder2
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.HorizontalSnapViewHolder

/**
 * Unlike the circular variant, this one takes no lifecycle owner, so its holder is built from the
 * view and the renderers alone.
 */
class HorizontalSnapVR(
    private val renderers: MutableList<in BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>>,
    impressionListener: HorizontalListVR.HorizontalRailListener? = null,
    snapChangeListener: BaseHorizontalSnapVR.SnapChangeListener? = null,
    interactionListener: ItemInteractionListener<HorizontalListProvider>? = null,
) : BaseHorizontalSnapVR<HorizontalSnapRvData>(
    renderers = renderers,
    impressionListener = impressionListener,
    snapChangeListener = snapChangeListener,
    interactionListener = interactionListener,
    type = HorizontalSnapRvData::class.java
) {

    /**
     * A null adapter leaves adapter creation to HorizontalSnapViewHolder2, which gets the
     * same renderer list as this renderer.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createSnapViewHolder(v: View): HorizontalSnapViewHolder<HorizontalSnapRvData> {
        // The cast that drops the in-projection on the renderer list is not verified at runtime.
        return HorizontalSnapViewHolder2(v, renderers as List<BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>>, null)
    }
}
