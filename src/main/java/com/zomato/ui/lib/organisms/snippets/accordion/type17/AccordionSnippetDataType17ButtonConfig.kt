/*
 * Wraps one optional ButtonData under the key "button" and is Serializable, for the accordion's
 * expand and collapse configs.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type17

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

data class AccordionSnippetDataType17ButtonConfig(
    @SerializedName("button")
    @Expose
    val button: ButtonData? = null) : Serializable
