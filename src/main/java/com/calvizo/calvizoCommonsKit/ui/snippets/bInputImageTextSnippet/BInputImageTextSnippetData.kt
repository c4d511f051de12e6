/*
 * Models one input-image-text snippet as it arrives from JSON. Gson maps each snake_case key to a
 * nullable property, and BInputImageTextSnippetVR is registered for this class, so instances
 * placed in a recycler list are bound to its view holder. Clicking the input button writes the
 * field's text, with the prefix and surrounding spaces removed, back into textField.valueText.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.bInputImageTextSnippet

import com.calvizo.calvizoCommonsKit.models.NumberInputTextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SnippetInteractionListener
import com.zomato.ui.lib.organisms.snippets.tips.TipsSnippetDataType1

/**
 * Every property defaults to null, so a missing key leaves it null. The checkbox property reads
 * the key bottom_container_checkbox, whose name differs from the property's. The implemented
 * interfaces let this object sit in a universal recycler list.
 */
class BInputImageTextSnippetData(
    @SerializedName("title")
    @Expose
    val titleData: TextData? = null,
    @SerializedName("subtitle1")
    @Expose
    val subtitle1: TextData? = null,
    @SerializedName("subtitle2")
    @Expose
    val subtitle2: TextData? = null,
    @SerializedName("subtitle3")
    @Expose
    val subtitle3: TextData? = null,
    @SerializedName("bg_image")
    @Expose
    val bgImage: ImageData? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,
    @SerializedName("corner_radius")
    @Expose
    val cornerRadius: Int? = null,
    @SerializedName("text_field")
    @Expose
    val textField: NumberInputTextData? = null,
    @SerializedName("bottom_button")
    @Expose
    val bottomButton: ButtonData? = null,
    @SerializedName("input_button")
    @Expose
    val inputButton: ButtonData? = null,
    @SerializedName("is_input_button_visible")
    @Expose
    val isInputButtonVisible: Boolean? = null,
    @SerializedName("is_bottom_container_visible")
    @Expose
    val isBottomContainerVisible: Boolean? = null,

    @SerializedName("bottom_container_checkbox")
    @Expose
    val tipCheckBoxData: TipsSnippetDataType1.SaveTipCheckBox? = null

) : BaseSnippetData(), SnippetInteractionListener, UniversalRvData
