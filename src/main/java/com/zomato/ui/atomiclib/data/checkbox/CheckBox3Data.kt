/*
 * Describes one checkbox row as an immutable data class. It can be placed in a recycler list as
 * UniversalRvData and gives HasClickAction its title and subtitle.
 */
package com.zomato.ui.atomiclib.data.checkbox

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

/**
 * Every parameter is nullable but none has a default, so Kotlin callers must pass all nine. The
 * generated equals, hashCode and copy use all nine, including the deselectIDs list. The subtitle
 * comes from the JSON key "subtitle1", not "subtitle" as in CheckBox2Data.
 */
data class CheckBox3Data(

    @SerializedName("id")
    @Expose
    val id: String?,

    @SerializedName(value = "is_mandatory")
    @Expose
    val isMandatory: Boolean?,

    @SerializedName(value = "left_icon")
    @Expose
    val leftIcon: IconData?,

    @SerializedName("title")
    @Expose
    override val titleData: TextData?,

    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData?,

    @SerializedName("is_checked")
    @Expose
    val isChecked: Boolean?,

    @SerializedName("error_text")
    @Expose
    val errorText: TextData?,

    @SerializedName("is_disabled")
    @Expose
    val isDisabled: Boolean?,

    @SerializedName("deselect_ids")
    @Expose
    val deselectIDs: List<String>?

) : HasClickAction, RvItemHelper, UniversalRvData
