/*
 * Holds the data for one image-and-text snippet: a title, three subtitles, a background image, a
 * checkbox, a bottom button, a right icon, border and background colours, a corner radius and a
 * click action. Each annotated property is read from or written to the JSON key named in its
 * @SerializedName, and every one of them is nullable with a null default, so an absent key leaves
 * it null. The last three constructor parameters have no @SerializedName key; they carry layout,
 * loader and loading state set in code.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type72

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.interfaces.PermissionInterface
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxModel

/**
 * The class body is empty, so any behaviour comes from the supertypes. bgColor, spanLayoutConfig,
 * loaderSourceId and isLoading are var, so they can be changed after the object is built, and
 * isLoading starts as false.
 */
class V2ImageTextSnippetDataType72(
    @SerializedName("title") @Expose
    val titleData: TextData? = null,

    @SerializedName("subtitle1") @Expose
    val subtitle1Data: TextData? = null,

    @SerializedName("subtitle2") @Expose
    val subtitle2Data: TextData? = null,

    @SerializedName("subtitle3") @Expose
    val subtitle3Data: TextData? = null,

    @SerializedName("click_action") @Expose
    val clickAction: ActionItemData? = null,

    @SerializedName("checkbox") @Expose
    val checkbox: CheckBoxModel? = null,

    @SerializedName("image") @Expose
    val bgImage: ImageData? = null,

    @SerializedName("bg_color") @Expose
    override var bgColor: ColorData? = null,

    @SerializedName("bottom_button") @Expose
    val bottomButton: ButtonData? = null,

    @SerializedName("border_color") @Expose
    val borderColor: ColorData? = null,

    @SerializedName("corner_radius") @Expose
    val cornerRadius: Int? = null,

    @SerializedName("id") @Expose
    override val id: String? = null,

    @SerializedName("right_icon") @Expose
    val rightIcon: IconData? = null,

    @SerializedName("should_hide_checkbox") @Expose
    val shouldHideCheckBox: Boolean? = null,

    override var spanLayoutConfig: SpanLayoutConfig? = null,

    override var loaderSourceId: String? = null,

    var isLoading: Boolean = false
) : BaseSnippetData(), UniversalRvData, RvItemHelper, BgColorHolder, SpanLayoutConfigOwner, IdentifiableData, PermissionInterface
