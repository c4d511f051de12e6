/*
 * Exposes an optional float count of visible cards; SpacingItem makes it writable.
 */
package com.zomato.ui.atomiclib.data.interfaces

interface SnippetItem {
    val visibleCards: Float?
}
