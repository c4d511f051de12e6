package com.zomato.ui.lib.organisms.snippets.timeline.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import java.io.Serializable

/**
 * The anchor column of a timeline entry: the circle with its title (a plain dot when the title is
 * blank), the vertical connector line to the next entry, and the paddings around them.
 */
data class AnchorConfig(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("connector") val connector: SnippetConfigSeparator? = null,
    @Expose @SerializedName("vertical_padding") val verticalPadding: Float? = null,
    @Expose @SerializedName("horizontal_padding") val horizontalPadding: Float? = null
) : Serializable
