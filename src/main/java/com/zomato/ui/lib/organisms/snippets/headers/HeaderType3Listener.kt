package com.zomato.ui.lib.organisms.snippets.headers

import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data

/**
 * Taps on the snippet header type 3.
 */
interface HeaderType3Listener {
    fun onHeaderType3Clicked(data: SnippetHeaderType3Data?)
}
