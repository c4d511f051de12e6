/*
 * Builds analytics page metadata and flattens it into an event property map. applyPageMeta fills
 * in a screen name and merges custom screen properties into a PageMeta. toPageMetaMap turns that
 * PageMeta into a HashMap of prefixed page_* keys plus a page visit id. The String receiver
 * overload only forwards to the four-argument version.
 */
package com.daldelia.blinkitanalytics.utils

import com.daldelia.blinkitanalytics.identification.model.PageMeta
import com.daldelia.blinkitanalytics.screen.ScreenType
import java.util.HashMap

class PageMetaUtils {
    companion object {
        fun applyPageMeta(
            loadedPageMeta: PageMeta?,
            screenType: ScreenType?,
            customScreenProperties: HashMap<String, Any>?
        ): PageMeta {
            // When a PageMeta is passed in, that same instance is changed and returned; a new
            // PageMeta is made only when the input is null.
            val pageMeta = loadedPageMeta ?: PageMeta()
            // A Widgetized screen keeps a name already on the loaded meta, and every other case
            // overwrites it. For example, a meta with a name and screenType Widgetized keeps its
            // name. The same meta with another type gets that type's screenName, and with a null
            // type it gets None's.
            if (pageMeta.name == null || screenType != ScreenType.Widgetized) {
                val name = screenType?.screenName ?: ScreenType.None.screenName
                pageMeta.name = name
            }
            // Keys from customScreenProperties win over existing custom data with the same key,
            // and when there is no custom data the map itself is stored, not a copy.
            if (customScreenProperties != null) {
                val customData = pageMeta.customData
                if (customData != null) {
                    customData.putAll(customScreenProperties)
                } else {
                    pageMeta.customData = customScreenProperties
                }
            }
            return pageMeta
        }

        /**
         * The same map keyed by this page visit id, in the receiver form the page attributes
         * tracker calls; [isCastIfNeeded] decides whether the page's custom data goes in.
         */
        @JvmName("toPageMetaMapForVisit")
        fun String?.toPageMetaMap(
            page: PageMeta?,
            prefix: String?,
            isCastIfNeeded: Boolean
        ): HashMap<String, Any?> = toPageMetaMap(this, page, prefix, isCastIfNeeded)

        fun toPageMetaMap(
            pageVisitId: String?,
            pageMeta: PageMeta?,
            prefix: String?,
            withPageMetaCustomData: Boolean
        ): HashMap<String, Any?> {
            // Custom data goes in first, so the fixed page_* keys written below overwrite any
            // custom entries with the same name.
            val map = HashMap<String, Any?>()
            if (pageMeta != null) {
                if (withPageMetaCustomData) {
                    pageMeta.customData?.let {
                        map.putAll(it)
                    }
                }
                // page_name is always present when pageMeta is given, falling back to None's
                // screenName. The optional fields below are left out when they are null. With
                // prefix "prev_", the keys read prev_page_name, prev_page_id and so on.
                map[prefix + "page_name"] = pageMeta.name ?: ScreenType.None.screenName
                pageMeta.id?.let {
                    map["${prefix}page_id"] = it
                }
                pageMeta.title?.let {
                    map["${prefix}page_title"] = it
                }
                pageMeta.variationId?.let {
                    map["${prefix}page_variation_id"] = it
                }
                pageMeta.revisionId?.let {
                    map["${prefix}page_revision_id"] = it
                }
                pageMeta.layoutId?.let {
                    map["${prefix}page_layout_id"] = it
                }
                pageMeta.trackingId?.let {
                    map["${prefix}page_tracking_id"] = it
                }
            }
            // The visit id is written even when pageMeta is null or the id itself is null, so the
            // returned map always holds at least this key.
            map["${prefix}page_visit_id"] = pageVisitId
            return map
        }
    }
}
