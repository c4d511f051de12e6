/*
 * Gson-parsed header for a type 1 crystal snippet, holding an optional title and background
 * gradient.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * bgGradient is a var, so it can be replaced after parsing.
 */
data class HeaderContainer(
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("gradient") @Expose var bgGradient: GradientColorData? = null
) : Serializable
