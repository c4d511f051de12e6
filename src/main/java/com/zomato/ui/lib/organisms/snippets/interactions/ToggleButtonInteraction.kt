package com.zomato.ui.lib.organisms.snippets.interactions

/**
 * An interaction of a restaurant card that also handles its toggle button taps.
 */
interface ToggleButtonInteraction : SnippetInteraction2
