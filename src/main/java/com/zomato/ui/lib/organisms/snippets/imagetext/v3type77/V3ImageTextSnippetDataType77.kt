/*
 * Holds the data for one image-text snippet that Gson builds from JSON: a top container, a bottom
 * container, a background image or color, a post body string and a click action. The id, secondary
 * actions, span config, gradient, loader source and loading flag carry no @Expose, so a Gson
 * instance that honors only exposed fields leaves them at their defaults unless code assigns them.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type77

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner
import com.zomato.ui.lib.data.SnippetData

/**
 * As a data class, equals and hashCode cover every constructor property, including the mutable
 * isLoading and bgColor, so changing either makes the instance unequal to an earlier copy.
 */
data class V3ImageTextSnippetDataType77(
    @Expose @SerializedName("top_container") val topContainer: V3Type77TopContainerData? = null,
    @Expose @SerializedName("bottom_container") val bottomContainer: V3Type77BottomContainerData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("bg_image") val bgImageData: ImageData? = null,
    @Expose @SerializedName("post_body") val postBody: String? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,

    override var id: String? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    override var gradientColorData: GradientColorData? = null,

    var loaderSourceId: String? = null,
    var isLoading: Boolean = false

) : InteractiveBaseSnippetData(), UniversalRvData, IdentifiableData, RvItemHelper, BgColorHolder, SpanLayoutConfigOwner, SnippetData {
    /**
     * Delegates span width to the shared adjuster, passing this owner, whose spanLayoutConfig is
     * visible to it, and the grid's column count.
     */
    override fun getItemSpan(spanCount: Int): Int = SpanLayoutConfigOwner.SpanCountAdjuster.adjustSpanCount(this, spanCount)
}
