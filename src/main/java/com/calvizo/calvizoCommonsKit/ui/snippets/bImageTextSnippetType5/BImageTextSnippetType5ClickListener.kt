/*
 * Declares the single callback a host implements to react when this snippet is clicked, receiving
 * its possibly null data.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType5

interface BImageTextSnippetType5ClickListener {
    fun onBImageTextSnippetType5Clicked(data: BImageTextSnippetType5Data?)
}
