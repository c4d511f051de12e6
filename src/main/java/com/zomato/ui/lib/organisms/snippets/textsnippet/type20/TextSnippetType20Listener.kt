/*
 * Callback for clicks on a type 20 text snippet, receiving its possibly null data.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type20

interface TextSnippetType20Listener {
    fun onTextSnippetType20Clicked(data: TextSnippetType20Data?)
}
