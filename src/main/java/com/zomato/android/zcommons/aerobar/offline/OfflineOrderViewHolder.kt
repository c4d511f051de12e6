/*
 * Holds one inflated offline order item view. When the holder is built, it gives that view a
 * rounded background made from the primary surface colour token, two dimension resources and a
 * grey colour resource.
 */
package com.zomato.android.zcommons.aerobar.offline

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.utils.ViewUtils2

class OfflineOrderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Exposed so that the renderer can look up child views by id during bind.
     */
    val view: View = itemView

    /**
     * Runs once for each holder, so recycled rows keep this background and bind does not need to
     * apply it again.
     */
    init {
        itemView.apply {
            ViewUtils2.setRoundedBackground(
                this,
                ViewUtils2.getColorFromToken(
                    context,
                    ColorToken.COLOR_SURFACE_PRIMARY
                ),
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra),
                ResourceUtils.getColorFromContext(
                    context,
                    R.color.sushi_grey_300
                ),
                ResourceUtils.getDimensionPixelSize(R.dimen.dimen_point_five)
            )
        }
    }
}
