/*
 * Describes one checkout state read from JSON: a state string, plus the button and tooltip data
 * that go with it. Each field stays null when its key is absent.
 */
package com.zomato.android.zcommons.aerobar

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.tooltipsnippet.type3.TooltipSnippetType3Data
import java.io.Serializable

data class MroAerobarCheckoutStates(
    @SerializedName("state")
    @Expose
    val state: String? = null,

    @SerializedName("button")
    @Expose
    val buttonData: ButtonData? = null,

    @SerializedName("tooltip")
    @Expose
    val tooltip: TooltipSnippetType3Data? = null
): Serializable
