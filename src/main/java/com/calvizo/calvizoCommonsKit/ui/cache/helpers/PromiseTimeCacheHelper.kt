/*
 * Plugs ImageTextSnippetTypePromiseTime into the shared view-cache base: createView builds a new
 * instance from the given Context, and getViewClass reports that view's class.
 */
package com.calvizo.calvizoCommonsKit.ui.cache.helpers

import android.content.Context
import com.calvizo.calvizoCommonsKit.ui.cache.helpers.base.IViewCacheHelper
import com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.ImageTextSnippetTypePromiseTime

class PromiseTimeCacheHelper : IViewCacheHelper<ImageTextSnippetTypePromiseTime>() {
    override fun createView(context: Context): ImageTextSnippetTypePromiseTime =
        ImageTextSnippetTypePromiseTime(context)

    override fun getViewClass(): Class<ImageTextSnippetTypePromiseTime> =
        ImageTextSnippetTypePromiseTime::class.java
}
