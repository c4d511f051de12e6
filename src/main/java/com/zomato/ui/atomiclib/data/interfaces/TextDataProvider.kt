/*
 * Adds optional second-subtitle TextData on top of VideoGestureListener.
 */
package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.text.TextData

interface TextDataProvider: VideoGestureListener {
    val subtitle2Data: TextData?

}
