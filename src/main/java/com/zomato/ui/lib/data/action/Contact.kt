/*
 * A Gson-mapped, Serializable contact with an optional id and name plus its phone numbers.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so numbers is an empty list unless phone_numbers is sent.
 */
data class Contact(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("name") val name: String? = null,
    @Expose @SerializedName("phone_numbers") val numbers: List<String> = ArrayList()
) : Serializable
