package com.zomato.ui.lib.organisms.snippets.rescards

/**
 * Marks card data whose inactive state greys the card out.
 */
interface ResCardStateProvider
