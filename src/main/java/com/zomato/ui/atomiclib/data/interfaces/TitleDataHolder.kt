package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Data with a title text.
 */
interface TitleDataHolder {
    val titleData: TextData?
}
