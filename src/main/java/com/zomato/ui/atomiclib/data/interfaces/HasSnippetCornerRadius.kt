package com.zomato.ui.atomiclib.data.interfaces

/**
 * Snippet data whose card corners can be rounded one by one.
 */
interface HasSnippetCornerRadius {
    var snippetCornerRadiusData: SnippetCornerRadiusData?
}
