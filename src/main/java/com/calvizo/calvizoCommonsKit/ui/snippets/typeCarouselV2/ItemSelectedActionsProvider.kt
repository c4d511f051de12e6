/*
 * Exposes an optional list of ActionItemData through itemSelectedActions for implementing types.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCarouselV2

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface ItemSelectedActionsProvider {
    val itemSelectedActions: List<ActionItemData>?
}
