/*
 * Gson model for a selectable list cell: title, subtitle, an ID, a click action, and two nullable
 * flags for default selection and disabling; it also serves as a snippet and recycler item.
 */
package com.zomato.ui.lib.data.cell

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

open class CellData : BaseSnippetData(), RvItemHelper, UniversalRvData, HasClickAction {

    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null

    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null

    @SerializedName("default_selected")
    @Expose
    var defaultSelected: Boolean? = null

    @SerializedName("disabled")
    @Expose
    var isDisabled: Boolean? = null

    /**
     * Reads either the "id" or the "identifier" JSON key; if both appear, the one later in the
     * JSON wins.
     */
    @SerializedName(value = "id", alternate = ["identifier"])
    @Expose
    val id: String? = null

    @SerializedName("click_action")
    @Expose
    val actionItem: ActionItemData? = null

}
