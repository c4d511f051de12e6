package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Data of an image-text snippet: the image and title of [ImageTextProvider], an icon, and up to five
 * subtitles.
 */
interface ImageTextDataProvider : ImageTextProvider {
    val iconData: IconData?
    val subtitleData: TextData?
    val subtitle2Data: TextData?
    val subtitle3Data: TextData?
    val subtitle4Data: TextData?
    val subtitle5Data: TextData?
}
