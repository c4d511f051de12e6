/*
 * Defines the instance id, page metadata and nullable event name shared by page and sub-page
 * models.
 */
package com.daldelia.blinkitanalytics.screen.pageattributes

import com.daldelia.blinkitanalytics.identification.model.PageMeta

abstract class BasePageAttributesModel {
    abstract val pageInstanceUniqueId: String
    abstract val pageMeta: PageMeta
    abstract val eventName: String?
}
