package com.zomato.ui.atomiclib.data.interfaces

/**
 * Snippet data that says whether its card is drawn with a shadow; null keeps the view's default.
 */
interface HasShadowConfig {
    var shouldAddShadow: Boolean?
}
