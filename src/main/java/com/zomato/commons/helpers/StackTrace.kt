package com.zomato.commons.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One frame of a stack trace as the error tables take it: the file, the method and the line.
 */
data class StackTrace(
    @SerializedName("file_name")
    @Expose
    val fileName: String,
    @SerializedName("method_name")
    @Expose
    val methodName: String,
    @SerializedName("line_number")
    @Expose
    val lineNumber: Int
) : Serializable
