package com.zomato.ui.lib.organisms.snippets.interactions

/**
 * Base type of the interactions that restaurant cards and their renderers hold; a card casts it to
 * the narrower interaction it needs (for example [RestaurantInteraction]).
 */
interface SnippetInteraction
