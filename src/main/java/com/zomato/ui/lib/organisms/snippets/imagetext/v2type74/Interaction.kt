/*
 * Declares the callback a host implements to receive taps on this snippet.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type74

import android.view.View

interface Interaction {
    fun onZV2ImageTextSnippetType74Clicked(
        view: View,
        snippetData: V2ImageTextSnippetDataType74?
    )
}
