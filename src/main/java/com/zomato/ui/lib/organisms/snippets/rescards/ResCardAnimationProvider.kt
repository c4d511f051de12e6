package com.zomato.ui.lib.organisms.snippets.rescards

/**
 * Marks card data whose bottom strip animates between its entries.
 */
interface ResCardAnimationProvider
