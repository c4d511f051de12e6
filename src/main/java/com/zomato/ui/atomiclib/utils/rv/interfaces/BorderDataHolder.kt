package com.zomato.ui.atomiclib.utils.rv.interfaces

import com.zomato.ui.atomiclib.data.image.Border

/**
 * Snippet data that carries the server's border for its card.
 */
interface BorderDataHolder {
    var border: Border?
}
