/*
 * Holds the Gson-mapped payload of a pill action that asks for an upload: upload method, allowed
 * media types, duration and count bounds and a note, plus the pill fields that
 * BasePillActionContent requires.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a missing JSON key comes through as null; uploadCount is the only
 * var, so it can change after parsing, and errorMessage alone maps a snake_case key.
 */
data class FileUploadActionContent(
    @SerializedName("uploadMethod")
    @Expose
    val uploadMethod: String?,
    @SerializedName("mediaTypes")
    @Expose
    val mediaTypes: List<String>?,
    @SerializedName("maxDuration")
    @Expose
    val maxDuration: Long?,
    @SerializedName("minDuration")
    @Expose
    val minDuration: Long?,
    @SerializedName("note")
    @Expose
    val note: String?,
    @Expose
    @SerializedName("uploadCount")
    var uploadCount: Int?,
    @Expose
    @SerializedName("minUploadCount")
    val minUploadCount: Int?,
    @Expose
    @SerializedName("maxUploadCount")
    val maxUploadCount: Int?,
    @SerializedName("pillId")
    @Expose
    override val pillId: Int?,
    @SerializedName("inputText")
    @Expose
    override val inputText: String?,
    @SerializedName("metadata")
    @Expose
    override val metadata: HashMap<String, Any>?,
    @SerializedName("error_message")
    @Expose
    override val errorMessage: String?
): BasePillActionContent {
    /**
     * uploadMethod is a raw String, so these are the values to match it against; any other string
     * matches neither.
     */
    companion object {
        const val UPLOAD_METHOD_FILE = "file"
        const val UPLOAD_METHOD_GALLERY = "gallery"
    }
}
