/*
 * Describes one input field inside a form field type 2 snippet: its type, id, icon, hidden flag,
 * info text, replacement id and a type-dependent data object. The companion constants name the
 * JSON keys that FormFieldDeserializer reads, so both sides use one set of keys.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.formFieldType2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import java.io.Serializable

/**
 * Gson deserializes this class only through FormFieldDeserializer. That deserializer, not the
 * SerializedName annotations, decides how formFieldData is built from each type.
 */
@JsonAdapter(FormFieldDeserializer::class)
class ReceiverFormField(

        @SerializedName(TYPE_KEY)
        @Expose
        val type: String?,

        @SerializedName(ID)
        @Expose
        val id: String?,

        @SerializedName(ICON)
        @Expose
        var iconData: IconData?,

        @SerializedName(IS_HIDDEN)
        @Expose
        var isHidden: Boolean?,

        @SerializedName(FORM_FIELD_INFO)
        @Expose
        var formFieldInfo: String?,

        @SerializedName(DATA)
        @Expose
        var formFieldData: Any?,

        @SerializedName(REPLACEMENT_ID)
        @Expose
        var replacementId: String? = null

): Serializable, UniversalRvData, RvItemHelper {
    companion object {
        const val DATA = "data"
        const val TYPE_KEY = "type"
        const val ID = "id"
        const val ICON = "icon"
        const val IS_HIDDEN = "is_hidden"
        const val FORM_FIELD_INFO = "form_field_info"
        const val FORM_FIELD_TYPE = "form_field_type"
        const val REPLACEMENT_ID = "replacement_id"
    }
}
