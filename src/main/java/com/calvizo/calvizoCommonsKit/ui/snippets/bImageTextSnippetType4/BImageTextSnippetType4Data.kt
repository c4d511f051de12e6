/*
 * Gson model for a snippet with background, left and right images, an optional corner radius and
 * click actions. It is passed to the snippet view for binding. Through transformToCuratedData it
 * also sets its own pressed-state animator flag, based on whether a click action is present.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType4

import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class BImageTextSnippetType4Data(
    @SerializedName("bg_image")
    @Expose
    val bgImageData: ImageData? = null,
    @SerializedName("left_image")
    @Expose
    val leftImageData: ImageData? = null,
    @SerializedName("right_image")
    @Expose
    val rightImageData: ImageData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("corner_radius")
    @Expose
    val cornerRadius: Float? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>?
) : InteractiveBaseSnippetData(), UniversalRvData, CuratedDataTransformer {
    override fun transformToCuratedData(data: UniversalRvData?): UniversalRvData? {
        val concreteData = data as? BImageTextSnippetType4Data
        // The flag is set on this instance, not on the cast argument. A null or non-matching
        // argument gives true and returns null.
        shouldRemoveStateListAnimator = (concreteData?.clickAction == null)
        return concreteData
    }
}
