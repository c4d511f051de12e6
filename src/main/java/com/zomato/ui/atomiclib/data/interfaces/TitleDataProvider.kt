package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.text.TextData

/**
 * A container with a title text.
 */
interface TitleDataProvider {
    val titleData: TextData?
}
