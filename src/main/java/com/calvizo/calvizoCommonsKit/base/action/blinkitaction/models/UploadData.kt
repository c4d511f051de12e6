/*
 * Holds a Gson-parsed upload request: the target url, the metadata of the file to send, and the
 * actions to run on success or on failure.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.calvizo.calvizoCommonsKit.models.MediaMeta
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * Either action list may be null as well as empty.
 */
data class UploadData(
    @SerializedName("url")
    @Expose
    val url: String? = null,

    @SerializedName("file_meta")
    @Expose
    val fileMeta: MediaMeta? = null,

    @SerializedName("success_actions")
    @Expose
    val successActions: List<ActionItemData>? = null,

    @SerializedName("failure_actions")
    @Expose
    val failureActions: List<ActionItemData>? = null
): Serializable
