/*
 * Plugs ImageTextSnippetTypeHeaderLiteVH into the shared view-cache base: createView builds a new
 * instance from the given Context, and getViewClass reports that view's class.
 */
package com.calvizo.calvizoCommonsKit.ui.cache.helpers

import android.content.Context
import com.calvizo.calvizoCommonsKit.ui.cache.helpers.base.IViewCacheHelper
import com.calvizo.calvizoCommonsKit.ui.snippets.typeHeaderLite.ImageTextSnippetTypeHeaderLiteVH

class HeaderLiteCacheHelper : IViewCacheHelper<ImageTextSnippetTypeHeaderLiteVH>() {
    override fun createView(context: Context): ImageTextSnippetTypeHeaderLiteVH =
        ImageTextSnippetTypeHeaderLiteVH(context)

    override fun getViewClass(): Class<ImageTextSnippetTypeHeaderLiteVH> =
        ImageTextSnippetTypeHeaderLiteVH::class.java
}
