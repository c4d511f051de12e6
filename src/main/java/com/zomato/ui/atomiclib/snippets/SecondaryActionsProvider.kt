/*
 * Contract that exposes an optional list of nullable ActionItemData as secondary click actions.
 */
package com.zomato.ui.atomiclib.snippets

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface SecondaryActionsProvider {
    val secondaryClickActions: List<ActionItemData?>?
}
