package com.zomato.ui.lib.organisms.snippets.ticker.type2

import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * Callbacks of the ticker snippet of type 2: a tap on its bottom button, with that button's data,
 * and a tap on the ticker itself, with its data.
 */
interface TickerInteraction {
    fun onButtonClicked(buttonData: ButtonData?)
    fun onZTickerSnippetType2Click(snippetData: ZTickerSnippetType2Data?)
}
