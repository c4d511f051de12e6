/*
 * Lists three entry sources for search: HOME, SEARCH and MAP.
 */
package com.zomato.android.zcommons.search

enum class EnterSourceForTracking {
    HOME, SEARCH, MAP
}
