/*
 * Carries the content of an empty-state chat view: a title, a message, a centre image and two
 * optional buttons.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

/**
 * The centre image may be given as centerImageRes or as centerImage; both default to null.
 */
data class ChatSDKNoContentViewData(
        val title: TextData? = null,
        val message: TextData? = null,
        val centerImageRes: Int? = null,
        val centerButtonData: ButtonData? = null,
        val bottomButtonData: ButtonData? = null,
        val centerImage: ImageData? = null,
) : Serializable
