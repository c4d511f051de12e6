/*
 * Fades a header or footer view out over the first stretch of horizontal scroll. The running
 * offset and the computed alpha are kept in the data.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.organisms.snippets.models.HeaderFooterUtilsData
import com.zomato.ui.lib.utils.rv.viewrenderer.base.HorizontalOverlayVR

class HeaderFooterScrollListener(
    holder: HorizontalOverlayViewHolder,
    private val data: HeaderFooterUtilsData?,
    private val view: View?,
    private val footer: Boolean
) : RecyclerView.OnScrollListener() {
    private val threshold: Float =
        HorizontalOverlayVR.dpToPx(50, holder.itemView.context).toFloat() / 2

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        data ?: return
        data.scrollOffset += dx
        // With threshold 100, an offset of 40 gives 0.6 and an offset of 100 gives 0. An offset of
        // 150 gives -0.5, which is stored in fadeAlpha but not applied.
        val factor = (threshold - data.scrollOffset) / threshold
        data.fadeAlpha = factor
        if (factor in 0.0..1.0) {
                if (factor < 0.9 && view != null && footer) {
                    ViewCompat.setElevation(view, 0f)
                }
                view?.alpha = data.fadeAlpha.toFloat()
        }
        when {
            data.scrollOffset > threshold -> {
                view?.alpha = 0f
            }
            // Only an offset of exactly 0 restores full alpha, plus raised elevation for a footer.
            data.scrollOffset == 0f -> {
                if (view != null && footer)
                    ViewCompat.setElevation(view, 10f)
                view?.alpha = 1f
            }
        }
        view?.tag = data.scrollOffset
    }
}
