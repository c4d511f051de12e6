/*
 * Top-level transactions payload: the category list read from "categories" plus an empty-state
 * block of its own, typed as UniversalRvData like the item rows.
 */
package com.zomato.ui.lib.organisms.snippets.transactionsTabData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import java.io.Serializable

data class TransactionTabsData(
    @SerializedName("empty_state_object")
    @Expose
    val tabsEmptyStateData: TabsEmptyStateData? = null,
    @SerializedName("categories")
    @Expose
    val transactionCategoriesData: List<TransactionCategoryData>? = null
) : Serializable, UniversalRvData
