package com.zomato.ui.lib.organisms.snippets.imagetext.v2type16

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetType69View

/**
 * Rounded outline of a v2 image-text snippet, shared by two snippets and chosen by [kind]: 0 is
 * the root container of a [ZV2ImageTextSnippetType16], 1 a [V2ImageTextSnippetType69View]. The
 * outline covers the whole outlined view with the snippet's corner radius, read each time the
 * outline is asked for, so a radius set by a later bind is used.
 */
class V2ImageTextOutlineProvider(
    private val snippet: View,
    private val kind: Int
) : ViewOutlineProvider() {

    override fun getOutline(view: View, outline: Outline) {
        val radius = when (kind) {
            0 -> (snippet as ZV2ImageTextSnippetType16).cornerRadius
            else -> (snippet as V2ImageTextSnippetType69View).cornerRadius
        }
        outline.setRoundRect(0, 0, view.width, view.height, radius)
    }
}
