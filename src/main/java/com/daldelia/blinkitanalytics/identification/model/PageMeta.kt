/*
 * Mutable, Java-serializable page descriptor; name, title and id default to the "#-NA" marker, and
 * every other field defaults to null.
 */
package com.daldelia.blinkitanalytics.identification.model

import java.io.Serializable

data class PageMeta (
    var name: String? = "#-NA",
    var title: String? = "#-NA",
    var id: String? = "#-NA",
    var revisionId: String? = null,
    var variationId: String? = null,
    var layoutId: String? = null,
    var trackingId: String? = null,
    var customData: HashMap<String, Any>? = null,
) : Serializable
