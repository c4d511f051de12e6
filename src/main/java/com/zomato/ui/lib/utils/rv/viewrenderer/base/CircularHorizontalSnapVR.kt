/*
 * Supplies the circular variant of the snapping row. All binding, payload handling and snap
 * tracking come from BaseHorizontalSnapVR, and this class only builds a
 * CircularHorizontalSnapViewHolder around the inflated row.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.base

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListProvider
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ItemInteractionListener
import com.zomato.ui.lib.utils.rv.data.CircularHorizontalSnapRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.CircularHorizontalSnapViewHolder
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.HorizontalSnapViewHolder

/**
 * lifecycleOwner is not used by the renderer itself; it is only forwarded to each holder it
 * creates.
 */
class CircularHorizontalSnapVR(
    private val renderers: MutableList<in BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>>,
    impressionListener: HorizontalListVR.HorizontalRailListener? = null,
    snapChangeListener: BaseHorizontalSnapVR.SnapChangeListener? = null,
    interactionListener: ItemInteractionListener<HorizontalListProvider>? = null,
    private val lifecycleOwner: LifecycleOwner?
) : BaseHorizontalSnapVR<CircularHorizontalSnapRvData>(
    renderers = renderers,
    impressionListener = impressionListener,
    snapChangeListener = snapChangeListener,
    interactionListener = interactionListener,
    type = CircularHorizontalSnapRvData::class.java
) {

    /**
     * The cast drops the in-projection of the renderer list and is not checked at runtime. Every
     * holder this renderer creates gets the same list object, and the third argument is always
     * passed as null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createSnapViewHolder(v: View): HorizontalSnapViewHolder<CircularHorizontalSnapRvData> {
        return CircularHorizontalSnapViewHolder(
            v,
            renderers as List<BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>>,
            null,
            lifecycleOwner
        )
    }
}
