/*
 * Binds a CalvizoIconView for a MediaPreviewSnippet by type: type 0 only attaches a
 * MediaPreviewClickListener, and any other type renders the snippet data's leftIcon, which is null
 * when data is absent.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.mediaPreviewSnippet

import com.calvizo.base.core.customviews.textview.CalvizoIconView
import com.calvizo.base.core.extensions.bindIconView

class MediaPreviewIconBinder(private val snippet: MediaPreviewSnippet, private val type: Int) : (CalvizoIconView) -> Unit {
    override fun invoke(view: CalvizoIconView) {
        when (type) {
            0 -> {
                view.apply {
                    setOnClickListener(MediaPreviewClickListener(snippet, 4))
                }
            }
            else -> {
                view.bindIconView(snippet.data?.leftIcon)
            }
        }
    }
}
