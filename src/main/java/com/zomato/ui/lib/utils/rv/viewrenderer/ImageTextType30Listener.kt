package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.View
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30

/**
 * Hears the taps on an image-text type 30 item: the whole row, its right button and its right
 * icon. The renderer reports a tap with an action code through [onGenericSnippet], which passes it
 * on to the callback of the part tapped.
 */
interface ImageTextType30Listener {

    companion object {
        /** The action code of a tap on the right button (or the right icon, which shares it). */
        const val ACTION_CODE_BUTTON_CLICK = 1

        /** The action code of a tap on the row itself. */
        const val ACTION_CODE_ITEM_CLICK = -1
    }

    fun onImageTextType30Click(data: ImageTextSnippetDataType30?)

    fun onImageTextType30RightButtonClick(data: ImageTextSnippetDataType30?)

    fun onImageTextType30RightIconClick(data: ActionItemData?)

    /** A tap on the part of the item that [actionCode] names. */
    fun onGenericSnippet(data: ImageTextSnippetDataType30, view: View, actionCode: Int) {
        when (actionCode) {
            ACTION_CODE_BUTTON_CLICK -> onImageTextType30RightButtonClick(data)
            else -> onImageTextType30Click(data)
        }
    }
}
