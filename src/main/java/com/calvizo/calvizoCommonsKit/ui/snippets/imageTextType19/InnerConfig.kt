/*
 * Serializable holder for an optional top radius, which Gson maps from the JSON key top_radius.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.imageTextType19

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class InnerConfig(
    @SerializedName("top_radius") @Expose var topRadius: Float? = null,
) : Serializable
