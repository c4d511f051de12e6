/*
 * Gson-mapped, Serializable wrapper around one ContactData from the "contact" key; with no default
 * value, Kotlin callers must pass it explicitly, though null is allowed.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.calvizo.calvizoCommonsKit.models.ContactData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UpdateContactActionData(
    @Expose @SerializedName("contact") val contact: ContactData?
) : Serializable
