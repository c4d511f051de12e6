/*
 * Serializable payload holding one type string. As a plain class, two instances are equal only if
 * they are the same object.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class RemoveSubscriberActionData(
    @Expose
    @SerializedName("type")
    val type: String? = null) : Serializable
