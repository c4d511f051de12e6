package com.zomato.ui.atomiclib.utils.rv.interfaces

/**
 * Data that says how many of its cards are visible across the list at once (a fraction shows a
 * peeking card); null leaves the width to the layout.
 */
interface VisibleCardsHolder {
    var visibleCards: Float?
}
