/*
 * Callback that a host implements to hear taps on the type 25 snippet, and it also handles
 * tooltips.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type25

import com.zomato.ui.lib.data.TooltipHandler

interface ZV3ImageTextSnippetCallback : TooltipHandler {
    fun onZV3ImageTextSnippetType25Clicked(snippetData: ZV3ImageTextSnippetDataType25?)
}
