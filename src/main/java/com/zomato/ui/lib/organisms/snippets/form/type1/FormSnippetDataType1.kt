/*
 * Holds a Gson-mapped form snippet: each field is read from the JSON key named in its annotation,
 * and the class also plugs into the shared recycler-item and text-provider contracts.
 */
package com.zomato.ui.lib.organisms.snippets.form.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.TextDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

/**
 * The title and the first two subtitles override the text provider's properties, while subtitle3,
 * the form button, the id and the click action are extra. Every field is nullable, so a missing
 * JSON key leaves its field null.
 */
data class FormSnippetDataType1(
    @Expose @SerializedName("title") override val titleData : TextData?,
    @Expose @SerializedName("subtitle") override val subtitleData : TextData?,
    @Expose @SerializedName("subtitle2") override val subtitle2Data : TextData?,
    @Expose @SerializedName("subtitle3") val subtitle3Data : TextData?,
    @Expose @SerializedName("form_action") val actionButton : ButtonData?,
    @Expose @SerializedName("id") val formActionIdentifier : String?,
    @Expose @SerializedName("click_action") val actionItemData : ActionItemData?) : BaseSnippetData(), UniversalRvData, RvItemHelper, TextDataProvider
