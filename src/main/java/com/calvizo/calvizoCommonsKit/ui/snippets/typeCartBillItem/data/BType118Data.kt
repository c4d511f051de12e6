/*
 * Holds Gson-mapped widget data made of an optional list of bill components and an optional
 * snippet config.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.data

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import java.io.Serializable

/**
 * Both fields default to null, so a missing JSON key leaves them null and callers must handle that
 * case.
 */
data class BType118Data(
    @SerializedName("bill_components") @Expose val billComponents: List<BillDetailItemData>? = null,
    @SerializedName("snippet_config") @Expose val snippetConfig: SnippetConfig? = null
): BaseWidgetData(), Serializable
