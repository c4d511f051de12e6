/*
 * Describes one upload-photos snippet as plain data that Gson maps from JSON through the
 * serialized names. The snippet holds a list of photo entries, the buttons, the photo limits, the
 * request data and the loading and retry visuals. Every field is nullable, so a missing key leaves
 * null instead of failing the parse.
 */
package com.zomato.ui.lib.organisms.snippets.uploadPhotosSnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor. uploadedPhotosId
 * is the only var and the only field without Gson annotations. Unlike the JSON fields, it starts
 * as an empty mutable map rather than null and can be changed after parsing.
 */
data class UploadPhotosSnippetType1Data(
    @Expose
    @SerializedName("id")
    val id: String? = null,
    @Expose
    @SerializedName("add_photo_button")
    val addPhotoButton: ButtonData? = null,
    @Expose
    @SerializedName("heading")
    val heading: String? = null,
    @Expose
    @SerializedName("title")
    val title: TextData? = null,
    @Expose
    @SerializedName("photos")
    val photos: List<PhotoData>? = null,
    @Expose
    @SerializedName("button")
    val addPhotosBtnData: ButtonData? = null,
    @Expose
    @SerializedName("should_show_overlay_animation")
    val shouldShowOverlayAnimation: Boolean? = null,
    @Expose
    @SerializedName("max_visible_photo")
    val maxVisiblePhotoCount: Int? = null,
    @Expose
    @SerializedName("max_upload_count")
    val maxUploadCount: Int? = null,
    @Expose
    @SerializedName("is_required")
    val isRequired: Boolean? = null,
    @Expose
    @SerializedName("api_data")
    val apiData: ApiCallActionData? = null,
    @Expose
    @SerializedName("res_id")
    val resID: Int? = null,
    @Expose
    @SerializedName("loading_data")
    val loadingData: AnimationData? = null,
    @Expose
    @SerializedName("retry_overlay")
    val retryData: TextData? = null,
    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,
    @Expose
    @SerializedName("is_optional")
    val isOptional: Boolean? = null,
    var uploadedPhotosId: MutableMap<String, String>? = mutableMapOf(),
) : BaseSnippetData(), UniversalRvData, Serializable {

    // One entry in photos. It is Serializable so that the outer Serializable snippet can serialize
    // its photos list too. Each field may be null when its key is absent.
    data class PhotoData(
        @Expose
        @SerializedName("id")
        val id: String? = null,
        @Expose
        @SerializedName("url")
        val url: String? = null,
        @Expose
        @SerializedName("should_hide_cross_button")
        val shouldHideCrossButton: Boolean? = null,
        @Expose
        @SerializedName("alpha")
        val alpha: Float? = null,
    ) : Serializable
}
