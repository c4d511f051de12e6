/*
 * Exposes an item's optional ImageData; SnippetContentData extends this interface.
 */
package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.image.ImageData

interface HasBgColor {
    val imageData: ImageData?
}
