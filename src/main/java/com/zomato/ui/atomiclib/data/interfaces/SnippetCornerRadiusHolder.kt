package com.zomato.ui.atomiclib.data.interfaces

/**
 * Snippet data whose corner radii a list builder sets from its place in the list (rounded at the
 * ends, square in the middle).
 */
interface SnippetCornerRadiusHolder {
    var snippetCornerRadiusData: SnippetCornerRadiusData?
}
