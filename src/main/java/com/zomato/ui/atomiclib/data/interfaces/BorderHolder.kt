package com.zomato.ui.atomiclib.data.interfaces

/**
 * Snippet data whose card has its own corner radii (drawn with its border); null keeps the view's
 * default corners.
 */
interface BorderHolder {
    var snippetCornerRadiusData: SnippetCornerRadiusData?
}
