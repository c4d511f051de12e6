/*
 * Renderer that creates MediaPreviewSnippet views wired to the given listener and handles partial
 * updates. For an UpdateMediaPreviewSnippet payload it first reports loading complete through the
 * view's listener and then rebinds the whole item. Any other payload goes to BaseSnippetRenderer.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.mediaPreviewSnippet

import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateMediaPreviewSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.base.BaseSnippetRenderer

class MediaPreviewSnippetType(val listener : MediaPreviewSnippetListener?, layoutId: Int = 1) : BaseSnippetRenderer<MediaPreviewSnippetData, MediaPreviewSnippet>(MediaPreviewSnippetData::class.java, layoutId) {
    override fun bindPayload(view: MediaPreviewSnippet, item: MediaPreviewSnippetData, payload: Any) {
        if(payload is UpdateMediaPreviewSnippet) {
            view.listener?.onMediaPreviewSnippetLoadingComplete(item)
            view.setData(item)
        }
        else {
            super.bindPayload(view, item, payload)
        }
    }

    override fun createView(parent: ViewGroup): MediaPreviewSnippet {
        return MediaPreviewSnippet(context = parent.context, listener = listener)
    }

}
