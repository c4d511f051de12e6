package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

/**
 * Gson model for the interactive snippet type 1, a coin toss: the user picks head or tail with two
 * radio buttons, a button starts the toss animation (with a sound), and the success action runs
 * when it ends. The second group of fields is the toss state the view keeps on the data across
 * rebinds: button state ("not_tossed", "tossing"), current selection ("head", "tail"), whether the
 * animation has played, and so on.
 */
data class InteractiveSnippetDataType1(
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitleData: TextData? = null,
    @Expose @SerializedName("image1") val image1: ImageData? = null,
    @Expose @SerializedName("image2") val image2: ImageData? = null,
    @Expose @SerializedName("bg_image") val bgImageData: ImageData? = null,
    @Expose @SerializedName("image_translate") val imageTranslate: ImageData? = null,
    @Expose @SerializedName("radio_button1") val radioButton1: RadioButtonData? = null,
    @Expose @SerializedName("radio_button2") val radioButton2: RadioButtonData? = null,
    @Expose @SerializedName("bg_gradient") val gradientColorData: GradientColorData? = null,
    @Expose @SerializedName("audio") val audioData: String? = null,
    @Expose @SerializedName("default_button") val defaultButton: ButtonData? = null,
    @Expose @SerializedName("animate_button") val animateButton: ButtonData? = null,
    @Expose @SerializedName("success_action") var successAction: ActionItemData? = null,
    @Expose @SerializedName("progress_list") val progressList: List<Int>? = null,
    @Expose @SerializedName("is_translation_enabled") val isTranslationEnabled: Boolean = false,
) : BaseSnippetData(), UniversalRvData, RvItemHelper {

    var buttonState: String? = "not_tossed"

    var currentSelection: String? = null

    var headUrl: String? = null

    var animationPlayed: Boolean = false

    var fallback: Boolean = false

    var shouldCallApi: Boolean = false

    var isMediaPrepared: Boolean = false

    var wasAnimating: Boolean = false
}
