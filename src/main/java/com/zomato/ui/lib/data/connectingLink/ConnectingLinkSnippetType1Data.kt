package com.zomato.ui.lib.data.connectingLink

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.textsnippet.type17.TextSnippetType17Item
import java.io.Serializable

/**
 * The "connecting_snippet_type_1" snippet: a connecting line (with its images) at the side, two
 * titles and two subtitles, an amount text field with quick-add pills below it, a right button and
 * a background gradient. A [radioDropdownObject] with items makes the right button open a radio
 * dropdown instead of calling the listener. The text field's value is written back into [textFieldData] as the user
 * types; [shouldNotUpdateInputFieldText] keeps a rebind from overwriting what was typed.
 */
data class ConnectingLinkSnippetType1Data(
    @Expose @SerializedName("connecting_link") val connectingLinkData: ConnectingLinkType1Data? = null,
    @Expose @SerializedName("title1") val title1Data: TextData? = null,
    @Expose @SerializedName("title2") val title2Data: TextData? = null,
    @Expose @SerializedName("subtitle1") val subtitle1Data: TextData? = null,
    @Expose @SerializedName("subtitle2") val subtitle2Data: TextData? = null,
    @Expose @SerializedName("text_field") val textFieldData: TextFieldData? = null,
    @Expose @SerializedName("pills") val pillsData: List<TextSnippetType17Item>? = null,
    @Expose @SerializedName("right_button") val rightButtonData: ButtonData? = null,
    @Expose @SerializedName("dropdown") val radioDropdownObject: ConnectingLinkType1RadioDropdownObject? = null,
    @Expose @SerializedName("bg_gradient") val gradientColorData: GradientColorData? = null,
    @Expose @SerializedName("should_use_decoration") val shouldUseDecoration: Boolean? = null,
    @Expose @SerializedName("accessibility_data") val contentDescription: AccessibilityVoiceOverData? = null,
    var shouldNotUpdateInputFieldText: Boolean? = null,
) : UniversalRvData, Serializable
