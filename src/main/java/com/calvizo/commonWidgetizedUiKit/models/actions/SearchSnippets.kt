/*
 * Serializable Gson model whose "identity" key fills the IdentificationDataHolder id that
 * SnippetIdComparator reads, alongside an optional list of placeholder CwBaseSnippetModel items.
 */
package com.calvizo.commonWidgetizedUiKit.models.actions

import com.calvizo.commonWidgetizedUiKit.models.snippet.CwBaseSnippetModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.IdentificationDataHolder
import java.io.Serializable

data class SearchSnippets(
    @SerializedName("identity")
    @Expose
    override var identificationData: IdentificationData? = null,

    @SerializedName("placeholder_snippets")
    @Expose
    val placeholderSnippets: List<CwBaseSnippetModel>? = null
) : Serializable, IdentificationDataHolder {
    companion object
}
