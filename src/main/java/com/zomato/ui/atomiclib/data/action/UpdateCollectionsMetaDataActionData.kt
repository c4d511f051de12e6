/*
 * Wraps collection metadata as one raw string read from "collection_metadata" and exposed under
 * the name bookmarkMetaData.
 */
package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UpdateCollectionsMetaDataActionData(
    @SerializedName("collection_metadata")
    @Expose
    val bookmarkMetaData: String? = null
) : Serializable
