/*
 * Holds a cooking-instructions request body whose fields Gson maps to the snake_case keys. It is
 * Serializable.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field defaults to null, so JSON that lacks any key still parses, and itemInstructions is a
 * mutable ArrayList.
 */
data class CrystalCookingInstructionsRequestData(
    @Expose @SerializedName("text") val text: String? = null,
    @Expose @SerializedName("postback_params") val postbackParams: String? = null,
    @Expose @SerializedName("item_instructions") val itemInstructions: ArrayList<CrystalCookingInstructionRequestData>? = null
) : Serializable
