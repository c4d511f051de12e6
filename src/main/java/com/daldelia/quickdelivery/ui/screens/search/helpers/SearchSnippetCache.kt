/*
 * Keeps one process-wide copy of the snippets carried by the first add-snippet payload in an
 * action list, and exposes the first snippet's id. Reads and writes both lock the list itself, so
 * getFirstSnippetId never sees it between the clear and the refill.
 */
package com.daldelia.quickdelivery.ui.screens.search.helpers

import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.BaseAddSnippetPayload
import com.calvizo.commonWidgetizedUiKit.models.snippet.CwBaseSnippetModel
import com.zomato.ui.atomiclib.data.IdentificationDataHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Holds the snippets of the latest add-snippet action.
 */
object SearchSnippetCache {
    val snippets: CopyOnWriteArrayList<CwBaseSnippetModel> = CopyOnWriteArrayList()

    /**
     * Returns the id of the first cached snippet, if its data carries identification data.
     */
    fun getFirstSnippetId(): String? {
        synchronized(snippets) {
            return snippets.firstOrNull()
                ?.let {
                    it.data as? IdentificationDataHolder
                }
                ?.identificationData
                ?.id
        }
    }

    fun replaceSnippets(actions: List<ActionItemData>?) {
        // A null list, or one without an add-snippet payload, leaves the cached snippets
        // untouched.
        actions?.firstOrNull {
            it.actionData is BaseAddSnippetPayload
        }?.let {
            synchronized(snippets) {
                snippets.clear()
                snippets.addAll((it.actionData as? BaseAddSnippetPayload)?.snippets ?: emptyList())
            }
        }
    }
}
