/*
 * Plugs TopGroupImageSnippetView into the shared view-cache base: createView builds a new instance
 * from the given Context, and getViewClass reports that view's class.
 */
package com.calvizo.calvizoCommonsKit.ui.cache.helpers

import android.content.Context
import com.calvizo.calvizoCommonsKit.ui.cache.helpers.base.IViewCacheHelper
import com.calvizo.calvizoCommonsKit.ui.snippets.groupimagesnippet.top.TopGroupImageSnippetView

class TopGroupImageSnippetCacheHelper : IViewCacheHelper<TopGroupImageSnippetView>() {
    override fun createView(context: Context): TopGroupImageSnippetView =
        TopGroupImageSnippetView(context)

    override fun getViewClass(): Class<TopGroupImageSnippetView> =
        TopGroupImageSnippetView::class.java
}
