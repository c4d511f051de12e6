package com.calvizo.calvizoCommonsKit.ui.popup

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Data class representing the data structure for a dialog.
 * This class holds information about the modal, its type, position, and extra data.
 * 
 * @property modalType The type of the modal.
 * @property position The position where the modal should be displayed.
 * @property extras Additional data or configuration for the modal, represented as an Any object.
 */

@JsonAdapter(CalvizoDialogDeserializer::class)
data class CalvizoGenericDialogData(
    @SerializedName(MODAL_TYPE)
    @Expose
    val modalType: String? = null,
    @SerializedName(POSITION)
    @Expose
    val position: String? = null,
    @SerializedName(EXTRAS)
    @Expose
    val extras: Any? = null
) : Serializable {
    /**
     * The type getter always returns "modal" and has no backing field, so Gson neither reads nor
     * writes it; it is not part of equals or copy.
     */
    val type: String
        get() = "modal"

    companion object {
        const val MODAL_TYPE = "modalType"
        const val POSITION = "position"
        const val EXTRAS = "extras"
    }
}
