/*
 * Describes a product group as parsed by Gson: a numeric id, group actions, a list of variant
 * snippet models and a string key. Each one is optional and is null when its key is absent.
 */
package com.daldelia.quickdelivery.ui.snippets.data.product

import com.calvizo.calvizoCommonsKit.models.product.GroupActions
import com.calvizo.commonWidgetizedUiKit.models.snippet.CwBaseSnippetModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * As a data class, equals and hashCode use all four fields, and the variant list is compared with
 * List equality.
 */
data class GroupInfoInputData(

    @SerializedName("id")
    @Expose
    val id: Int? = null,

    @SerializedName("actions")
    @Expose
    val actions: GroupActions? = null,

    @SerializedName("variant_list")
    @Expose
    val variantList: List<CwBaseSnippetModel>? = null,

    @SerializedName("variant_list_key")
    @Expose
    val variantListKey : String? = null

): Serializable
