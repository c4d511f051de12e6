package com.zomato.ui.atomiclib.utils.rv.helper

/**
 * Marks snippet data whose view reports its taps to the screen's snippet interaction provider
 * rather than handling the click action itself.
 */
interface SnippetInteractionListener
