/*
 * Carries one Gson-parsed id; unlike the other models it has no default, so Kotlin callers must
 * pass it.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DeleteAccountActionData(
    @SerializedName("id") @Expose val id: String?
) : Serializable
