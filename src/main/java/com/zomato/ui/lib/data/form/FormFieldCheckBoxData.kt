/*
 * Describes one checkbox form field read from JSON: its id, mandatory flag, title, background and
 * border colours, and an action tied to a checkbox error. It also keeps a local checked state.
 */
package com.zomato.ui.lib.data.form

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * isChecked has no Gson annotations, unlike the other fields, and starts false. isMandatoryField
 * defaults to false but stays nullable. bgColor is a var from BgColorHolder, so it can be changed
 * after parsing.
 */
data class FormFieldCheckBoxData(
    @SerializedName("id") @Expose val fieldId: String? = null,
    @SerializedName("is_mandatory") @Expose val isMandatoryField: Boolean? = false,
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData? = null,
    @SerializedName("checkbox_error_action")
    @Expose
    val checkboxErrorAction: ActionItemData? = null,
    var isChecked: Boolean = false,
) : HasRightImage, BgColorHolder, Serializable
