package com.zomato.ui.lib.organisms.snippets.pill.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.textfield.TextFieldType2Data

/**
 * Gson model for the pill snippet type 2: a title, a row of selectable pills and a text field;
 * what the user types is kept in inputText.
 */
data class PillSnippetType2Data(
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("tags") @Expose var tags: List<PillSnippetType2Tag>? = null,
    @SerializedName("input_text_field") @Expose val inputTextFieldData: TextFieldType2Data? = null,
    @SerializedName("id") @Expose override val id: String? = null,
) : BaseSnippetData(), UniversalRvData, IdentifiableData {

    /**
     * Text typed in the input field, null until the user types.
     */
    var inputText: String? = null

    /**
     * Id of the pill the user chose, null until one is chosen.
     */
    var selectedPillId: String? = null
}
