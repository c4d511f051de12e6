/*
 * Serializable Gson model for one cooking-instruction request, holding an id, free text, an action
 * string and a list of tags.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * tags is a mutable ArrayList, so holders can change it in place, and it is null, not empty, when
 * the key is missing.
 */
data class CrystalCookingInstructionRequestData(
    @SerializedName("id")
    @Expose
    val id: String? = null,
    @SerializedName("text")
    @Expose
    val text: String? = null,
    @SerializedName("action")
    @Expose
    val action: String? = null,
    @SerializedName("tags")
    @Expose
    val tags: ArrayList<String>? = null): Serializable
