/*
 * Wraps a single PillView in a FrameLayout so it can be bound as list data. The child is created
 * and added once, with micro-spacing margins on all sides. Each setData forwards the data to the
 * pill and applies the data's layout config to the container itself.
 */
package com.zomato.android.zcommons.filters.pills.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.filters.pills.data.PillViewContainerData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class PillViewContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), DataBindable<PillViewContainerData> {

    private var pillView = PillView(context)
    var interaction: PillView.PillListener? = null

    init {

        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        val micro = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
        params.setMargins(micro, micro, micro, micro)

        pillView.layoutParams = params

        addView(pillView)

    }

    /**
     * The listener is handed straight to the inner pill.
     */
    fun setPillInteraction(interaction: PillView.PillListener) {
        pillView.setPillListener(interaction)
    }

    override fun setData(data: PillViewContainerData?) {
        pillView.setData(data)
        // Null data passes a null layout config along with it.
        ViewUtils2.setLayoutConfig(this, data?.layoutConfigData)
    }
}
