/*
 * Observer kinds, each read by Gson from a JSON string equal to its constant's name.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

enum class ObserversType {
    @SerializedName("HANDLE_SCRATCH_CARD_ACTION") @Expose
    HANDLE_SCRATCH_CARD_ACTION,
}
