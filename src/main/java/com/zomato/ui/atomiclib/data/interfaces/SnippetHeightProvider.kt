/*
 * Exposes a non-null integer snippet height.
 */
package com.zomato.ui.atomiclib.data.interfaces

interface SnippetHeightProvider {
    val snippetHeight: Int
}
