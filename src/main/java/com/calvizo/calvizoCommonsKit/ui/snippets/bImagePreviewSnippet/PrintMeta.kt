/*
 * Carries one nullable print flag read from "is_duplex_enabled"; null means the key was absent.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PrintMeta(
    @SerializedName("is_duplex_enabled")
    @Expose
    val isDuplexEnabled: Boolean? = null,
): Serializable
