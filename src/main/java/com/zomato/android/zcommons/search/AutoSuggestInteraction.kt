package com.zomato.android.zcommons.search

/**
 * Listener that the auto-suggest renderers and view holders of the search screen accept for taps
 * on their rows. The rows in this module take it but call nothing on it, so it declares no members.
 */
interface AutoSuggestInteraction
