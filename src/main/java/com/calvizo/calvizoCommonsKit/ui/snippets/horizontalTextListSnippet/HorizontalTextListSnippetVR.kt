/*
 * Renderer for items of HorizontalTextListSnippetData. It creates a HorizontalTextListSnippet view
 * under the given viewType and hands it the renderer's listener and height.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.horizontalTextListSnippet

import android.view.View
import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.ui.snippets.base.BaseSnippetRenderer

class HorizontalTextListSnippetVR(
    val listener:HorizontalTextListActionListener? = null,
    viewType: Int = 1,
    val height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
):BaseSnippetRenderer<HorizontalTextListSnippetData, View>(HorizontalTextListSnippetData::class.java,viewType){
    override fun createView(parent: ViewGroup): View {
        val context = parent.context
        // Each new view spans the parent's full width; its height defaults to wrap content unless
        // the renderer was given another value.
        return HorizontalTextListSnippet(context, null, listener).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)

        }
    }
}
