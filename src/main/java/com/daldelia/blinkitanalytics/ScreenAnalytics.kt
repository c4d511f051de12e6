/*
 * Builds and sends one screen-view event from a PageAttributesModel. It merges page, sub-page,
 * last-attribute and entry-source properties into one map and sends it as a HashMapEvent through
 * AnalyticsManager.
 */
package com.daldelia.blinkitanalytics

import com.daldelia.blinkitanalytics.events.core.HashMapEvent
import com.daldelia.blinkitanalytics.screen.entrysource.EntrySource
import com.daldelia.blinkitanalytics.screen.pageattributes.PageAttributesModel
import com.daldelia.blinkitanalytics.screen.pageattributes.PageAttributesTracker
import com.daldelia.blinkitanalytics.utils.PageMetaUtils

class ScreenAnalytics {
    companion object ScreenEvents {

        fun trackScreen(pageAttributesModel: PageAttributesModel) {
            // The sub-page's event name takes precedence over the page's; if neither is set,
            // nothing is sent.
            val eventName =
                pageAttributesModel.subPageAttributesModel?.eventName ?: pageAttributesModel.eventName ?: return
            val map = hashMapOf<String, Any?>()
            // The maps are merged in this order, and later keys overwrite earlier ones. On a
            // clash, EntrySource.defaultParams wins, then the last sub-page meta, then
            // PageAttributesTracker's last attributes, then the sub-page meta.
            map.apply {
                putAll(
                    PageMetaUtils.toPageMetaMap(
                        pageAttributesModel.pageInstanceUniqueId,
                        pageAttributesModel.pageMeta,
                        "",
                        true
                    )
                )
                // The sub-page meta and the last sub-page meta are each added only when present,
                // with "sub_" and "last_sub_" passed to toPageMetaMap respectively.
                pageAttributesModel.subPageAttributesModel?.pageMeta?.let {
                    putAll(
                        PageMetaUtils.toPageMetaMap(
                            pageAttributesModel.subPageAttributesModel?.pageInstanceUniqueId,
                            it, "sub_", true
                        )
                    )
                }
                putAll(PageAttributesTracker.getLastAttributes())
                pageAttributesModel.lastSubPageAttributesModel?.pageMeta?.let {
                    putAll(
                        PageMetaUtils.toPageMetaMap(
                            pageAttributesModel.lastSubPageAttributesModel?.pageInstanceUniqueId,
                            it, "last_sub_", true
                        )
                    )
                }

                putAll(EntrySource.defaultParams)

            }

            val event = HashMapEvent(eventName, map)
            AnalyticsManager.trackEvent(event)
        }

    }
}
