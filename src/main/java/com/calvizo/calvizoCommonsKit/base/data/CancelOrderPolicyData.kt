/*
 * Models a cancel-order policy snippet: an optional heading plus a list of items, each pairing an
 * icon with a title.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * Both fields default to null, so missing JSON keys yield null rather than an empty list;
 * extending BaseSnippetData and UniversalRvData lets it be used wherever those types are expected.
 */
data class CancelOrderPolicyData(
    @SerializedName("heading") @Expose val heading: TextData? = null,
    @SerializedName("items") @Expose val items: List<Item>? = null
) : BaseSnippetData(), Serializable, UniversalRvData {

    /**
     * Item is marked Serializable, so a parent that holds items can be serialized.
     */
    data class Item(
        @SerializedName("icon") @Expose val icon: IconData? = null,
        @SerializedName("title") @Expose val title: TextData? = null
    ) : Serializable
}
