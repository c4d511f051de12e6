/*
 * Builds tracking whose parent entry comes ready-made from the widget's BType294Data and whose
 * children copy each object's own tracking. The child list is positional: a null placeholder
 * stands for the header when one exists, followed by one entry per object in order.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.BType294Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

class BType294TrackingTransformer : WidgetTrackingTransformer<WidgetModel<*>> {
    override fun transform(model: WidgetModel<*>): WidgetTrackingMeta {
        // data must be a BType294Data or null, because another type makes the cast throw. A null
        // result leaves the parent tracking null.
        val parentTrackingData = model.data as BType294Data?
        val childTrackingDataList: ArrayList<BaseTrackingData?> = arrayListOf()
        val gson = CommonsKitConfig.gson
        // The header takes the first position and carries no tracking
        if (model.data?.header != null) {
            childTrackingDataList.add(null)
        }
        model.objects?.forEach {
            val widgetMeta = it.tracking?.widgetMeta
            // widgetMeta is serialised to JSON with Gson and read back as a HashMap. If the result
            // is not a HashMap, the as? cast yields null.
            childTrackingDataList.add(
                BaseTrackingData(
                    widgetMeta = gson.fromJson(gson.toJson(widgetMeta), HashMap::class.java) as? HashMap<String, Any?>,
                    impressionMap = it.tracking?.impressionMap,
                    clickMap = it.tracking?.clickMap,
                    entrySourceMap = it.tracking?.entrySourceMap,
                    commonAttributes = it.tracking?.commonAttributes
                )
            )
        }

        return WidgetTrackingMeta(
            parentWidgetTrackingMeta = parentTrackingData?.tracking,
            childWidgetsTrackingMeta = childTrackingDataList
        )
    }
}
