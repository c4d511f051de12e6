/*
 * A Gson model for a type-3 text field snippet: an optional button, a text shown before the field,
 * the field's input data, minimum and maximum amounts, and an end-icon flag, each read from its
 * named JSON key. spacingConfiguration and shouldIncludeInSnapshot carry no annotations.
 */
package com.zomato.ui.lib.organisms.snippets.textfield.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.inputtext.InputTextData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * As a data class, equals, hashCode and copy cover only these eight constructor properties, not
 * state inherited from BaseSnippetData.
 */
data class TextFieldSnippetType3Data(
    @SerializedName("button")
    @Expose
    val buttonData: ButtonData? = null,

    @SerializedName("pre_textfield_text")
    @Expose
    val pre_textfieldText: TextData? = null,

    @SerializedName("textfield")
    @Expose
    val textField: InputTextData? = null,

    @SerializedName("min_enter_amount")
    @Expose
    val minAmount: Long? = null,

    @SerializedName("max_enter_amount")
    @Expose
    val maxAmount: Long? = null,

    @SerializedName("end_icon_enabled")
    @Expose
    val isEndIconEnabled: Boolean? = false,

    override var spacingConfiguration: SpacingConfiguration? = null,

    var shouldIncludeInSnapshot: Boolean? = null
) : BaseSnippetData(), SpacingConfigurationHolder, UniversalRvData
