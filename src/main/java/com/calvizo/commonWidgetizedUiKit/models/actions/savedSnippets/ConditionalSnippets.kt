/*
 * Pairs an optional RuleModel with a list of snippets. Gson fills both fields from "rule" and
 * "snippets". This class implements Serializable directly rather than extending the payload base.
 */
package com.calvizo.commonWidgetizedUiKit.models.actions.savedSnippets

import com.calvizo.calvizoCommonsKit.models.base.RuleModel
import com.calvizo.commonWidgetizedUiKit.models.snippet.CwBaseSnippetModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ConditionalSnippets(

    @Expose
    @SerializedName("rule")
    val ruleModel: RuleModel? = null,

    @Expose
    @SerializedName("snippets")
    val snippets: List<CwBaseSnippetModel>? = null

) : Serializable {

    /**
     * Instances are equal only when the rule matches and the snippet list matches element by
     * element, in order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConditionalSnippets) return false

        if (ruleModel != other.ruleModel) return false
        if (snippets != other.snippets) return false

        return true
    }

    override fun hashCode(): Int {
        var result = ruleModel?.hashCode() ?: 0
        // The hash is 31 times the rule's hash plus the snippets' hash, and each null field
        // contributes 0.
        result = 31 * result + (snippets?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ConditionalSnippets(ruleModel=$ruleModel, snippets=$snippets)"
    }
}
