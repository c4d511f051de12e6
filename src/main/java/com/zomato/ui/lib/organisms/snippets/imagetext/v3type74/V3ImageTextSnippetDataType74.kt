/*
 * A Gson model for one image-text snippet: the annotated fields map JSON keys onto images, sizes,
 * a title, tags, left and overlay images, a bottom container, a background colour and a click
 * action. It also fills the identity, action and list-item roles through the base class and
 * interfaces it implements, so the same object serves as list data and as the source of its click
 * action.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type74

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import java.util.ArrayList

class V3ImageTextSnippetDataType74(
    @Expose
    @SerializedName("id")
    override val id: String? = null,
    @Expose
    @SerializedName("images")
    val imageDataList: ArrayList<ImageData>? = null,
    @Expose
    @SerializedName("image_width")
    val imageWidth: Int? = null,
    @Expose
    @SerializedName("image_height")
    val imageHeight: Int? = null,
    @Expose
    @SerializedName("title")
    val titleData: TextData? = null,
    @Expose
    @SerializedName("tag")
    val tagData: TagData? = null,
    @Expose
    @SerializedName("top_tag")
    val topTagData: TagData? = null,
    @Expose
    @SerializedName("should_show_top_tag")
    var shouldShowTopTag: Boolean? = false,
    @Expose
    @SerializedName("title_height")
    var titleHeight: Int? = null,
    @Expose
    @SerializedName("left_image")
    val leftImageData: ImageData? = null,
    @Expose
    @SerializedName("overlay_image")
    val overlayImageData: ImageData? = null,
    @Expose
    @SerializedName("bottom_container")
    val bottomContainerData: BottomContainerData? = null,
    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData?>? = null,
    val metadata: Any? = null,
    override var quantity: Int = 0
) : InteractiveBaseSnippetData(), IdentifiableData, UniversalRvData, RvItemHelper,
    ActionDataProvider
