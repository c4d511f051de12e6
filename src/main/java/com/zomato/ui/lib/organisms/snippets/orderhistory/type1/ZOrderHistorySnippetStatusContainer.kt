/*
 * Gathers the optional parts of an order status area into one Serializable value: bottom title,
 * image, right button, rating snippet, background and border colours. Each field defaults to null.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type1

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData

import java.io.Serializable

data class ZOrderHistorySnippetStatusContainer(val bottomTitle: ZTextData? = null, val imageData: ZImageData? = null,
                                               val rightButton: ButtonData? = null, val ratingSnippetData: RatingSnippetItemData? = null,
                                               val bgColor: ColorData? = null, val borderColor: ColorData? = null
) : Serializable {
    /**
     * Empty, but companion extension functions can be declared on it.
     */
    companion object
}
