package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.text.TextData

/**
 * An item that a search filters by its title.
 */
interface SearchItem {
    val titleData: TextData?
}
