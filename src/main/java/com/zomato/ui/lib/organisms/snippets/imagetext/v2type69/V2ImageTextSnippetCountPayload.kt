package com.zomato.ui.lib.organisms.snippets.imagetext.v2type69

/**
 * Payload that sets the maximum count of the stepper of a v2 image-text snippet of type 69.
 */
data class V2ImageTextSnippetCountPayload(val count: Int)
