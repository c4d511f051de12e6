package com.zomato.ui.lib.organisms.snippets.scratchcard.type1

import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextType40ClickCallback

/**
 * Taps on a scratch card snippet: its button, the card itself when it has a click action, and
 * (through [V2ImageTextType40ClickCallback]) the nested scratch view when it has none.
 */
interface ScratchCardSnippetInteraction : V2ImageTextType40ClickCallback {
    fun onScratchCardSnippetType1ButtonClicked(snippetData: ScratchCardSnippetDataType1?)

    fun onScratchCardSnippetType1Clicked(snippetData: ScratchCardSnippetDataType1?)
}
