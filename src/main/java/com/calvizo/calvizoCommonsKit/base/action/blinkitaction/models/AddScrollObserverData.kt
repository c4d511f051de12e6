/*
 * Holds the list of ScrollData entries found under the "data" key, or null when that key is
 * absent.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AddScrollObserverData(
    @Expose
    @SerializedName("data")
    val data: List<ScrollData>? = null
) : Serializable
