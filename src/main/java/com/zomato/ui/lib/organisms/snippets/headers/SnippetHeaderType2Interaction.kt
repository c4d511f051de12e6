/*
 * Callback contract for a type-2 snippet header, with one call for a tap on the whole header and
 * one for its right button.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data

interface SnippetHeaderType2Interaction {
    fun onHeaderType2Clicked(data: SnippetHeaderType2Data?)

    fun onHeaderType2RightButtonClicked(data: SnippetHeaderType2Data?)
}
