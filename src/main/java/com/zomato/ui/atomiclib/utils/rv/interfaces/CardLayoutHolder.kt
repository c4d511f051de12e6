package com.zomato.ui.atomiclib.utils.rv.interfaces

import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Data laid out as a card: a title and subtitle above its content, inside a border.
 */
interface CardLayoutHolder {
    var titleData: TextData?
    var subtitleData: TextData?
    var border: Border?
}
