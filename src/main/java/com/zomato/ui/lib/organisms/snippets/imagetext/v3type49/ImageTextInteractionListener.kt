package com.zomato.ui.lib.organisms.snippets.imagetext.v3type49

import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction2

/**
 * Stepper and click callbacks of a V3 image-text snippet of type 49, each with the snippet's
 * data; the flag of [onV3ImageTextSnippetType49Clicked] is true when the tap came from the
 * stepper's add. Its right toggle goes through [SnippetInteraction2].
 */
interface ImageTextInteractionListener : SnippetInteraction2 {
    fun onV3ImageTextSnippetType49Clicked(data: V3ImageTextSnippetDataType49?, isCheckedClicked: Boolean)
    fun onV3ImageTextSnippetType49Decremented(data: V3ImageTextSnippetDataType49?)
    fun onV3ImageTextSnippetType49IncrementFailed(data: V3ImageTextSnippetDataType49?)
}
