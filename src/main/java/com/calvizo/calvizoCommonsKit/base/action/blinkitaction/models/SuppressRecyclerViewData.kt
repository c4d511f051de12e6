/*
 * Holds a nullable flag from the should_suppress key, so null is a third state alongside true and
 * false.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SuppressRecyclerViewData(
    @Expose @SerializedName("should_suppress") val shouldSuppress: Boolean? = null
) : Serializable
