package com.zomato.ui.atomiclib.utils.rv.interfaces

import com.zomato.ui.atomiclib.data.image.Border

/**
 * List data whose border a border lookup reads by adapter position.
 */
interface BorderProvider {
    val border: Border?
}
