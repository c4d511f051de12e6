/*
 * Callback a host implements to receive the data of a tapped card.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type14

interface V4ImageTextSnippetType14ClickListener {
    fun onV4ImageTextSnippetType14Clicked(data: V4ImageTextSnippetType14Data?)
}
