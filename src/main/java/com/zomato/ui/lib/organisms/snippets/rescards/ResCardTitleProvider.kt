package com.zomato.ui.lib.organisms.snippets.rescards

/**
 * Marks card data whose title row is drawn by the restaurant card binder.
 */
interface ResCardTitleProvider
