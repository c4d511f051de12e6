/*
 * Models one info rail type 5 snippet as parsed from JSON. Each constructor property is read from
 * the key named in its @SerializedName, and subtitle1 maps to subtitleData while subtitle2 and
 * subtitle3 keep their own names. The view layer sets isAlreadyAnimated and viewPossibleHeight,
 * which have no JSON key.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * Four properties override members declared by the supertypes, so shared snippet code can read the
 * title, subtitle and click actions without knowing this class. The remaining vars can change
 * after parsing. viewPossibleHeight starts at Int.MIN_VALUE, not null. The Boolean? flags default
 * to false but become null if the JSON holds null.
 */
data class InfoRailType5Data(
    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle2")
    @Expose
    val subtitle2Data: TextData? = null,
    @SerializedName("subtitle3")
    @Expose
    val subtitle3Data: TextData? = null,
    @SerializedName("image")
    @Expose
    val imageData: ImageData? = null,
    @SerializedName("right_image")
    @Expose
    val rightImageData: ImageData? = null,
    @SerializedName("button")
    @Expose
    val buttonData: ButtonData? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,
    @SerializedName("gradient")
    @Expose
    val gradientColorData: GradientColorData? = null,
    @SerializedName("bottom_item")
    @Expose
    val bottomItem: SnippetResponseData? = null,
    @SerializedName("top_separator")
    @Expose
    val topSeparator: SnippetConfigSeparator? = null,
    @SerializedName("bottom_separator")
    @Expose
    val bottomSeparator: SnippetConfigSeparator? = null,
    @SerializedName("should_animate_on_load")
    @Expose
    var shouldAnimateOnLoad: Boolean? = false,
    @SerializedName("should_stick_on_top")
    @Expose
    val shouldStickOnTop: Boolean? = false,
    @SerializedName("sticky_view")
    @Expose
    val stickyViewData: SnippetResponseData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    var isAlreadyAnimated: Boolean = false,
    var viewPossibleHeight: Int? = Int.MIN_VALUE,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null
) : InteractiveBaseSnippetData(), HasClickAction, RvItemHelper, UniversalRvData
