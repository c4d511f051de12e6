package com.zomato.ui.lib.organisms.snippets.imagetext.v3type1

/**
 * Listener type of the V3 image-text snippet of type 1. The snippet's buttons only report
 * analytics (see [SnippetType1ClickListener]), so no callback is sent through it.
 */
interface V3ImageTextInteraction
