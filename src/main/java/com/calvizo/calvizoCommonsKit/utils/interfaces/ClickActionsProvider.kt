/*
 * Exposes a nullable list of ActionItemData as an implementer's click actions.
 */
package com.calvizo.calvizoCommonsKit.utils.interfaces

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface ClickActionsProvider {
    val clickActions: List<ActionItemData>?
}
