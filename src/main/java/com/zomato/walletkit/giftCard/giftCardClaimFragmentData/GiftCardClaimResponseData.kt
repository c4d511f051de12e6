/*
 * Holds the parsed claim response that the claim screen renders. It carries header and expanded
 * titles, text and PIN input fields, a button, bottom text, an image, an info snippet, a blocker
 * and an action to run on page load, plus status and message. Every field defaults to null, so
 * keys absent from the JSON leave that field null. @Expose keeps each field visible to a Gson
 * instance set to handle only exposed fields.
 */
package com.zomato.walletkit.giftCard.giftCardClaimFragmentData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HasBgColor
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.action.BlockerData
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.textsnippet.type14.TextSnippetType14Data
import java.io.Serializable

/**
 * Four properties are renamed from their JSON keys: title, button, bottom_title and info map to
 * expandedTitle, expandedButton, bottomText and infoViewData.
 */
data class GiftCardClaimResponseData(
    @SerializedName("header_title")
    @Expose
    val headerTitle: TextData? = null,

    @SerializedName("status")
    @Expose
    val status: String? = null,

    @SerializedName("message")
    @Expose
    val message: String? = null,

    @SerializedName("title")
    @Expose
    val expandedTitle: TextData? = null,

    @SerializedName("textfield")
    @Expose
    val textField: TextFieldData? = null,

    @SerializedName("pinfield")
    @Expose
    val pinField: TextFieldData? = null,

    @SerializedName("button")
    @Expose
    val expandedButton: ButtonData? = null,

    @SerializedName("bottom_title")
    @Expose
    val bottomText: TextData? = null,

    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,

    @SerializedName("info")
    @Expose
    val infoViewData: TextSnippetType14Data? = null,

    @SerializedName("blocker_data")
    @Expose
    val blockerData: BlockerData? = null,

    @SerializedName("page_load_action")
    @Expose
    val pageLoadActionData: ActionItemData? = null

) : BaseTrackingData(), Serializable, HasBgColor
