/*
 * Carries the content of a bottom sheet: title, subtitle, image, action buttons, a list of
 * snippets and a submit action, plus a background color exposed through BgColorHolder.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.chatsdk.chatcorekit.network.response.ChatBaseAction
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * Every field defaults to null, so any subset may be passed; only bgColor is mutable, overriding
 * the BgColorHolder member.
 */
data class BottomSheetData(
    val title: TextData? = null,
    val subtitle: TextData? = null,
    val buttons: List<BottomSheetActionButtonData>? = null,
    val bottomSheetType: String? = null,
    val listData: List<SnippetResponseData>? = null,
    val submitAction: ChatBaseAction? = null,
    val image: ImageData? = null,
    override var bgColor: ColorData? = null
) : Serializable, BgColorHolder
