package com.zomato.ui.lib.organisms.snippets.rescards

/**
 * Marks card data whose parts report their taps to the snippet's interaction listener.
 */
interface SnippetInteractionListener
