package com.zomato.ui.lib.organisms.snippets.imagetext.v2type38

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

/**
 * Gson model for the v2 image-text type-38 snippet, a selectable image tile with a title: a tap
 * flips isSelected, and while selected the image shows its selected overlay (unless
 * show_custom_view draws a custom selection instead).
 */
data class V2ImageTextSnippetDataType38(
    @Expose @SerializedName("image") val imageData: ImageData? = null,
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("image_bottom_right_icon") val imageBottomRightIcon: IconData? = null,
    @Expose @SerializedName("selected_overlay_config") val selectedOverLayConfig: SelectedOverlayConfig? = null,
    @Expose @SerializedName("show_custom_view") val showCustomView: Boolean? = null,
    @Expose @SerializedName("is_selected") var isSelected: Boolean? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
) : BaseSnippetData(), UniversalRvData, RvItemHelper
