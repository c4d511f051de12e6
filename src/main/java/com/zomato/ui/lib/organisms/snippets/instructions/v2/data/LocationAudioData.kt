/*
 * Holds server-sent settings for an audio recording snippet: upload and display URLs, texts, a
 * border colour, an icon button, header and instruction data, and actions for click, record error,
 * success and removal. Gson fills it from the JSON keys in the annotations. Every constructor
 * parameter has a default, so Kotlin adds a no-argument constructor and keys missing from the JSON
 * stay null.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v2.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.AccessibleItem
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Only the three URL fields are var, so code can set them after parsing. As a data class, equals,
 * hashCode and copy cover every field. The nullable Booleans let a missing flag read as null
 * rather than false.
 */
data class LocationAudioData(
    @SerializedName("upload_audio_url")
    @Expose
    var uploadAudioUrl: String? = null,
    @SerializedName("upload_url")
    @Expose
    var uploadUrl: String? = null,
    @SerializedName("should_remove_bottom_margin")
    @Expose
    val shouldRemoveBottomMargin: Boolean? = null,
    @SerializedName("display_url")
    @Expose
    var displayUrl: String? = null,
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("subtitle1")
    @Expose
    val subtitle1: TextData? = null,
    @SerializedName("subtitle2")
    @Expose
    val subtitle2: TextData? = null,
    @SerializedName("subtitle3")
    @Expose
    val subtitle3: TextData? = null,
    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData? = null,

    @SerializedName("icon_button")
    @Expose
    val iconButton: ButtonData? = null,
    @SerializedName("is_editable")
    @Expose
    val isEditable: Boolean? = null,

    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("record_error_action")
    @Expose
    val recordErrorAction: ActionItemData? = null,
    @SerializedName("header_data")
    @Expose
    val headerData: AudioInstructionHeader? = null,
    @SerializedName("success_action")
    @Expose
    val successAction: ActionItemData? = null,
    @SerializedName("remove_action")
    @Expose
    val removeAction: ActionItemData? = null,
    @SerializedName("audio_instructions_data")
    @Expose
    val audioInstructionsData: AudioInstructionsViewData? = null
) : BaseSnippetData(), UniversalRvData, AccessibleItem
