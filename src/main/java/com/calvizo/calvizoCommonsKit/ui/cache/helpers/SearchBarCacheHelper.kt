/*
 * Plugs QdSearchBar into the shared view-cache base: createView builds a fresh instance from a
 * Context, and getViewClass reports its class.
 */
package com.calvizo.calvizoCommonsKit.ui.cache.helpers

import android.content.Context
import com.calvizo.calvizoCommonsKit.ui.cache.helpers.base.IViewCacheHelper
import com.calvizo.calvizoCommonsKit.ui.snippets.searchBar.QdSearchBar

class SearchBarCacheHelper : IViewCacheHelper<QdSearchBar>() {
    override fun createView(context: Context): QdSearchBar = QdSearchBar(context)
    override fun getViewClass(): Class<QdSearchBar> = QdSearchBar::class.java
}
