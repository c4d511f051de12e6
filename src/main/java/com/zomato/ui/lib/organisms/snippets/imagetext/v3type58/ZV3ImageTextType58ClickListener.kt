/*
 * Callback reporting a click on a type-58 snippet with its nullable data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type58

interface ZV3ImageTextType58ClickListener {
    fun onZV3ImageTextSnippetType58Clicked(data: V3ImageTextSnippetDataType58?)
}
