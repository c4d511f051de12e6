package com.zomato.ui.lib.organisms.snippets.rescards

/**
 * Marks card data that shows rating snippets.
 */
interface ResCardRatingProvider
