/*
 * Loader appearance read from JSON: a colour and a show flag.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * shouldShow defaults to null rather than false, leaving missing-flag handling to callers.
 */
data class LoaderData(
    @SerializedName("color") @Expose val color: ColorData? = null,
    @SerializedName("should_show") @Expose val shouldShow: Boolean? = null
) : Serializable
