package com.zomato.ui.lib.organisms.snippets.rescards

/**
 * Marks card data that shows a tag over its image.
 */
interface ResCardTagProvider
