/*
 * Describes one transaction category parsed by Gson: title, selection flag, id, item rows, its own
 * empty-state block and load-more fields. Its mutable fields can be changed after parsing.
 */
package com.zomato.ui.lib.organisms.snippets.transactionsTabData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

data class TransactionCategoryData(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("is_selected")
    @Expose
    var isSelected: Boolean? = false,
    @SerializedName("id")
    @Expose
    override var id: String? = null,
    @SerializedName("items")
    @Expose
    var transactionsList: List<TransactionItemData>? = null,
    @SerializedName("empty_state_object")
    @Expose
    var tabsEmptyStateData: TabsEmptyStateData? = null,
    @SerializedName("should_load_more")
    @Expose
    var shouldLoadMore: Boolean? = null,
    @SerializedName("postback_params")
    @Expose
    var postBackParams: String? = null
) : HasRightImage, IdentifiableData, Serializable
