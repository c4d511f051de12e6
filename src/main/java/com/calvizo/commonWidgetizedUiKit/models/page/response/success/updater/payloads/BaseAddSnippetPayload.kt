/*
 * Sets the contract for add-snippet payloads: an attach point, the snippets, an insertion type, a
 * stickiness flag and a clone that returns an ICloneableSnippetListUpdater.
 */
package com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads

import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.base.ICloneableSnippetListUpdater
import com.calvizo.commonWidgetizedUiKit.models.snippet.CwBaseSnippetModel

interface BaseAddSnippetPayload : ICloneableSnippetListUpdater {
    val idToAttach: String?
    val positionToAttach: Int?
    var snippets: List<CwBaseSnippetModel>?
    val shouldExecutePostAnimation: Boolean?
    var insertionType: String?
    override val isSticky: Boolean
    override fun clone(): ICloneableSnippetListUpdater
}
