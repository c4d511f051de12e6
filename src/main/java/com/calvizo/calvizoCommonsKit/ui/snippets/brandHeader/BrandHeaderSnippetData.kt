/*
 * Holds a brand header's content as Gson reads it from the JSON keys named in @SerializedName,
 * with every field nullable. It is Serializable and a recycler item, and BrandHeaderSnippetFactory
 * binds it through its class token.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.brandHeader

import com.calvizo.calvizoCommonsKit.ui.animation.AnimationType
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.video.NetworkVideoData
import java.io.Serializable

data class BrandHeaderSnippetData(
    @SerializedName("image")
    @Expose
    val image: ImageData? = null,
    @SerializedName("bg_data")
    @Expose
    val bgData: BgData? = null,
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null,
    @SerializedName("button")
    @Expose
    val button: TextData? = null,
    @SerializedName("animation_type")
    @Expose
    val clickAnimation: AnimationType? = null,
    @SerializedName("button_click_action")
    @Expose
    val buttonClickAction: ActionItemData? = null,
    val showClickAnimation: Boolean? = true
) : BaseSnippetData(),
    Serializable,
    UniversalRvData {
    /**
     * Background media may hold an image, a video, both or neither. Nothing here chooses between
     * them when both are set.
     */
    data class BgData(
        @SerializedName("bg_image")
        @Expose
        val bgImage: ImageData? = null,
        @SerializedName("bg_video")
        @Expose
        val bgVideo: NetworkVideoData? = null
    )
}
