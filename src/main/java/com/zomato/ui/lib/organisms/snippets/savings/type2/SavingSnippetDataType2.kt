/*
 * Holds the parsed content of one savings snippet. Gson fills each field from its JSON key, and
 * every field defaults to null, so a missing key leaves that part empty. The content is three text
 * lines, a right button, a bottom button, a bottom-right image that may carry an animation, an
 * optional middle separator, a corner radius and a background color. ZSavingSnippetType2 reads
 * these fields in setData and when its buttons are clicked.
 */
package com.zomato.ui.lib.organisms.snippets.savings.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataHolder
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.TextDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanAwareMarker
import java.io.Serializable

/**
 * The JSON key subtitle1 fills subtitleData and subtitle2 fills subtitle2Data. When bgColor is
 * null, the view paints COLOR_BACKGROUND_PRIMARY instead.
 */
data class SavingSnippetDataType2(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData? = null,
    @Expose @SerializedName("subtitle2") override val subtitle2Data: TextData? = null,
    @Expose @SerializedName("right_button") val rightButton: ButtonData? = null,
    @Expose @SerializedName("bottom_button") val bottomButton: ButtonData? = null,
    @Expose @SerializedName("bottom_right_image") val bottomRightImage: ImageData? = null,
    @Expose @SerializedName("middle_separator") val middleSeparator: SnippetConfigSeparator? = null,
    @Expose @SerializedName("corner_radius") override var cornerRadius: Int? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null
) : BaseSnippetData(),
    TextDataProvider,
    Serializable,
    ActionDataHolder,
    UniversalRvData,
    SpanAwareMarker,
    BgColorHolder
