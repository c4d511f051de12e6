/*
 * Implements the type 9 image-text interaction with an empty click handler, so clicks on those
 * snippets have no effect here.
 */
package com.zomato.chatsdk.activities.fragments

import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.ImageTextV2Type9Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9

class ImageTextType9ClickListener : ImageTextV2Type9Interaction {
    override fun onImageTextType9V2Click(data: V2ImageTextSnippetDataType9?) {
    }
}
