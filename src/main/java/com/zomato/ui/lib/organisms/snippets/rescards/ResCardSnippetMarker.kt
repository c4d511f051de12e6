package com.zomato.ui.lib.organisms.snippets.rescards

/**
 * Marks snippet data that is laid out as a restaurant card, so spacing and decoration rules can
 * treat it like the other res cards.
 */
interface ResCardSnippetMarker
