/*
 * A LinearLayout that lists delivery charge details: it inflates a container layout and adds one
 * row per TooltipItems, with the title on the left and the value on the right.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.views.tooltip

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.calvizo.calvizoCommonsKit.databinding.TooltipItemBinding
import com.calvizo.calvizoCommonsKit.databinding.TwoLinearLayoutsBinding
import com.calvizo.calvizoCommonsKit.models.TooltipItems
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setTextData

class DeliveryChargeTooltip @JvmOverloads constructor(
    ctx: Context,
    data: List<TooltipItems>,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(ctx, attrs, defStyle) {

    val binding: TwoLinearLayoutsBinding

    init {
        // Attaches to this layout immediately, so contentLayout is ready before setData runs.
        binding = TwoLinearLayoutsBinding.inflate(LayoutInflater.from(ctx), this, true)
        // Rows are built once, during construction; an empty list leaves contentLayout with no
        // rows.
        setData(data)
    }

    private fun setData(data: List<TooltipItems>) {
        val layout = binding.contentLayout
        data.forEach {
            // Each row is inflated without a parent and only later attached to contentLayout.
            val infoItem = TooltipItemBinding.inflate(LayoutInflater.from(context))
            // Both sides use the same ZTextData type, 22, so the title and value columns render
            // alike.
            infoItem.leftHeader.setTextData(
                ZTextData.Companion.create(22, it.title)
            )
            infoItem.rightHeader.setTextData(
                ZTextData.Companion.create(22, it.value)
            )
            layout.addView(infoItem.root)
        }
    }
}
