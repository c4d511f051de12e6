/*
 * Pairs an identity with a replacement snippet model for a refresh action. Both are nullable and
 * stay null when absent from the JSON.
 */
package com.calvizo.commonWidgetizedUiKit.models.actions

import com.calvizo.commonWidgetizedUiKit.models.snippet.CwBaseSnippetModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IdentificationData
import java.io.Serializable

data class RefreshSnippetData(
    @SerializedName("identity")
    @Expose
    val identificationData: IdentificationData? = null,
    @SerializedName("snippet")
    @Expose
    val snippet: CwBaseSnippetModel? = null
) : Serializable {
    /**
     * This getter has no backing field, so Gson neither reads nor writes it. It always returns
     * refresh_snippet.
     */
    val type: String get() = "refresh_snippet"
}
