package com.calvizo.calvizoCommonsKit.utils

import com.calvizo.calvizoCommonsKit.ui.snippets.searchBar.SearchBarFactory

object ResourceHelperFactory {
    // Source factory used by FallbackMediaSourceFactory for kinds other than 0
    @JvmField
    val mediaSourceFactory = lazy(SearchBarFactory(11))

    /**
     * Lazily built on first access, like mediaSourceFactory.
     */
    @JvmField
    val secondaryFactory = lazy(SearchBarFactory(12))
}
