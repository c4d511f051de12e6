/*
 * Interface that extends ISnippetListUpdater with optional start and end snippet ids bounding a
 * range, and requires implementers to supply isSticky themselves.
 */
package com.calvizo.commonWidgetizedUiKit.models.actions.savedSnippets

import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.base.ISnippetListUpdater

interface SnippetsRangeIdsProvider : ISnippetListUpdater {
    override val isSticky: Boolean

    val startSnippetId: String?

    val endSnippetId: String?
}
