/*
 * Declares the three click callbacks that the type 6 snippet view uses to pass its bound data to a
 * handler.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4Type6

interface ImageTextSnippetType6Interaction {
    fun onZV4ImageTextSnippetType6Clicked(data: ZV4ImageTextSnippetDataType6?)
    fun onZV4ImageTextSnippetType6ButtonClicked(data: ZV4ImageTextSnippetDataType6?)
    fun onZV4ImageTextSnippetType6RightButtonClicked(data: ZV4ImageTextSnippetDataType6?)
}
