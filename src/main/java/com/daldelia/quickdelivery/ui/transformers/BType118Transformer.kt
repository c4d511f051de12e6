/*
 * Flattens the bill components of a BType118Data payload into recycler rows. Each item's
 * separator, when present, is emitted just before the item itself. The snippet config's top radius
 * and highlight go onto the first item and its bottom radius onto the last. A one-item list gets
 * all three, and a null payload or component list returns an empty list.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.data.BType118Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.data.BillDetailItemData
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class BType118Transformer : WidgetRvMapper<BaseWidgetData> {
    override fun toUniversalRvData(data: WidgetModel<out BaseWidgetData>): List<UniversalRvData> {
        val resultList = ArrayList<UniversalRvData>()
        (data.data as BType118Data?)?.billComponents
            ?.forEachIndexed { index: Int, billDetailItemData: BillDetailItemData ->
                if (index == 0) {
                    billDetailItemData.apply {
                        (data.data as BType118Data?)?.snippetConfig?.let {
                            topRadius = it.topRadius
                            highlightData = it.highlightData
                        }
                    }
                }
                ((data.data as BType118Data?)?.billComponents?.size
                    ?.minus(1))?.let {
                    // The last index is size minus 1, so with 3 components only index 2 gets the
                    // bottom radius.
                    if (index == it) {
                        billDetailItemData.apply {
                            (data.data as BType118Data?)?.snippetConfig?.let {
                                bottomRadius = it.bottomradius
                            }
                        }
                    }
                }
                // For 3 items that all have separators the output holds 6 rows, alternating
                // separator then item.
                billDetailItemData.separator?.let {
                    resultList.add(it)
                }

                resultList.add(billDetailItemData)
            }
        return resultList
    }
}
