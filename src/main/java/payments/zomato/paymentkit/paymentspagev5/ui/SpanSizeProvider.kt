/*
 * Feeds the grid layout manager the item at each position from the sheet's adapter, so span sizes
 * follow the adapter's current items.
 */
package payments.zomato.paymentkit.paymentspagev5.ui

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class SpanSizeProvider(val sheet: PaymentOptionsBottomSheet) : SpanLayoutConfigGridLayoutManager.SpanItemProvider {
    /**
     * Returns null when the sheet has no adapter.
     */
    override fun getItemAt(position: Int): UniversalRvData? = sheet.adapter?.getItem(position)
}
