/*
 * Callback the snippet view calls when the whole snippet is tapped.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4Type8

interface ZV4ImageTextSnippetInteraction {
    fun onZV4ImageTextSnippetType8Clicked(item: ZV4ImageTextSnippetDataType8?)
}
