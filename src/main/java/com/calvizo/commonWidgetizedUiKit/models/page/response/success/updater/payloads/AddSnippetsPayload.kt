/*
 * Describes snippets to insert into a list: an attach point by snippet id or position, the
 * snippets themselves, optional animation data and an insertion type. The fields are var so
 * subclasses can set them after construction, as AddRecommendationsPayload does in clone.
 */
package com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads

import com.calvizo.calvizoCommonsKit.ui.animation.common.AnimationData
import com.calvizo.calvizoCommonsKit.ui.animation.common.AnimationDataHolder
import com.calvizo.commonWidgetizedUiKit.models.snippet.CwBaseSnippetModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class AddSnippetsPayload(
    @Expose @SerializedName(value = "snippet_id_to_attach") override var idToAttach: String? = null,
    @Expose @SerializedName(value = "snippet_position_to_attach") override var positionToAttach: Int? = null,
    @Expose @SerializedName(value = "snippets_to_add") override var snippets: List<CwBaseSnippetModel>? = null,
    @Expose @SerializedName(value = "animation_data") override var animationData: AnimationData? = null,
    @Expose @SerializedName("insertion_type") override var insertionType: String? = null,
    @Expose @SerializedName("should_execute_post_animation") override var shouldExecutePostAnimation: Boolean? = null,
) : BaseAddSnippetPayload, AnimationDataHolder {
    /**
     * Fixed to false here, and AddRecommendationsPayload does not override it.
     */
    override val isSticky: Boolean
        get() = false

    /**
     * Makes a shallow copy: the new object shares the same snippets list and AnimationData
     * references, so mutating those objects affects the original. Reassigning snippets on the copy
     * does not affect the original.
     */
    override fun clone(): AddSnippetsPayload {
        return AddSnippetsPayload(
            idToAttach = idToAttach,
            positionToAttach = positionToAttach,
            snippets = snippets,
            animationData = animationData,
            insertionType = insertionType,
            shouldExecutePostAnimation = shouldExecutePostAnimation
        )
    }
}
