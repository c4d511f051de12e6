/*
 * Describes one form snippet in a list and is filled by Gson from JSON. Only id, the input text
 * field, the right icon and the pill data carry serialized names. The click actions, parentId and
 * formSnippetInputType have no annotations and are set in code. PillData nests the pill styling
 * and pill texts inside the snippet.
 */
package com.zomato.ui.lib.organisms.snippets.textfield.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.lib.data.textfield.TextFieldType2Data
import java.io.Serializable

/**
 * Because this is a data class, equals, hashCode and copy use every constructor field, including
 * the mutable id, parentId and formSnippetInputType, so changing them changes equality.
 */
data class TextFieldSnippetType6Data(
    @Expose @SerializedName("id") override var id: String? = null,
    @Expose @SerializedName("input_text_field") val inputTextFieldData: TextFieldType2Data? = null,
    @Expose @SerializedName("right_icon") val rightIcon: IconData? = null,
    @Expose @SerializedName("pill_data") val pillData: PillData? = null,
    override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    override var parentId: String? = null,
    var formSnippetInputType: String? = null,
) : InteractiveBaseSnippetData(),
    RvItemHelper,
    UniversalRvData,
    ClickActionProvider {

    /**
     * The background colour and pill list are var and can be replaced after parsing, while the
     * border is fixed once built; the class is Serializable.
     */
    data class PillData(
        @Expose @SerializedName("bg_color") var bgColor: ColorData? = null,
        @Expose @SerializedName("border") val border: Border? = null,
        @Expose @SerializedName("pills") var pills: List<TextData>? = null,
    ) : Serializable
}
