package com.zomato.ui.lib.organisms.snippets.rescards

/**
 * Marks card data that is laid out as a full-width restaurant card.
 */
interface ResCardLayoutProvider
