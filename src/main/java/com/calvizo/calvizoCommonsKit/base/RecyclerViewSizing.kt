/*
 * Holds a nullable RecyclerView width and content width that implementers store and expose.
 */
package com.calvizo.calvizoCommonsKit.base

interface RecyclerViewSizing {
    var recyclerViewWidth: Int?
    var recyclerViewContentWidth: Int?
}
