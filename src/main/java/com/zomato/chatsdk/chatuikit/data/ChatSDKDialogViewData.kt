package com.zomato.chatsdk.chatuikit.data

import com.zomato.chatsdk.chatuikit.molecules.data.FileUploadProgressViewData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * What the chat SDK's dialog shows: an image and a title, or an upload progress header
 * ([headerData]), and up to two buttons. [isCancellable] carries the alert's blocking flag, as
 * the curators pass it (see [isBlocking]): a blocking dialog is not dismissed by back press or
 * outside touches. With [dismissOnClick] a button tap closes it.
 */
data class ChatSDKDialogViewData(
    val image: ImageData? = null,
    val title: TextData? = null,
    val positiveButtonData: ButtonData? = null,
    val negativeButtonData: ButtonData? = null,
    val isCancellable: Boolean = false,
    val headerData: FileUploadProgressViewData? = null,
    val dismissOnClick: Boolean = false
) : Serializable {

    /** The positive button; the same as [positiveButtonData]. */
    val positiveAction: ButtonData?
        get() = positiveButtonData

    /** The neutral (second) button; the same as [negativeButtonData]. */
    val neutralAction: ButtonData?
        get() = negativeButtonData

    /** Whether the dialog can't be dismissed by back press or outside touch; [isCancellable]. */
    val isBlocking: Boolean
        get() = isCancellable

    /** The upload progress header; the same as [headerData]. */
    val fileUploadProgressViewData: FileUploadProgressViewData?
        get() = headerData
}
