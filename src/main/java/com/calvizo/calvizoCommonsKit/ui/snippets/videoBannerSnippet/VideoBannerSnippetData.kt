/*
 * Holds the server payload for the video banner. Gson's SerializedName maps each annotated field
 * from its snake_case JSON key, and each is marked Expose. identificationData alone carries
 * neither annotation. videoData is the only required constructor argument, and VideoBannerSnippet
 * hides its player view when it is null. clickAction feeds the banner tap, cornerRadius the
 * rounded background, and bottomOverlayButton the overlay button.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.videoBannerSnippet

import com.calvizo.calvizoCommonsKit.base.HasBgColorHex
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataHolder
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.video.NetworkVideoData

data class VideoBannerSnippetData(
    @SerializedName("video_data")
    @Expose
    val videoData: NetworkVideoData?,

    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,

    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,

    @SerializedName("corner_radius")
    @Expose
    override var cornerRadius: Int? = null,

    @SerializedName("bottom_overlay_button")
    @Expose
    var bottomOverlayButton: ButtonData? = null,

    override var identificationData: IdentificationData? = null,


    @Expose
    @SerializedName("bg_color_hex")
    override var bgColorHex: String? = null,
    ) : InteractiveBaseSnippetData(), UniversalRvData, ActionDataHolder, HasBgColorHex
