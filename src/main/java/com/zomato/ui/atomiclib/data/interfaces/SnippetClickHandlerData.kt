package com.zomato.ui.atomiclib.data.interfaces

/**
 * Extra, snippet-specific data passed along with a click action to the click handlers (which
 * snippet was tapped, what it showed). Each app layer supplies its own implementation.
 */
interface SnippetClickHandlerData
