/*
 * Action that appends snippets to the list stored under key, or inserts them starting at
 * insertIndex.
 */
package com.calvizo.commonWidgetizedUiKit.store.globalSnippetList.actions

import com.calvizo.commonWidgetizedUiKit.models.snippet.CwBaseSnippetModel
import com.calvizo.droidflux.interfaces.Action

class AddToSavedList(
    val key: String,
    val snippets: List<CwBaseSnippetModel>?,
    val insertIndex: Int? = null,
) : Action
