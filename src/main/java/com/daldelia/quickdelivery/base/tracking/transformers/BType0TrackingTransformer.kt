/*
 * Builds tracking data for a carousel-style widget: one parent entry for the widget itself plus
 * one child entry for each object in model.objects. For each child, a WidgetMeta is built from its
 * data and tracking, and it feeds both that child's widget map and its entry-source map. Each
 * child also gets fixed banner shown and clicked event maps. The parent entry comes from the
 * model's own tracking widgetMeta with carousel shown and clicked events, and both are returned
 * together in one WidgetTrackingMeta.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.calvizo.calvizoCommonsKit.models.WidgetMeta
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.BType4Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

class BType0TrackingTransformer : WidgetTrackingTransformer<WidgetModel<*>> {
    override fun transform(model: WidgetModel<*>): WidgetTrackingMeta? {
        // Child entries are collected in the order of model.objects; when objects is null the list
        // stays empty and only the parent entry carries widget data.
        val holder = ArrayList<BaseTrackingData>()
        model.objects?.forEachIndexed { index, it ->
            val child = it as WidgetModel<BType4Data>
            // Position is one-based: the object at index 0 gets position 1 and the third object
            // gets position 3. The second argument is passed as an empty string.
            val widgetMeta = WidgetMeta(
                    child.data?.id,
                    "",
                    title = child.data?.title,
                    position = index + 1,
                    customData = child.tracking?.widgetMeta?.customData
                    )
            val impression = AnalyticsHelper.buildWidgetMap(widgetMeta,isChild = true)

            val impressionGtm = hashMapOf<String, Any?>("event_name" to AnalyticsEvent.PromotionalCarouselBannerShown.event)
            // Unlike the impression map, the click map also carries the child's second headline
            // and image so a click can be told apart from its siblings.
            val click = hashMapOf<String, Any?>(
                    "event_name" to AnalyticsEvent.PromotionalCarouselBannerClicked.event,
                    "subtitle" to child.data?.headline2,
                    "image_url" to child.data?.image,
                    )
            // Built from the same widgetMeta as the impression map, so a child's impression and
            // entry source share id, title and position.
            val entrySource = AnalyticsHelper.buildEntrySourceMap(widgetMeta,true)
            holder.add(
                BaseTrackingData(
                    widgetMeta = impression,
                    impressionMap = impressionGtm,
                    clickMap = click,
                    entrySourceMap = entrySource
                    )
                )
        }
        val parentBackgroundImageData = BaseTrackingData(
                widgetMeta = AnalyticsHelper.buildWidgetMapForParent(widgetMeta = model.tracking?.widgetMeta),
                entrySourceMap = AnalyticsHelper.buildEntrySourceMap(widgetMeta = model.tracking?.widgetMeta,isChild = false),
                impressionMap = hashMapOf("event_name" to AnalyticsEvent.PromotionalCarouselShown.event),
                clickMap = hashMapOf("event_name" to AnalyticsEvent.PromotionalCarouselClicked.event),
                )
        return WidgetTrackingMeta(
                parentWidgetTrackingMeta = parentBackgroundImageData,
                childWidgetsTrackingMeta = holder
                )
    }
}
