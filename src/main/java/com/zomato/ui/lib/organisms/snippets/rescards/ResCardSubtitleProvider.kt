package com.zomato.ui.lib.organisms.snippets.rescards

/**
 * Marks card data whose subtitle rows are drawn by the restaurant card binder.
 */
interface ResCardSubtitleProvider
