package com.daldelia.blinkitanalytics.screen.pageattributes

import com.daldelia.blinkitanalytics.identification.model.PageMeta

import java.io.Serializable

/**
 * [parentPageInstanceId]: instance id of the page this sub page belongs to, if any.
 * */
data class SubPageAttributesModel(
    override val pageInstanceUniqueId: String,
    override val pageMeta: PageMeta,
    override val eventName: String?,
    val parentPageInstanceId: String? = null
) : BasePageAttributesModel(), Serializable
