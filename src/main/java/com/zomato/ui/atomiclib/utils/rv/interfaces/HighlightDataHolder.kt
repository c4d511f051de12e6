/*
 * Interface for items that carry a mutable, nullable SnippetHighlightData value.
 */
package com.zomato.ui.atomiclib.utils.rv.interfaces

import com.zomato.ui.atomiclib.snippets.SnippetHighlightData

interface HighlightDataHolder {
    var highlightData: SnippetHighlightData?
}
