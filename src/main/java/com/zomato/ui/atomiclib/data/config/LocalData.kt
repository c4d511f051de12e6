/*
 * Top-level local-config model that holds a status, a message and a current id beside a list of
 * LocalConfigData entries and a should_clear flag.
 */
package com.zomato.ui.atomiclib.data.config

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import java.io.Serializable

/**
 * Every field is nullable. The IdentifiableData id is read from the JSON key "identifier", not
 * from "id" as in the other config classes.
 */
data class LocalData(
    @Expose
    @SerializedName("status")
    val status: String? = null,

    @Expose
    @SerializedName("message")
    val message: String? = null,

    @Expose
    @SerializedName("current_id")
    val currentId: String? = null,

    @Expose
    @SerializedName("identifier")
    override val id: String? = null,

    @Expose
    @SerializedName("config")
    val config: List<LocalConfigData>? = null,

    @Expose
    @SerializedName("should_clear")
    val shouldClear: Boolean? = null
) : Serializable, IdentifiableData
