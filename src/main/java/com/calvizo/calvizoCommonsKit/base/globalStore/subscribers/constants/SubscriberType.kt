/*
 * Lists the named kinds of subscriber event as a Serializable enum whose constants Gson reads and
 * writes by the text in their SerializedName annotations. Every constant's annotation repeats the
 * constant's own name, so the JSON text and the Kotlin identifier match exactly.
 */
package com.calvizo.calvizoCommonsKit.base.globalStore.subscribers.constants

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

enum class SubscriberType : Serializable {
    /**
     * For every constant here, Gson matches the SerializedName text, not the identifier, so
     * editing that text changes which JSON value parses to the constant; Expose only takes effect
     * when Gson is built to exclude unannotated fields.
     */
    @SerializedName("FAVOURITES")
    @Expose
    FAVOURITES,

    @SerializedName("APPLY_FILTERS")
    @Expose
    APPLY_FILTERS,

    @SerializedName("FREEBIE_REMOVED")
    @Expose
    FREEBIE_REMOVED,

    @SerializedName("PRINT")
    @Expose
    PRINT,

    @SerializedName("PDP_DISMISS")
    @Expose
    PDP_DISMISS,

    @SerializedName("FETCH_CONTACT")
    @Expose
    FETCH_CONTACT,

    @SerializedName("APP_FOREGROUND")
    @Expose
    APP_FOREGROUND,

    @SerializedName("PAYMENT_FALLBACK")
    @Expose
    PAYMENT_FALLBACK,

    @SerializedName("SELECT_ADDRESS")
    @Expose
    SELECT_ADDRESS,

    @SerializedName("ITEM_COUNT_MODIFY")
    @Expose
    ITEM_COUNT_MODIFY,

    @SerializedName("PERSONALISED_CARD_UPDATED")
    @Expose
    PERSONALISED_CARD_UPDATED,

    @SerializedName("FILE_UPLOAD_FAILURE")
    @Expose
    FILE_UPLOAD_FAILURE,

    @SerializedName("SCRATCH_CARD")
    @Expose
    SCRATCH_CARD,

    @SerializedName("IMPORT_Z_ADDRESS")
    @Expose
    IMPORT_Z_ADDRESS,

    @SerializedName("ETA")
    @Expose
    ETA,

    @SerializedName("REMOVE_CBF")
    @Expose
    REMOVE_CBF,

    @SerializedName("EASY_RETURN_REQUEST_SUBMITTED")
    @Expose
    EASY_RETURN_REQUEST_SUBMITTED,

    @SerializedName("UPDATE_INTERACTIVE_GRID")
    @Expose
    UPDATE_INTERACTIVE_GRID,

    @SerializedName("EMI_CARD_SELECTED")
    @Expose
    EMI_CARD_SELECTED,

    @SerializedName("EMI_OPERATION_COMPLETED")
    @Expose
    EMI_OPERATION_COMPLETED,

    @SerializedName("EMI_PLAN_REMOVED")
    @Expose
    EMI_PLAN_REMOVED,

    @SerializedName("CART_ITEMS_CHANGED")
    @Expose
    CART_ITEMS_CHANGED
}
