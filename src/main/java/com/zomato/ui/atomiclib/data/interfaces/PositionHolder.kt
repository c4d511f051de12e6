package com.zomato.ui.atomiclib.data.interfaces

/**
 * Data that remembers its adapter position; Int.MIN_VALUE until one is assigned.
 */
interface PositionHolder {
    var position: Int
}
