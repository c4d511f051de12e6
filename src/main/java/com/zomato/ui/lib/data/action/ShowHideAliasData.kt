/*
 * Holds one flag from "should_show"; null means absent, distinct from false.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ShowHideAliasData(
    @Expose @SerializedName("should_show") val shouldShow: Boolean? = null
) : Serializable
