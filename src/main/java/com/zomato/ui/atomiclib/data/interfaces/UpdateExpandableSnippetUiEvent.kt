package com.zomato.ui.atomiclib.data.interfaces

/**
 * A payload that sets an expandable snippet's state: expanded, collapsed, or null to toggle the
 * current state.
 */
interface UpdateExpandableSnippetUiEvent {
    fun isExpanded(): Boolean?
}
