package com.calvizo.calvizoCommonsKit.base.data.rules

import com.calvizo.calvizoCommonsKit.base.globalStore.formData.models.FormElement
import com.calvizo.calvizoCommonsKit.models.base.IRuleData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Data class for a rule which would determine the validity of a rule
 * by performing a data match operation on two values
 *
 * Comparable Data must be a list of entries of id and FormElement
 *
 * @param id is the id to be matched
 * @param prefixId is the prefix to be matched
 * @param elementData is the element data to be matched
 *
 */
data class DataMatchRuleData(
    @Expose
    @SerializedName("id")
    val id: String? = null,

    @Expose
    @SerializedName("prefix_id")
    val prefixId: String? = null,

    @Expose
    @SerializedName("data")
    val elementData: Any? = null
) : IRuleData {

    /**
     * Any data that is not a List yields false without inspecting the rule fields.
     */
    override fun getValidity(data: Any?): Boolean {
        val formDataList = data as? List<*>
        formDataList?.let {
            if (id != null && elementData != null) {
                // Only Map.Entry items are kept; the FormElement argument is erased, so only the
                // entry itself is checked at runtime.
                for ((key, value) in formDataList.filterIsInstance<Map.Entry<*, FormElement>>()) {
                    // Exact id match wins first; equality uses equals on the parsed data, so
                    // number types must match too.
                    if (key == id && value.data == elementData) {
                        return true
                    }

                }
            }
            // Prefix matching is tried even when id is set but found no match.
            if (prefixId != null && elementData != null) {
                for ((key, value) in formDataList.filterIsInstance<Map.Entry<*, FormElement>>()) {
                    // Non-string keys can never match a prefix.
                    if ((key as? String)?.startsWith(prefixId) == true && value.data == elementData) {
                        return true
                    }
                }
            }
        }

        return false

    }
}
