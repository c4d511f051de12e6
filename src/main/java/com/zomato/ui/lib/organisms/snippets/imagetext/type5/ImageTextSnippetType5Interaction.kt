package com.zomato.ui.lib.organisms.snippets.imagetext.type5

import android.view.View
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.lang.ref.WeakReference

/**
 * Taps on the image-text type-5 snippet and on its top-right icon (with the tapped view).
 */
interface ImageTextSnippetType5Interaction {
    fun onImageTextType5Click(data: ImageTextSnippetDataType5?)
    fun onImageTextType5TopRightIconClick(data: ActionItemData?, viewRef: WeakReference<View>?)
}
