/*
 * Holds the state of an audio snippet as described by the server. Gson maps each snake_case JSON
 * key named in @SerializedName onto a constructor property, including a nested UploadAction object
 * and several ActionItemData actions. Every property defaults to null, so any key missing from the
 * payload stays null and each reader must null-check it.
 */
package com.calvizo.calvizoCommonsKit.ui.crystal.v2.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.AccessibleItem
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class LocationAudioData(
    @Expose
    @SerializedName("upload_url")
    var uploadUrl:String? = null,
    @Expose
    @SerializedName("display_url")
    var displayUrl:String? = null,
    @Expose
    @SerializedName("title")
    val title: TextData? = null,
    @Expose
    @SerializedName("subtitle1")
    val subtitle1: TextData? = null,
    @Expose
    @SerializedName("subtitle2")
    val subtitle2: TextData? = null,
    @Expose
    @SerializedName("subtitle3")
    val subtitle3: TextData? = null,
    @Expose
    @SerializedName("border_color")
    val borderColor: ColorData? = null,
    @Expose
    @SerializedName("icon_button")
    val iconButton: ButtonData? = null,
    @SerializedName("is_editable")
    @Expose
    val isEditable: Boolean? = null,
    @Expose
    @SerializedName("click_action")
   override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("on_remove_click_action")
    val onRemoveClickAction: ActionItemData? = null,
    @Expose
    @SerializedName("on_upload_complete_action")
    val onUploadCompleteAction: ActionItemData? = null,
    @Expose
    @SerializedName("record_error_action")
    val recordErrorAction: ActionItemData? = null,
    @Expose
    @SerializedName("upload_action")
    val uploadAction: UploadAction? = null
): BaseSnippetData(), UniversalRvData, AccessibleItem
