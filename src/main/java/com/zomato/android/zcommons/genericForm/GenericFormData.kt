/*
 * Holds the body of a form response as Gson reads it: an optional header, filter info, a list of
 * snippet items, a checkbox and a bottom button container, each left null when its key is absent.
 */
package com.zomato.android.zcommons.genericForm

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.filters.data.SearchData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxModel
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.android.zcommons.genericlisting.data.BottomButtonContainer

/**
 * The bottom button is read from "bottom_button" or, failing that, "bottom_container"; if both
 * keys appear, Gson keeps the one it reads last.
 */
data class GenericFormData(
    @SerializedName("header") @Expose val header: GenericFormHeaderData? = null,
    @SerializedName("filter_info") @Expose val filterInfo: SearchData.FilterInfo? = null,
    @SerializedName("items") @Expose val items: List<SnippetResponseData>? = null,
    @SerializedName("checkbox") @Expose val checkboxData: CheckBoxModel? = null,
    @SerializedName(value = "bottom_button", alternate = ["bottom_container"]) @Expose val bottomButton: BottomButtonContainer? = null,
) : BaseTrackingData()
