/*
 * Turns a category-list widget into tracking metadata with one child entry per category and one
 * parent entry. Each child carries image shown and clicked events, plus that category's image and
 * deeplink on click. The parent carries only widget and entry-source maps. Children are built from
 * a WidgetMeta made per category, while the parent uses the model's own tracking widgetMeta.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.calvizo.calvizoCommonsKit.models.WidgetMeta
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.BType1Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

class BType1TrackingTransformer : WidgetTrackingTransformer<WidgetModel<*>> {

    override fun transform(model: WidgetModel<*>): WidgetTrackingMeta {
        // Filled in category order, so list index i holds the child at position i + 1. model.data
        // must be null or BType1Data for the cast below. Null data or null categories leave the
        // list empty, and a parent entry is still returned.
        val itemTrackingList = ArrayList<BaseTrackingData>()

        (model.data as BType1Data?)?.categories?.forEachIndexed { index, category ->
            val widgetMeta = WidgetMeta(
                id = category.id.toString(),
                name = AnalyticsEvent.IMAGE.event,
                position = index + 1,
                title = category.name
            )
            // Rank is index + 1, and isChild is true here. Whether the helper raises
            // it again is up to the helper, so keep both in step when changing either.
            val widgetMap = AnalyticsHelper.buildWidgetMap(widgetMeta, isChild = true)
            // Every child shares this impression event; only the click map differs between
            // categories.
            val impressionMap = hashMapOf<String, Any?>("event_name" to AnalyticsEvent.ImageShown.event)
            // For the third category, for example, this holds ImageClicked plus that category's
            // image and deeplink values, copied as they are.
            val clickMap = hashMapOf<String, Any?>(
                "event_name" to AnalyticsEvent.ImageClicked.event,
                "image_url" to category.image,
                "deeplink" to category.deeplink
            )
            // Built from the same per-category widgetMeta as widgetMap, so a child's entry source
            // and widget map describe the same position.
            val entrySource = AnalyticsHelper.buildEntrySourceMap(widgetMeta, isChild = true)

            itemTrackingList.add(
                BaseTrackingData(
                    widgetMeta = widgetMap,
                    impressionMap = impressionMap,
                    clickMap = clickMap,
                    entrySourceMap = entrySource
                )
            )
        }

        // The parent uses isChild false, unlike the children, and keeps the rank from
        // the model's widgetMeta as it stands.
        val containerMap = AnalyticsHelper.buildWidgetMapForParent(model?.tracking?.widgetMeta)
        val entrySource = AnalyticsHelper.buildEntrySourceMap(model?.tracking?.widgetMeta, isChild = false)
        // The parent carries no impression or click map; event names appear only in the child
        // entries.
        val baseTrackingData = BaseTrackingData(
            widgetMeta = containerMap,
            entrySourceMap = entrySource
        )

        // childWidgetsTrackingMeta keeps the category order built above.
        return WidgetTrackingMeta(
            parentWidgetTrackingMeta = baseTrackingData,
            childWidgetsTrackingMeta = itemTrackingList
        )
    }
}
