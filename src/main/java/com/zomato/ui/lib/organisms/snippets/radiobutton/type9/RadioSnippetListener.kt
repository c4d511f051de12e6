package com.zomato.ui.lib.organisms.snippets.radiobutton.type9

/**
 * Callbacks of a type 9 radio snippet to its host: the radio button of an active item was checked,
 * or the item's title was tapped.
 */
interface RadioSnippetListener {
    fun onRadioButtonSnippet8SelectedChanged(data: ZRadioButton9Data?)

    fun onRadioButtonSnippet8TitleClicked(data: ZRadioButton9Data?)
}
