package com.calvizo.calvizoCommonsKit.utils

import com.calvizo.calvizoCommonsKit.ui.snippets.searchBar.SearchBarFactory
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.MediaSourceBuilder

object ResourceHelperFactory {
    // Source factory used by FallbackMediaSourceFactory for kinds other than 0
    @JvmField
    val mediaSourceFactory = lazy(SearchBarFactory(11))

    /**
     * Lazily built on first access, like mediaSourceFactory.
     */
    @JvmField
    val secondaryFactory = lazy(SearchBarFactory(12))

    /**
     * The media source builder of [secondaryFactory] (kind 1: the looping source over
     * [mediaSourceFactory]'s), for players that set their own data source config.
     */
    @JvmStatic
    fun getWithCookie(): MediaSourceBuilder = secondaryFactory.value as MediaSourceBuilder
}
