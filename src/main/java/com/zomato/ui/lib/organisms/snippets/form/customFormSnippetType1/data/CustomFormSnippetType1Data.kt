/*
 * Describes a form snippet read from JSON by Gson: a header, a title, three bottom button slots, a
 * list of child snippets, a click action, an id and a background color. It extends BaseSnippetData
 * and implements four interfaces by overriding their properties in the constructor.
 */
package com.zomato.ui.lib.organisms.snippets.form.customFormSnippetType1.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.AccessibleItem
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.lib.organisms.snippets.models.SnippetHeaderResponseData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * Every field has a default of null, so a missing JSON key leaves that field null.
 */
data class CustomFormSnippetType1Data(
    @Expose @SerializedName("header") val header: SnippetHeaderResponseData? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("bottom_button_1") val bottomButton1: ButtonData? = null,
    @Expose @SerializedName("bottom_button_2") val bottomButton2: ButtonData? = null,
    @Expose @SerializedName("bottom_button_3") val bottomButton3: ButtonData? = null,
    @Expose @SerializedName("items") val items: List<SnippetResponseData>? = null,
    @Expose @SerializedName("id") override var id: String? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
) : BaseSnippetData(), HasRightImage, IdentifiableData, AccessibleItem, BgColorHolder
