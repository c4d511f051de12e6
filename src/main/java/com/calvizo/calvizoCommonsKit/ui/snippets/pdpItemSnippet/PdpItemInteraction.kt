/*
 * Callback a variant row invokes when an available product is tapped.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.pdpItemSnippet

interface PdpItemInteraction {
    fun onTypeProductCardItemClicked(data: PdpVariantSnippetData?)
}
