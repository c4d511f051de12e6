package com.zomato.ui.lib.organisms.snippets.imagetext.v2type69

/**
 * Payload that updates the stepper of a v2 image-text snippet of type 69 in place to [count].
 */
data class V2ImageTextSnippetPayload(val count: Int)
