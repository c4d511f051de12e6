package com.zomato.ui.lib.organisms.snippets.rescards

/**
 * Marks card data that is shown as a page of a card pager.
 */
interface ResCardPageProvider
