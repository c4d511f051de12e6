/*
 * Carries the radio button states for the form field snippet with the given id.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UpdateFormFieldSnippetType2(
    @Expose
    @SerializedName("radio_button_state")
    var radioButtonState: List<RadioButtonState>? = null,
    @Expose
    @SerializedName("id")
    var id: String? = null
) : Serializable {
    /**
     * This has no backing field, so Gson skips it and equals ignores it.
     */
    val type: String
        get() = "update_form_field_snippet_type_2"
}
