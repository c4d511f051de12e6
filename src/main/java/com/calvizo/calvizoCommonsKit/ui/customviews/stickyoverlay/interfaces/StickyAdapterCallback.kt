/*
 * Extends the per-item sticky callback with adapter-side work. It fills a caller's list with
 * sticky renderers, pushes sticky data with an optional alpha and config, applies adapter updates
 * and clears sticky state. It also accepts a precomputed map from each position to its sticky
 * data.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.interfaces

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.customviews.adapterupdater.AdapterUpdater
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.models.StickyConfig
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.models.StickyData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer

interface StickyAdapterCallback: ItemLevelStickyCallback {

    /**
     * The `in` projection lets callers pass a list typed with a supertype of the renderer.
     */
    fun collectStickyViews(
        list: MutableList<in BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>>,
        stickyLayout: View?,
        callback: OverlayScrollCallback?
    )

    fun updateStickyData(
        data: List<StickyData>,
        alpha: Int?,
        config: StickyConfig?
    )

    fun applyAdapterUpdate(updateAdapter: AdapterUpdater, stickyPosition: Int?)

    fun clearStickyState()

    fun setItemLevelStickyMap(stickyMap: Map<Int, List<StickyData>>)
}
