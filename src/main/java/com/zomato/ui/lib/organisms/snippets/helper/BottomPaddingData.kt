package com.zomato.ui.lib.organisms.snippets.helper

/**
 * Data whose bottom spacing is computed once, when it is first laid out, and kept on it:
 * bottomSpacing holds the value (pixels) once isBottomPaddingInit is true.
 */
interface BottomPaddingData {
    var bottomSpacing: Int
    var isBottomPaddingInit: Boolean
}
