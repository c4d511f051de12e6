package com.zomato.ui.lib.organisms.snippets.rescards

/**
 * Marks card data whose parts carry their own click actions.
 */
interface ResCardActionsProvider
