/*
 * Reports snap changes of the owning renderer's inner list. It reads the snap helper, the list and
 * the last data from the owner and writes each new position back into owner.snapPosition.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.base

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.utils.rv.data.BaseHorizontalSnapRvData

class SnapPositionScrollListener(
    private val owner: BaseHorizontalSnapVR<BaseHorizontalSnapRvData>
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val snapListener = owner.snapChangeListener ?: return
        val snapHelper = owner.snapHelper ?: return
        val rv = owner.recyclerView
        val lm = rv?.layoutManager
        val snapView = if (rv != null && lm != null) snapHelper.findSnapView(lm) else null
        val newPos = if (snapView != null && lm != null) lm.getPosition(snapView) else RecyclerView.NO_POSITION
        // A missing snap view stores NO_POSITION without a callback. So if the list was at 3,
        // loses its snap and then snaps to 3 again, the change is reported as (NO_POSITION, 3).
        if (owner.snapPosition != newPos && newPos != RecyclerView.NO_POSITION) {
            snapListener.onSnapPositionChanged(owner.snapPosition, newPos, owner.currentData)
        }
        owner.snapPosition = newPos
    }
}
