/*
 * Holds a tag picker's settings as Gson reads them from JSON: a title, error text, a list of tags,
 * and flags for whether it is optional or hidden.
 */
package com.calvizo.calvizoCommonsKit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.locationkit.data.Tag
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * isOptional and isHidden are nullable Booleans, so a missing key leaves null, which callers must
 * handle apart from false.
 */
data class LocationTag(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("is_optional")
    @Expose
    val isOptional: Boolean? = null,
    @SerializedName("error_text")
    @Expose
    val errorText: TextData? = null,
    @SerializedName("tags")
    @Expose
    val tags: ArrayList<Tag>? = null,
    @SerializedName("is_hidden")
    @Expose
    val isHidden: Boolean? = null
): Serializable
