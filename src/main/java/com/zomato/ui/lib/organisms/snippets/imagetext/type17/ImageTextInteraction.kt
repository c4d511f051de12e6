package com.zomato.ui.lib.organisms.snippets.imagetext.type17

/**
 * The interaction that a [ZImageTextSnippetType17] is given by its renderer. The snippet's taps go
 * through the shared snippet click dispatcher, so it declares no callback of its own.
 */
interface ImageTextInteraction
