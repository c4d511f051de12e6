/*
 * Creates and binds list rows for `ZTextViewItemRendererData`. It inflates a generic text layout
 * and wraps a `ZTextViewViewHolder` in a `DataViewHolder`. On each bind, after the base binding,
 * it applies spacing and a height chosen by the data's full-height flag.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.zTextView

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.calvizo.calvizoCommonsKit.utils.extensions.applySpacing
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindingRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder

/**
 * `holderConfig` is passed to every view holder this renderer creates. `spanCount` becomes the
 * span size used for spacing on every bind.
 */
class ZTextViewItemVR(
    val holderConfig: ZTextViewViewHolder.ZTextViewInteractionListener? = null,
    val spanCount: Int = 1,
) : DataBindingRenderer(ZTextViewItemRendererData::class.java) {
    /**
     * The inflated view is not attached to `parent`, because `RecyclerView` attaches item views
     * itself.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view: View =
            CalvizoUiHelpers.getLayoutInflater(parent, "parent")
                .inflate(
                    R.layout.item_res_text_generic,
                    parent,
                    false
                )
        val viewHolder = ZTextViewViewHolder(view, holderConfig)
        // The `DataViewHolder` reuses the inner holder's `itemView` and keeps the
        // `ZTextViewViewHolder` so the base bind can reach it.
        return DataViewHolder(viewHolder.itemView, viewHolder)
    }

    override fun bind(
        data: UniversalRvData,
        holder: RecyclerView.ViewHolder?
    ) {
        // A cast on an item of another type throws `ClassCastException`. The renderer is keyed to
        // `ZTextViewItemRendererData`, so that case is not expected.
        data as ZTextViewItemRendererData
        super.bind(data, holder as DataViewHolder<*>)

        val horizontalPadding =
            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
        // Only an explicit `true` gives `MATCH_PARENT`. Null or false gives `WRAP_CONTENT`.
        val height = when (data.isFullHeight == true) {
            true -> ViewGroup.LayoutParams.MATCH_PARENT
            else -> ViewGroup.LayoutParams.WRAP_CONTENT
        }

        // Spacing and height are reapplied on every bind, so a recycled view does not keep the
        // previous item's values.
        data.applySpacing(
            holder = holder,
            spanSize = spanCount,
            additionalSideSpacing = horizontalPadding,
            overriddenHeight = height
        )
    }
}
