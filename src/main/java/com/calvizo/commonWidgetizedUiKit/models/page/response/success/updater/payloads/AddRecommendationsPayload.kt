/*
 * Extends AddSnippetsPayload with a "prefix_id" value and copies every inherited field in clone.
 */
package com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * As a data class, its generated equals, hashCode and copy cover only prefixId. Two instances with
 * different snippets but the same prefixId therefore compare equal.
 */
data class AddRecommendationsPayload(
    @Expose
    @SerializedName(PREFIX_ID)
    val prefixId: String? = null
) : AddSnippetsPayload() {
    companion object {
        const val PREFIX_ID = "prefix_id"
    }

    override fun clone(): AddRecommendationsPayload {
        val payload = AddRecommendationsPayload(
            prefixId = prefixId
        )
        payload.idToAttach = idToAttach
        payload.positionToAttach = positionToAttach
        payload.snippets = snippets
        payload.animationData = animationData
        payload.insertionType = insertionType
        payload.shouldExecutePostAnimation = shouldExecutePostAnimation
        return payload
    }
}
