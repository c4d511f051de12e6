package com.zomato.ui.lib.organisms.snippets.rescards

/**
 * Marks card data that shows a toggle button (bookmark, favourite).
 */
interface ResCardToggleProvider
