/*
 * Holds how a selected item looks: a background colour, a border and an icon, each read from its
 * JSON key.
 */
package com.zomato.ui.lib.organisms.snippets.cart.pill

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.Border
import java.io.Serializable

/**
 * Java serialization of this class also writes its ColorData, Border and IconData fields, so those
 * types must be serializable too.
 */
data class SelectionConfig(
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("border") @Expose val border: Border? = null,
    @SerializedName("icon") @Expose val icon: IconData? = null,
): Serializable
