/*
 * Holds a location's tag picker: its title, whether choosing a tag is optional, error text, the
 * tag options read from "tags", and a state config for those tags.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class LocationTag(
    @Expose
    @SerializedName("title")
    val title: TextData? = null,
    @Expose
    @SerializedName("is_optional")
    val isOptional: Boolean? = null,
    @Expose
    @SerializedName("error_text")
    val errorText: TextData? = null,
    @Expose
    @SerializedName("tags")
    val options: ArrayList<Tag>? = null,
    @Expose
    @SerializedName("tags_state_config")
    val tagsStateConfig: TagStateConfig? = null
) : Serializable
