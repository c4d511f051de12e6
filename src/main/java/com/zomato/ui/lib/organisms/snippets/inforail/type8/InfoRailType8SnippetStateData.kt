package com.zomato.ui.lib.organisms.snippets.inforail.type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.TimerData
import java.io.Serializable

/**
 * What the type 8 rail shows in one state: a title and subtitle over a left and a right image
 * option (with a text between them), the looks an option takes when selected or not
 * (imageStates), a bottom container, a timer tag and a Lottie played once (isLottiePlayed); the
 * postback of the option selected when the button was last tapped is kept on it
 * (currentSelectedItemPostBack).
 */
data class InfoRailType8SnippetStateData(
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose val subTitleData: TextData? = null,
    @SerializedName("bg_color") @Expose val bgColorData: ColorData? = null,
    @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
    @SerializedName("animation") @Expose val animationData: AnimationData? = null,
    @SerializedName("left_container") @Expose val leftInforRailTyppe8ImageContainer: InforRailTyppe8ImageContainer? = null,
    @SerializedName("right_container") @Expose val rightInforRailTyppe8ImageContainer: InforRailTyppe8ImageContainer? = null,
    @SerializedName("image_centric_text") @Expose val imageCentricText: TextData? = null,
    @SerializedName("image_states") @Expose val imageStates: ArrayList<ImageState>? = null,
    @SerializedName("bottom_container") @Expose val infoRailType8BottomContainer: InfoRailType8BottomContainer? = null,
    @SerializedName("timer_data") @Expose val timerData: TimerData? = null,
    var isLottiePlayed: Boolean = false,
    var currentSelectedItemPostBack: String? = null,
) : Serializable
