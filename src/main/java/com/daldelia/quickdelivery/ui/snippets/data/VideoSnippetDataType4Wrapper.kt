/*
 * Holds a video snippet as Gson parses it from JSON and turns it into a VideoSnippetDataType4 for
 * the list. transformToCuratedData copies most fields across one to one. It splits the media into
 * image data and non-image media, keeps a subtitle only when it has a prefix icon, and drops null
 * secondary actions.
 */
package com.daldelia.quickdelivery.ui.snippets.data

import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType4
import java.io.Serializable

/**
 * Fields without defaults (media, titleData, clickAction, subtitle, endBottomImage) must be passed
 * when the class is built in code.
 */
data class VideoSnippetDataType4Wrapper(
    @SerializedName("media")
    @Expose
    val media: Media?,
    @SerializedName("title")
    @Expose
    val titleData: TextData?,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData?,
    @SerializedName("subtitle1")
    @Expose
    val subtitle: TextData?,
    @SerializedName("bottom_trailing_image")
    @Expose
    val bottomTrailingImage: ImageData? = null,
    @SerializedName("corner_radius")
    @Expose
    var cornerRadius: Float? = null,
    @SerializedName("remove_corner_radius")
    @Expose
    var shouldRemoveCornerRadius: Boolean? = null,
    @SerializedName("end_bottom_image")
    @Expose
    val endBottomImage: ImageData?,
    @SerializedName("bg_gradient")
    @Expose
    val bgGradientColorData: GradientColorData? = null,
    @SerializedName("id")
    @Expose
    var id: String? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    val secondaryClickActions: List<ActionItemData?>? = null,
    @SerializedName("visible_cards")
    @Expose
    var visibleCards: Float? = null
    ) : UniversalRvData, Serializable, CuratedDataTransformer {

    /**
     * Fields are read from the data argument, not from the receiver, and any argument of another
     * type gives null.
     */
    override fun transformToCuratedData(data: UniversalRvData) = (data as? VideoSnippetDataType4Wrapper)?.run {
        // bgColor and spanLayoutConfig are always null here, and imageData is set only when
        // mediaData is an ImageData.
        VideoSnippetDataType4(
            imageData = media?.mediaData as? ImageData,
            media = if (media?.type != "image") {
                // Media whose type is exactly "image" is dropped here and reaches the result only
                // as imageData, while a null media or type passes through.
                media
            } else null,
            titleData = titleData,
            clickAction = clickAction,
            // The subtitle is only passed on when it has a prefix icon; its text gets a leading space after the icon
            subtitleData = if ((subtitle?.prefixIcon?.code?.isNotEmpty() == true)) {
                subtitle.apply {
                    // This changes the wrapper's own subtitle, and because of the trim, repeated
                    // calls still give one space: "  Fast " becomes " Fast", and null text becomes
                    // " ".
                    text = " ${text?.trim().orEmpty()}"
                }
            } else null,
            bottomTrailingImageData = bottomTrailingImage,
            cornerRadius = cornerRadius,
            shouldRemoveCornerRadius = shouldRemoveCornerRadius,
            endBottomImageData = endBottomImage,
            bgGradientColorData = bgGradientColorData,
            bgColor = null,
            spanLayoutConfig = null,
            id = id,
            secondaryClickActions = secondaryClickActions?.filterNotNull()
        ).apply {
            // visibleCards is not a constructor argument, so it is set after construction and the
            // result holds this wrapper's value.
            visibleCards = this@run.visibleCards
        }
    }
}
