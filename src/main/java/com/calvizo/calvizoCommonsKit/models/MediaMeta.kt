/*
 * Carries media file metadata parsed from JSON: the name, path, MIME type, duration and two
 * snippet ids.
 */
package com.calvizo.calvizoCommonsKit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * filePath is read from the JSON key content_path, not file_path, so renaming either side breaks
 * parsing.
 */
data class MediaMeta(
    @SerializedName("file_name")
    @Expose
    val fileName: String? = null,
    @SerializedName("content_path")
    @Expose
    val filePath: String? = null,
    @SerializedName("mime_type")
    @Expose
    val mimeType: String? = null,
    @SerializedName("snippet_id")
    @Expose
    val snippetId: String? = null,
    @SerializedName("snippet_loading_actions_id")
    @Expose
    val snippetLoadingActionsId: String? = null,
    @SerializedName("duration")
    @Expose
    val duration: Long? = null,
) : Serializable
