/*
 * Gson payload whose only field, number, stays null when the JSON lacks that key; also
 * Java-Serializable.
 */
package com.calvizo.calvizoCommonsKit.base.data.interaction

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class OpenDialerAction(
    @Expose
    @SerializedName("number")
    val number: String?
) : Serializable
