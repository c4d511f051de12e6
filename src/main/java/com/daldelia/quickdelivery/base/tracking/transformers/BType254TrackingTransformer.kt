/*
 * Collects tracking for an options widget. Each non-null option passes on its own prebuilt
 * BaseTrackingData unchanged, and options without tracking are skipped. The widget entry gets only
 * impression and entry-source maps from the model's widget meta, both built with true; no event
 * name or click map is added.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.calvizo.calvizoCommonsKit.utils.extensions.toListOrNull
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.BType254Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

class BType254TrackingTransformer : WidgetTrackingTransformer<WidgetModel<*>> {
    override fun transform(model: WidgetModel<*>): WidgetTrackingMeta {
        val itemListTracking = ArrayList<BaseTrackingData>()
        // The cast throws ClassCastException when data is non-null and of another type. A null
        // data or options list leaves the item list empty.
        val data = model.data as BType254Data?
        data?.options?.filterNotNull()?.forEach { itemData ->
            itemData.tracking?.also { itemTracking -> itemListTracking.add(itemTracking) }
        }
        val widgetImpressionTracking = BaseTrackingData(
            impressionMap = AnalyticsHelper.buildWidgetMap(model.tracking?.widgetMeta, true),
            entrySourceMap = AnalyticsHelper.buildEntrySourceMap(model.tracking?.widgetMeta, true)
        )
        // Item order follows the options order, with null options and options lacking tracking
        // left out. For example, options [a, null, b-without-tracking, c] yield [a.tracking,
        // c.tracking].
        return WidgetTrackingMeta(widgetImpressionTracking, itemListTracking)
    }
}
