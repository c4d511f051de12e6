/*
 * Serializable payload carrying only whether a tab is selected or unselected.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type8

import java.io.Serializable

data class TabSelectionPayload(val isSelected: Boolean) : Serializable
