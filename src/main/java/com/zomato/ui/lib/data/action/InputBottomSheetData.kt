/*
 * Content of a bottom sheet that asks for input: a header, a text field and a bottom button.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.textfield.TextFieldData
import java.io.Serializable

data class InputBottomSheetData(
    @SerializedName("header", alternate = ["header_data"])
    @Expose
    val header: HeaderData? = null,
    @SerializedName("bottom_button")
    @Expose
    val bottomButton: ButtonData? = null,
    @SerializedName("text_field")
    @Expose
    val textFieldData: TextFieldData? = null
): Serializable
