/*
 * Builds a fixed order-summary block of four label/value rows from the order details. Each row
 * uses the shared createRow helper, so every row is styled the same way. Only the order id row
 * adds an identification tag and a trailing icon.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.daldelia.quickdelivery.ui.widgets.orderdetails.BType211Data
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData

class BType211OrderSummaryTransformer : WidgetRvMapper<BType211Data> {
    companion object {
        /**
         * Each row pairs a grey title with a black value styled one size step smaller. A right
         * icon, when given, is attached to the value side, which is also laid out with the
         * qd_margin_8 dimension. An IdentificationData is always created, even when
         * itemIdentification is null.
         */
        fun createRow(
            title: String,
            value: String?,
            itemIdentification: String? = null,
            rightSideIcon: IconData? = null,
        ) = ZTextViewItemRendererData(
            textViewItemData = ZTextViewItemData(
                text = TextData(text = title, colorData = ColorData("grey", "600"), typeData = TextSizeData("medium", "400")),
            ),
            subtitleTextViewItemData = ZTextViewItemData(
                text = TextData(text = value, colorData = ColorData("black", "400"), typeData = TextSizeData("medium", "300")),
                drawableRight = rightSideIcon,
                layoutConfigData = LayoutConfigData(R.dimen.qd_margin_8),
            ),
            identificationData = IdentificationData(itemIdentification, null),
        )
    }

    /**
     * All four rows are returned in this order even when the widget data is null; in that case
     * each value text is null.
     */
    override fun toUniversalRvData(widget: WidgetModel<out BType211Data>): MutableList<UniversalRvData> {
        val data = widget.data
        return mutableListOf(
            createRow(
                title = "Order id",
                value = data?.orderId,
                itemIdentification = "order_snippet_id",
                rightSideIcon = IconData("e959"),
            ),
            createRow(
                title = "Payment",
                value = data?.paymentInfo,
            ),
            createRow(
                title = "Deliver to",
                value = data?.orderDeliverAddress,
            ),
            createRow(
                title = "Order placed",
                value = data?.orderPlacedTime?.lowercase(),
            ),
        )
    }
}
