package com.zomato.ui.atomiclib.data.text

import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * Builds a text view type (weight in the tens, size in the units) from a design-token size such
 * as 800 and an optional weight name such as "semibold", the way server fonts are turned into
 * types. A missing weight reads as regular, and a size that is not a token (50, 100 ... 900)
 * reads as 300.
 */
class TextSizeBuilder {

    /** The size token, e.g. 800; 50 stands for "050". */
    var textSize: Int? = null

    /** The weight name ("light", "regular", "medium", "semibold", "bold", "extrabold"). */
    var weight: String? = null

    fun build(): Int = ViewUtils2.getTextViewType(
        TextSizeData(weight = weight, size = textSize?.toString()?.padStart(3, '0'))
    )
}
