/*
 * Draws a full-width plain View as a separator. Its color comes from the item's ColorData, falling
 * back to a fixed separator color. Its height comes from the item, falling back to a pico-spacing
 * default. The view is resized only when that height differs from its current one.
 */
package com.zomato.android.zcommons.search.renderers

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
import com.zomato.ui.lib.utils.ViewVisibilityUtils

class SeparatorRenderer : BaseRenderer<SeparatorRenderer.Data, SeparatorRenderer.SeparatorViewHolder>(SeparatorRenderer.Data::class.java) {

    /**
     * Both values are resolved once per renderer and used whenever the item gives no color or
     * height.
     */
    val separatorColor = ResourceUtils.getColor2(R.color.sushi_home_seperator_color)
    val defaultHeight = ResourceUtils.getDimensionPixelSize2(R.dimen.sushi_spacing_pico)

    data class Data(val colorData: ColorData? = null, val height: Int? = null) : UniversalRvData

    class SeparatorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun createViewHolder(parent: ViewGroup): SeparatorViewHolder {
        val view = View(parent.context)
        /**
         * The starting height equals defaultHeight, so binding data with a null height finds the
         * sizes equal and skips the resize.
         */
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResourceUtils.getDimensionPixelSize2(R.dimen.sushi_spacing_pico))
        return SeparatorViewHolder(view)
    }

    override fun bind(data: Data, holder: SeparatorViewHolder?) {
        super.bind(data, holder)
        holder?.itemView?.let {
            val color = ViewUtils2.getColorFromData(it.context, data.colorData)
            it.setBackgroundColor(color ?: separatorColor)
            val calculatedDimen = data.height ?: defaultHeight
            // Only a change is applied. For example, a recycled view 2 px tall bound with height 8
            // is set to 8, while a second bind with 8 does nothing.
            if (calculatedDimen != it.layoutParams.height) {
                ViewVisibilityUtils.setViewHeight(calculatedDimen, it)
            }
        }
    }
}
