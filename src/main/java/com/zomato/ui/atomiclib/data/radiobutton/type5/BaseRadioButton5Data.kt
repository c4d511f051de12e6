/*
 * Describes one type-5 radio option mapped from JSON by Gson. Each @Expose and @SerializedName
 * pair binds a property to a response key such as default_selected or submit_actions. The class
 * also implements the shared interfaces for click actions, ids, background colour, payload and
 * list rendering.
 */
package com.zomato.ui.atomiclib.data.radiobutton.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.HasBgColor
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.interfaces.HasPayload
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

open class BaseRadioButton5Data(
    @Expose @SerializedName("id")
    override var id: String? = null,
    @Expose @SerializedName("value")
    open val value: String? = null,
    @Expose @SerializedName("submit_actions")
    open val submitActions: List<ActionItemData>? = null,
    @Expose @SerializedName("meta_data")
    open val metaData: Map<String, String>? = null,
    @Expose @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose @SerializedName("tag")
    override val tagData: TagData? = null,
    @Expose @SerializedName("top_tags")
    open val topTagsData: List<TagData>? = null,
    @Expose @SerializedName("subtitle")
    override val subtitleData: TextData? = null,
    @Expose @SerializedName("subtitle_2")
    open val subtitle2Data: TextData? = null,
    @Expose @SerializedName("button")
    open val buttonData: ButtonData? = null,
    @Expose @SerializedName("image")
    override val imageData: ImageData? = null,
    @Expose @SerializedName("stepper")
    open val stepper: StepperData? = null,
    @Expose @SerializedName("default_selected")
    open var isDefaultSelected: Boolean? = null,
    @Expose @SerializedName("selected_border_color")
    open var selectedBorderColor: ColorData? = null,
    @Expose @SerializedName("post_body")
    open val postBody: String? = null,
    @Expose @SerializedName("right_title")
    open val rightTitle: TextData? = null,
    @Expose @SerializedName("icon_color")
    open val iconColor: ColorData? = null,
    @Expose @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose @SerializedName("bottom_right_title")
    open val bottomRightTitle: TextData? = null,
    @Expose @SerializedName("elevation")
    open var elevation: Float? = null,
    override var parentId: String? = null,
) : InteractiveBaseSnippetData(), HasClickAction, IdentifiableData, ClickActionProvider,
    HasBgColor, RvItemHelper, UniversalRvData, BgColorHolder, HasPayload
