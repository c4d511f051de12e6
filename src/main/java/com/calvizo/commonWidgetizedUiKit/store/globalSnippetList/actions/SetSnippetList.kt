/*
 * Action that replaces the list under key with the curated snippets; a null curation result leaves
 * the list unchanged.
 */
package com.calvizo.commonWidgetizedUiKit.store.globalSnippetList.actions

import com.calvizo.commonWidgetizedUiKit.models.snippet.CwBaseSnippetModel
import com.calvizo.droidflux.interfaces.Action

class SetSnippetList(val key: String, val snippets: List<CwBaseSnippetModel>?) : Action
