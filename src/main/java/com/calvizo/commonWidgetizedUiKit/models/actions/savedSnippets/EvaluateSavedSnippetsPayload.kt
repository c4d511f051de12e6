/*
 * Holds an ordered list of ValidationData and a list of default ActionItemData. Both are nullable
 * and read by Gson. Because it extends BaseSavedSnippetsPayload, it also carries a key.
 */
package com.calvizo.commonWidgetizedUiKit.models.actions.savedSnippets

import com.calvizo.calvizoCommonsKit.models.base.ValidationData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData

data class EvaluateSavedSnippetsPayload(

    @Expose
    @SerializedName("ordered_validation_data")
    val orderedValidationData: List<ValidationData>? = null,

    @Expose
    @SerializedName("default_actions")
    val defaultActions: List<ActionItemData>? = null

) : BaseSavedSnippetsPayload() {

    /**
     * The key is not compared, so payloads that differ only in key are equal. The lists are
     * compared in order, so a reordered validation list makes two payloads unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EvaluateSavedSnippetsPayload) return false

        if (orderedValidationData != other.orderedValidationData) return false
        if (defaultActions != other.defaultActions) return false

        return true
    }

    override fun hashCode(): Int {
        // A payload with both lists null hashes to 0.
        var result = orderedValidationData?.hashCode() ?: 0
        result = 31 * result + (defaultActions?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EvaluateSavedSnippetsPayload(orderedValidationData=$orderedValidationData, defaultActions=$defaultActions)"
    }
}
