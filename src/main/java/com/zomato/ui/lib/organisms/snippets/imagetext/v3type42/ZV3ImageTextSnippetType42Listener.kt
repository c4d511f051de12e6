package com.zomato.ui.lib.organisms.snippets.imagetext.v3type42

import android.view.View

/**
 * Taps on a V3 image-text snippet of type 42: the snippet and its tag report its data; an icon
 * or action tap also reports the item index, the tapped view and its source (0 for the whole
 * snippet, 1 for the right tag).
 */
interface ZV3ImageTextSnippetType42Listener {
    fun onZV3ImageTextSnippetType42Clicked(data: ZV3ImageTextSnippetDataType42?)
    fun onZV3ImageTextSnippetType42TagClicked(data: ZV3ImageTextSnippetDataType42?)
    fun onIconOrActionClickedType42(index: Int, data: ZV3ImageTextSnippetDataType42?, view: View?, sourceType: Int?)
}
