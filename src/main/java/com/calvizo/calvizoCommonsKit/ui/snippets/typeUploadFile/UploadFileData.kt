/*
 * Gson-mapped model for one upload-file item in a recycler list, typed as UniversalRvData so the
 * list can hold it. It bundles display text, a tag, an UploadButtonData button, media and assets,
 * file constraints, actions to run after success and camera options. UploadFileClickListener
 * receives this object, possibly null, when file selection is tapped.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.calvizo.calvizoCommonsKit.models.LayoutConfig
import com.calvizo.calvizoCommonsKit.models.product.Asset
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data

/**
 * Every parameter defaults to null, so Kotlin also emits a no-argument constructor that Gson can
 * call, and keys missing from the JSON then stay null. Nullable Booleans such as captureImage
 * therefore carry three states, with null distinct from false, and readers must pick their own
 * default.
 */
data class UploadFileData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("tag_object") val tag: TagData? = null,
    @Expose @SerializedName("button") val button: UploadButtonData? = null,
    @Expose @SerializedName("bottom_text") val bottomText: TextData? = null,
    @Expose @SerializedName("bottom_image") val bottomImage: ImageData? = null,
    @Expose @SerializedName("file_constraints") val fileConstraints: FileConstraints? = null,
    @Expose @SerializedName("layout_config") val layoutConfig: LayoutConfig? = null,
    @Expose @SerializedName("media") val media: Media? = null,
    @Expose @SerializedName("top_tag_label") val topTagLabel: TextData? = null,
    @Expose @SerializedName("media_carousel") val mediaCarousel: List<MediaSnippetType1Data>? = null,
    @Expose @SerializedName("assets") val assets: List<Asset>? = null,
    @Expose @SerializedName("properties") val properties: List<Property>? = null,
    @Expose @SerializedName("top_overlay_text") val topOverlayText: TextData? = null,
    @Expose @SerializedName("click_action") val clickAction: UploadButtonData.UploadButtonAction? = null,
    @Expose @SerializedName("success_actions") val successActions: List<ActionItemData>? = null,
    @Expose @SerializedName("capture_image") val captureImage: Boolean? = null,
    @Expose @SerializedName("camera_overlay") val cameraOverlay: ImageData? = null
) : UniversalRvData
