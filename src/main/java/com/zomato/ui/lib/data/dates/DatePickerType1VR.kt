/*
 * Renderer that lets a list show DatePickerType1Data; each new view holder wraps a fresh
 * DatePickerType1 that serves as both the holder's view and its binder.
 */
package com.zomato.ui.lib.data.dates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.applyWidthRatio
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R

/**
 * Pickers built by this renderer get the renderer's interaction.
 */
class DatePickerType1VR(
    private val interaction: DatePickerInteraction? = null,
    columnSpan: Int = 1
) : SnippetRenderer<DatePickerType1Data>(DatePickerType1Data::class.java, columnSpan) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<DatePickerType1Data> {
        val item = DatePickerType1(parent.context, interaction = interaction)
        // The width comes from the items-per-screen dimension together with columnSpan, so the
        // picker is sized to its share of the row.
        item.applyWidthRatio(R.dimen.items_per_screen_image_text_type_35, columnSpan)
        return DataViewHolder(item, item)

    }
}
