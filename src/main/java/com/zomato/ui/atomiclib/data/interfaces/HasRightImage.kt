/*
 * Exposes optional title TextData for an implementing item.
 */
package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.text.TextData

interface HasRightImage {
    val titleData: TextData?
}
