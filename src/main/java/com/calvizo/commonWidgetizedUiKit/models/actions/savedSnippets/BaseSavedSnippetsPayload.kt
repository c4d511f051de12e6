/*
 * Shared parent of the saved-snippets payloads; it adds a nullable key and makes every subclass
 * Serializable.
 */
package com.calvizo.commonWidgetizedUiKit.models.actions.savedSnippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

abstract class BaseSavedSnippetsPayload(
    @SerializedName("key")
    @Expose
    val key: String? = null
) : Serializable
