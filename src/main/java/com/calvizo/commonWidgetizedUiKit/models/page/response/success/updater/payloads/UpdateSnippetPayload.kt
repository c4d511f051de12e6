/*
 * Gson-mapped payload that replaces a snippet. It can also carry animation data and flags for
 * post-animation, forced update and focus removal, all nullable. It meets
 * ICloneableSnippetListUpdater by returning a fresh copy and AnimationDataHolder through the
 * overridable animationData.
 */
package com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads

import com.calvizo.calvizoCommonsKit.ui.animation.common.AnimationData
import com.calvizo.calvizoCommonsKit.ui.animation.common.AnimationDataHolder
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.base.ICloneableSnippetListUpdater
import com.calvizo.commonWidgetizedUiKit.models.snippet.CwBaseSnippetModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UpdateSnippetPayload(
    @SerializedName(SNIPPET) @Expose var snippet: CwBaseSnippetModel? = null,
    @SerializedName(ANIMATION_DATA) @Expose override var animationData: AnimationData? = null,
    @SerializedName("should_execute_post_animation") @Expose val shouldExecutePostAnimation: Boolean? = null,
    @SerializedName("force_update") @Expose val forceUpdate: Boolean? = null,
    @SerializedName("remove_focus") @Expose val removeFocus: Boolean? = null,
) : ICloneableSnippetListUpdater,
    AnimationDataHolder {

    /**
     * Shared names for the JSON keys used in the constructor annotations.
     */
    companion object {
        const val SNIPPET = "snippet"
        const val ANIMATION_DATA = "animation_data"
    }

    /**
     * Fixed at false; no JSON key sets it.
     */
    override val isSticky: Boolean get() = false

    /**
     * Builds a new payload holding the same snippet and animationData references, so changing
     * either object affects both copies; replacing a var on one copy does not.
     */
    override fun clone(): UpdateSnippetPayload {
        return UpdateSnippetPayload(snippet, animationData, shouldExecutePostAnimation, forceUpdate, removeFocus)
    }
}
