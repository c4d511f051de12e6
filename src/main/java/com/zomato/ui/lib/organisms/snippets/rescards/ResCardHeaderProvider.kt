package com.zomato.ui.lib.organisms.snippets.rescards

/**
 * Marks card data that has a header above its image.
 */
interface ResCardHeaderProvider
