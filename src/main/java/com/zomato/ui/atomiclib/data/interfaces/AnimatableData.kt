package com.zomato.ui.atomiclib.data.interfaces

/**
 * Identifiable data whose view may animate when it is bound.
 */
interface AnimatableData {
    var shouldAnimate: Boolean?
    var id: String?
}
