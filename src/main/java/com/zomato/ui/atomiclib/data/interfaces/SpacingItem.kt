/*
 * Narrows SnippetItem's read-only visibleCards into a mutable property.
 */
package com.zomato.ui.atomiclib.data.interfaces

interface SpacingItem: SnippetItem {
    override var visibleCards: Float?
}
