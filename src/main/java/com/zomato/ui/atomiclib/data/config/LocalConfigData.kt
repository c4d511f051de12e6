/*
 * Groups loader messages under one config entry, and LocalData keeps a list of these. Each entry
 * carries an id, a "hash_id" value and its own list of LoaderData messages.
 */
package com.zomato.ui.atomiclib.data.config

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import java.io.Serializable

data class LocalConfigData(
    @Expose
    @SerializedName("id")
    override val id: String? = null,

    @Expose
    @SerializedName("hash_id")
    val hashId: String? = null,

    @Expose
    @SerializedName("loader_messages")
    val loaderMessages: List<LoaderData>? = null
) : Serializable, IdentifiableData
