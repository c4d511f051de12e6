package com.zomato.ui.lib.organisms.snippets.imagetext.v2type19

import android.view.View
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Taps on the v2 image-text type-19 snippet (with its view) and on its image (with the image action).
 */
interface ImageTextSnippetType19Interaction {
    fun onZV2ImageTextSnippetType19Clicked(data: V2ImageTextSnippetDataType19?, view: View?)
    fun onZV2ImageTextSnippetType19ImageClicked(actionItemData: ActionItemData?, data: V2ImageTextSnippetDataType19?)
}
