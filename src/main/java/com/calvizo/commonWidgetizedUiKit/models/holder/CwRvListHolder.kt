/*
 * Immutable holder for a recycler list. It passes itemList and pagination up to RvListHolder and
 * adds layout details, page-level sticky details and snippet list updater payloads keyed by
 * string.
 */
package com.calvizo.commonWidgetizedUiKit.models.holder

import com.calvizo.calvizoCommonsKit.base.api.interfaces.RvListHolder
import com.calvizo.calvizoCommonsKit.models.Pagination
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.pagelevel.sticky.CwPageLevelStickyDetails
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.CwSnippetListUpdaterPayload
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Both lists default to empty, while pagination, sticky details and the updater map default to
 * null, so readers must null-check those three.
 */
data class CwRvListHolder(
    override val itemList: List<UniversalRvData> = listOf(),
    val layoutDetails: List<CwLayoutDetails> = listOf(),
    override val pagination: Pagination? = null,
    val pageLevelStickyDetails: CwPageLevelStickyDetails? = null,
    val snippetListUpdaterData: Map<String, CwSnippetListUpdaterPayload>? = null
) : RvListHolder(itemList, pagination)
