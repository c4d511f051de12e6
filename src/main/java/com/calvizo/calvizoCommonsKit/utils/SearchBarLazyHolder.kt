/*
 * Holds a process-wide Lazy whose SearchBarFactory(15) initializer runs on first access.
 */
package com.calvizo.calvizoCommonsKit.utils

import com.calvizo.calvizoCommonsKit.ui.snippets.searchBar.SearchBarFactory

object SearchBarLazyHolder {
    val searchBarLazy = lazy(SearchBarFactory(15))
}
