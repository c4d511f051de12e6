/*
 * Wraps a TipsCartResponse under the JSON key "response", leaving it null when that key is absent.
 */
package com.calvizo.calvizoCommonsKit.models.tips

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TipsCartResponseWrapper(
    @Expose
    @SerializedName("response")
    var tipsCartResponse: TipsCartResponse? = null
) : Serializable
