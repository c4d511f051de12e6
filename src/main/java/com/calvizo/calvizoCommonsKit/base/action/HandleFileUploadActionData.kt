/*
 * Gson-mapped, Serializable payload holding default and conditional action lists plus a print
 * type, each null when its key is absent.
 */
package com.calvizo.calvizoCommonsKit.base.action

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class HandleFileUploadActionData(
    @Expose @SerializedName("default_actions") val defaultActions: List<ActionItemData?>? = null,
    @Expose @SerializedName("conditional_actions") val conditionalActions: List<ActionItemData?>? = null,
    @Expose @SerializedName("print_type") val printType: Int? = null
) : Serializable {
    companion object

    /**
     * Returns a constant type string that does not depend on any field value.
     */
    fun getType(): String {
        return "handle_file_upload"
    }
}
