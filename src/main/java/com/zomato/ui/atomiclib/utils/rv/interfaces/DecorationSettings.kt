package com.zomato.ui.atomiclib.utils.rv.interfaces

/**
 * Per-item switches for the list's item decorations: whether the background decoration and the
 * border decoration draw around this item (null leaves it to the decoration's default).
 */
interface DecorationSettings {
    var shouldUseDecoration: Boolean?
    var shouldUseBorderDecoration: Boolean?
}
