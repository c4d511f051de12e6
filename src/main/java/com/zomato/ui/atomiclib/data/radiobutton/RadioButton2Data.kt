/*
 * Holds one radio button option as Gson reads it from JSON: colours, title and subtitle, icon,
 * selection, disabled and editable flags, an error text and child snippet ids.
 */
package com.zomato.ui.atomiclib.data.radiobutton

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

import java.io.Serializable

/**
 * Every property is nullable with a null default, so a missing key parses to null. id also accepts
 * the key identifier: {"identifier":"a1"} gives id a1, while writing uses id.
 */
data class RadioButton2Data(
    @SerializedName("color_config")
    @Expose
    val colorConfig: RadioButtonColorConfig? = null,
    @SerializedName("id", alternate = ["identifier"])
    @Expose
    val id: String? = null,
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitleData: TextData? = null,
    @SerializedName("icon")
    @Expose
    val iconData: IconData? = null,
    @SerializedName("default_selected")
    @Expose
    val isDefaultSelected: Boolean? = null,
    @SerializedName("disabled")
    @Expose
    val isDisabled: Boolean? = null,
    @SerializedName("error_text")
    @Expose
    val errorText: TextData? = null,
    @SerializedName("children")
    @Expose
    val snippetChildrenIDs: List<String>? = null,
    @SerializedName("is_editable")
    @Expose
    val isEditable: Boolean? = null
) : HasRightImage,
    RvItemHelper,
    UniversalRvData,
    Serializable
