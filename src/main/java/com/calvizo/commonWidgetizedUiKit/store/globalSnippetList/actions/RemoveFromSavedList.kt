/*
 * Action that drops snippets whose item ids appear in snippetIds from the list under key.
 */
package com.calvizo.commonWidgetizedUiKit.store.globalSnippetList.actions

import com.calvizo.droidflux.interfaces.Action

class RemoveFromSavedList(val key: String,  val snippetIds: List<String>) : Action
