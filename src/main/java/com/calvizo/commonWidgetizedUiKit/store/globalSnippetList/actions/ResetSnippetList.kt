/*
 * Action that replaces the list under key with an empty list.
 */
package com.calvizo.commonWidgetizedUiKit.store.globalSnippetList.actions

import com.calvizo.droidflux.interfaces.Action

class ResetSnippetList(val key: String) : Action
