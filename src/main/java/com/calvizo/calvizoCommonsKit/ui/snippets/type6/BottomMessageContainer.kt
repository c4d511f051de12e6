/*
 * Gson-mapped bottom message block holding a title, background colour, border, one button, a
 * parent view string and a container identifier.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * All fields are nullable with null defaults, so absent keys parse without error and readers must
 * null-check each one.
 */
data class BottomMessageContainer(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("border") @Expose val border: Border? = null,
    @SerializedName("button") @Expose val button: ButtonData? = null,
    @SerializedName("parent_view") @Expose val parentView: String? = null,
    @SerializedName("container_id") @Expose val containerId: IdentificationData? = null
) : Serializable
