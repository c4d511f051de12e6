/*
 * Extends the add-snippets payload with a parent identifier read from the "parent_id" key, and
 * copies itself through clone.
 */
package com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.constants

import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.AddSnippetsPayload
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IdentificationData

import java.io.Serializable

data class AddChildSnippetsPayload(
    @Expose
    @SerializedName(PARENT_ID)
    val parentId: IdentificationData? = null,
) : Serializable, AddSnippetsPayload() {

    companion object {
        const val PARENT_ID = "parent_id"
    }

    /**
     * The constructor takes only parentId, so the inherited fields are set afterwards in also. Any
     * new inherited field must be copied here as well, and the copy shares every reference with
     * the original.
     */
    override fun clone(): AddChildSnippetsPayload {
        return AddChildSnippetsPayload(
            parentId = parentId,
        ).also {
            it.idToAttach = idToAttach
            it.positionToAttach = positionToAttach
            it.snippets = snippets
            it.animationData = animationData
            it.insertionType = insertionType
            it.shouldExecutePostAnimation = shouldExecutePostAnimation
        }
    }
}
