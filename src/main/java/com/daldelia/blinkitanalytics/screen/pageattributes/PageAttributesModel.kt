/*
 * Holds one page instance, plus the current and previous sub pages that the tracker attaches to it
 * later.
 */
package com.daldelia.blinkitanalytics.screen.pageattributes

import com.daldelia.blinkitanalytics.identification.model.PageMeta

import java.io.Serializable

/**
 * The sub page fields are constructor vars, so changing them also changes equals and hashCode.
 */
data class PageAttributesModel(
    override val pageInstanceUniqueId: String,
    override val pageMeta: PageMeta,
    override val eventName: String?,
    var subPageAttributesModel: SubPageAttributesModel? = null,
    var lastSubPageAttributesModel: SubPageAttributesModel? = null
) : BasePageAttributesModel(), Serializable
