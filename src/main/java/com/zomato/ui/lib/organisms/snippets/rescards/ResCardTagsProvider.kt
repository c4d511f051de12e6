package com.zomato.ui.lib.organisms.snippets.rescards

/**
 * Marks card data that shows rows of tags.
 */
interface ResCardTagsProvider
