/*
 * A Serializable contact read by Gson from the keys "number", "name" and "id". "number" maps to
 * phoneNumber, and every field is nullable and mutable.
 */
package com.calvizo.calvizoCommonsKit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ContactData(
        @SerializedName("number")
        @Expose var phoneNumber: String? = null,
        @SerializedName("name")
        @Expose var name: String? = null,
        @SerializedName("id")
        @Expose var id: String? = null) : Serializable
