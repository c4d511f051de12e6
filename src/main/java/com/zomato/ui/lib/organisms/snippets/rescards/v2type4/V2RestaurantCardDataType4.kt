/*
 * Describes a restaurant card as a Gson-mapped data class, where each field carrying
 * @SerializedName and @Expose is read from the JSON key named on it. slideOutBlocks and
 * titleLayoutConfigData carry neither annotation. The class extends InteractiveBaseSnippetData and
 * implements UniversalRvData, ProgressiveImageHolder and StorySnippet. It overrides clickAction,
 * secondaryClickActions, id and progressiveImageData to serve those types.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.ZTrailingBlockData
import com.zomato.ui.lib.organisms.snippets.helper.StorySnippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageData
import com.zomato.ui.lib.utils.ProgressiveImageHolder

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor and an empty card
 * has all fields null except slideOutBlocks, which is true. Some JSON keys differ from property
 * names: tag fills tagData, right_block fills rightBlock, and highlight_image fills
 * progressiveImageData. The var fields can be reassigned after parsing, the val fields cannot, and
 * equals and hashCode use every constructor property.
 */
data class V2RestaurantCardDataType4(
    @SerializedName("image") @Expose
    var image: ImageData? = null,

    @SerializedName("title") @Expose
    var title: TextData? = null,

    @SerializedName("subtitle1") @Expose
    var subtitle1: TextData? = null,

    @SerializedName("subtitle2") @Expose
    var subtitle2: TextData? = null,

    @SerializedName("tag") @Expose
    val tagData: TagData? = null,

    @SerializedName("bottom_container") @Expose
    var bottomContainer: BottomContainer? = null,

    @SerializedName("right_block") @Expose
    val rightBlock: BlockContainerData? = null,

    @SerializedName("trailing_blocks") @Expose
    var trailingBlocks: List<ZTrailingBlockData>? = null,

    var slideOutBlocks: Boolean = true,

    @SerializedName("button") @Expose
    val button: ButtonData? = null,

    @SerializedName("click_action") @Expose
    override val clickAction: ActionItemData? = null,

    @SerializedName("secondary_click_actions") @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,

    @SerializedName("top_image") @Expose
    val topImage: ImageData? = null,

    @SerializedName("id") @Expose
    override val id: String? = null,

    @SerializedName("highlight_image") @Expose
    override val progressiveImageData: ProgressiveImageData? = null,

    var titleLayoutConfigData: LayoutConfigData? = null

) : InteractiveBaseSnippetData(), UniversalRvData, ProgressiveImageHolder, StorySnippet
