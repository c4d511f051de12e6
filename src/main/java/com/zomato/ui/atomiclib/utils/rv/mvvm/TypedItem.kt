package com.zomato.ui.atomiclib.utils.rv.mvvm

/**
 * An item of a multi-type list that names its view type.
 */
interface TypedItem {
    val type: Int
}
