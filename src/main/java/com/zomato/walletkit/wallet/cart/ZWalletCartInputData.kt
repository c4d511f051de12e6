/*
 * Models a cart's wallet input section as Gson-mapped data: a text field, a row of pills, a bottom
 * container, and a checkbox container that can open an expanded area with its own button and text
 * field. Every property defaults to null, so Kotlin emits a no-argument constructor and any key
 * missing from the JSON stays null.
 */
package com.zomato.walletkit.wallet.cart

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.lib.data.ContainerViewData
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.textsnippet.type17.TextSnippetType17Item
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ZWalletCartInputData(
    @Expose
    @SerializedName("textfield")
    val textFieldData: TextFieldData? = null,
    @Expose
    @SerializedName("pills")
    val pillsContainerData: List<TextSnippetType17Item>? = null,
    @Expose
    @SerializedName("bottom_container")
    val bottomContainerData: BottomContainerData? = null,
    @Expose
    @SerializedName("checkbox_container")
    val checkboxContainerData: CheckboxContainerData? =null,
    var shouldNotUpdateInputFieldText:Boolean? = null
) : Serializable{
    /**
     * cornerRadius overrides the ContainerViewData property and is a var, so it takes the parsed
     * "corner_radius" value and can be changed later. Note that strokeWidth is an Int here but a
     * Float in CheckboxContainerData.
     */
    data class BottomContainerData(
        @Expose
        @SerializedName("title")
        val titleData: TextData? = null,
        @Expose
        @SerializedName("image")
        val imageData: ImageData? = null,
        @Expose
        @SerializedName("corner_radius")
        override var cornerRadius: Int? = null,
        @Expose
        @SerializedName("stroke_width")
        val strokeWidth: Int? = null
        ): ContainerViewData(), Serializable

    /**
     * thresholdAmount and cornerRadius are vars in the primary constructor, so reassigning them
     * after parsing also changes equals and hashCode.
     */
    data class CheckboxContainerData(
        @Expose
        @SerializedName("is_disabled")
        val isDisabled : Boolean? = null,
        @Expose
        @SerializedName("top_separator")
        val separatorData: SnippetConfigSeparator? = null,
        @Expose
        @SerializedName("title")
        val titleData: TextData? = null,
        @Expose
        @SerializedName("subtitle1")
        val subtitleData: TextData? = null,
        @Expose
        @SerializedName("selectable_label")
        val selectableTitle: TextData? = null,
        @Expose
        @SerializedName("left_image")
        val imageData: ImageData? = null,
        @Expose
        @SerializedName("checkbox")
        val checkboxData: CheckBoxData? = null,
        @Expose
        @SerializedName("expanded_container")
        val expandedContainerData: ExpandedContainerData? = null,
        @Expose
        @SerializedName("auto_add_amount")
        val autoAddAmount : Int? = null,
        @Expose
        @SerializedName("threshold_amount")
        var thresholdAmount : Int? = null,
        @Expose
        @SerializedName("alpha")
        val alpha : Float? = null,
        @Expose
        @SerializedName("corner_radius")
        var cornerRadius: Int? = null,
        @Expose
        @SerializedName("stroke_width")
        val strokeWidth: Float? = null,
        @Expose
        @SerializedName("stroke_color")
        val strokeColor: ColorData? = null,
        @Expose
        @SerializedName("bg_color")
        val bgColor: ColorData? = null
    ): Serializable

    /**
     * isExpanded is a var, so the expanded state can be toggled in place on the parsed object
     * without copying it.
     */
    data class ExpandedContainerData(
        @Expose
        @SerializedName("button")
        val buttonData: ButtonData? = null,
        @Expose
        @SerializedName("textfield")
        val textFieldData : TextFieldData? = null,
        @Expose
        @SerializedName("is_expanded")
        var isExpanded: Boolean? = null
    ): Serializable
}
