/*
 * Holds the JSON model of one checkbox. Gson fills each property from the key named in its
 * annotation, and the title and subtitle text meet the HasClickAction interface.
 */
package com.zomato.ui.atomiclib.data.checkbox

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

open class CheckBox2Data : HasClickAction, Serializable {
    /**
     * This is the only mutable property. ZCheckBox2Data copies it once into its own isChecked and
     * treats null as false.
     */
    @SerializedName("default_selected")
    @Expose
    var defaultChecked: Boolean? = null

    /**
     * When parsing, Gson reads either "id" or "identifier" into this field. When writing, it uses
     * "id".
     */
    @SerializedName(
        value = "id",
        alternate = ["identifier"]
    )
    @Expose
    val id: String? = null

    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null

    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null

    /**
     * This is the only non-null flag, so it is false unless the JSON sets it. isOptional and the
     * other flags stay null when their key is absent.
     */
    @SerializedName("disabled")
    @Expose
    val isDisabled: Boolean = false

    @SerializedName("is_optional")
    @Expose
    val isOptional: Boolean? = null

    @SerializedName("error_text")
    @Expose
    val errorText: TextData? = null
}
