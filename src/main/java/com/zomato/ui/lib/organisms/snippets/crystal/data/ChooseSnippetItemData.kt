/*
 * Gson-mapped row model for a recycler list, one choice within a group. Each field is read from
 * the JSON key in its @SerializedName and stays null when that key is missing.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Only groupIdentifer and isChecked are var, so the group and the check state can change after
 * parsing; isChecked is null, not false, when the JSON omits it.
 */
data class ChooseSnippetItemData(
        @SerializedName("group_identifier")
        @Expose
        var groupIdentifer: String? = null,
        @SerializedName("title")
        @Expose
        val titleData: TextData? = null,
        @SerializedName("subtitle")
        @Expose
        val subtitleData: TextData? = null,
        @SerializedName("click_action")
        @Expose
        val clickAction: ActionItemData? = null,
        @SerializedName("id")
        @Expose
        val id: String? = null,
        @SerializedName("is_checked")
        @Expose
        var isChecked: Boolean? = null
) : UniversalRvData
