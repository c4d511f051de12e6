package com.zomato.ui.lib.organisms.snippets.imagetext.type36

import android.view.View
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

/**
 * Gson model for the image-text type-36 snippet, a menu item card: the top container holds the
 * dish image, the veg mark and the rating, the bottom container the texts, tags and the stepper.
 * Either container's own click action wins over the snippet's.
 */
data class ImageTextSnippetDataType36(
    @Expose @SerializedName("top_container") val topContainer: ImageTextSnippetDataType36TopContainer? = null,
    @Expose @SerializedName("bottom_container") val bottomContainer: ImageTextSnippetDataType36BottomContainer? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
) : InteractiveBaseSnippetData(), UniversalRvData, RvItemHelper {

    /**
     * Title of the longest item in the same rail, set by the screen so that every card reserves
     * the height of that title.
     */
    var longestTitleText: String? = null

    /**
     * Visibility of the description placeholder: it keeps its room (INVISIBLE) when this item has
     * a description, and is hidden by the caller (null) when it has none.
     */
    fun getSubTitle4Visibility(): Int? {
        return if (bottomContainer?.subtitle4Data?.text.isNullOrEmpty()) null else View.INVISIBLE
    }
}
