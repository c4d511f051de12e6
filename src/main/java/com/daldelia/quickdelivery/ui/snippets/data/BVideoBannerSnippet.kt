/*
 * Maps a Gson-parsed video banner payload onto the shared video banner snippet model. The snippet
 * holds the JSON fields. transformToCuratedData reads those fields from the object passed to it,
 * not from itself, and builds a VideoBannerSnippetData, then sets the state-list animator flag
 * after construction.
 */
package com.daldelia.quickdelivery.ui.snippets.data

import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.calvizo.calvizoCommonsKit.base.HasBgColorHex
import com.calvizo.calvizoCommonsKit.ui.snippets.videoBannerSnippet.VideoBannerSnippetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.video.NetworkVideoData

data class BVideoBannerSnippet(
    @Expose
    @SerializedName("video_data")
    val videoData: NetworkVideoData?,

    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null,

    @Expose
    @SerializedName("secondary_click_actions")
    val secondaryClickActions: List<ActionItemData?>? = null,

    @Expose
    @SerializedName("corner_radius")
    val cornerRadius: Int? = null,

    @Expose
    @SerializedName("should_remove_animator")
    val shouldRemoveAnimator: Boolean = true,

    @Expose
    @SerializedName("bottom_overlay_button")
    val bottomOverlayButton: ButtonData? = null,

    @Expose
    @SerializedName("bg_color_hex")
    override var bgColorHex: String? = null
) : BaseSnippetData(), UniversalRvData, CuratedDataTransformer, HasBgColorHex {
    /**
     * Every field comes from data cast to BVideoBannerSnippet. If data is null or of another type,
     * each field is null: transformToCuratedData(null) yields a model with no video, no actions
     * and the animator flag set to true. Null entries in secondaryClickActions are dropped, so [a,
     * null, b] becomes [a, b].
     */
    override fun transformToCuratedData(data: UniversalRvData?): UniversalRvData = VideoBannerSnippetData(
        videoData = (data as? BVideoBannerSnippet)?.videoData,
        clickAction = (data as? BVideoBannerSnippet)?.clickAction,
        secondaryClickActions = (data as? BVideoBannerSnippet)?.secondaryClickActions?.filterNotNull(),
        cornerRadius = (data as? BVideoBannerSnippet)?.cornerRadius,
        bottomOverlayButton = (data as? BVideoBannerSnippet)?.bottomOverlayButton,
        identificationData = (data as? BVideoBannerSnippet)?.identificationData,
        bgColorHex = (data as? BVideoBannerSnippet)?.bgColorHex
    ).apply {
        // This is set inside apply because it is not a constructor argument. The fallback to true
        // applies only when the cast fails, because shouldRemoveAnimator itself is non-null.
        shouldRemoveStateListAnimator = (data as? BVideoBannerSnippet)?.shouldRemoveAnimator
            ?: true
    }
}
