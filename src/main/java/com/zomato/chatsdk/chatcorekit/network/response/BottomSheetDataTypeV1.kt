package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * The content of a "bottomSheet" chat action: a bottom sheet with a title, subtitle and image,
 * a list of snippets to pick from, its buttons, and the action run when it is submitted.
 */
data class BottomSheetDataTypeV1(
    @Expose @SerializedName("bottom_sheet_type") val bottomSheetType: String? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("image") val image: ImageData? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("list_data") val listData: List<SnippetResponseData>? = null,
    @Expose @SerializedName("buttons") val buttons: List<ActionButton>? = null,
    @Expose @SerializedName("submit_action") val submitAction: ChatBaseAction? = null
) : Serializable
