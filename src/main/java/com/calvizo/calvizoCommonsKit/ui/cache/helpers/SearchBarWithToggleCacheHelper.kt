/*
 * Plugs SearchBarWithToggle into the shared view-cache base: createView builds a fresh instance
 * from the given Context, and getViewClass reports its class.
 */
package com.calvizo.calvizoCommonsKit.ui.cache.helpers

import android.content.Context
import com.calvizo.calvizoCommonsKit.ui.cache.helpers.base.IViewCacheHelper
import com.calvizo.calvizoCommonsKit.ui.snippets.searchbarwithtoggle.SearchBarWithToggle

class SearchBarWithToggleCacheHelper : IViewCacheHelper<SearchBarWithToggle>() {
    override fun createView(context: Context) = SearchBarWithToggle(context)
    override fun getViewClass(): Class<SearchBarWithToggle> = SearchBarWithToggle::class.java
}
