package com.zomato.ui.lib.data

import com.zomato.ui.atomiclib.data.GradientColorData

/**
 * A snippet's data as the list decorations see it: the gradient drawn behind the snippet. It is
 * writable so that a page can replace the background gradient after parsing.
 */
interface SnippetData {
    var gradientColorData: GradientColorData?
}
