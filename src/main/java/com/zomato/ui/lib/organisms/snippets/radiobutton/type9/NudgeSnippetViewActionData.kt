package com.zomato.ui.lib.organisms.snippets.radiobutton.type9

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Data of the "nudge_snippet_view" click action: the names of the snippet's views to nudge
 * (for example "title", "subtitle1"); the radio snippet animates the ones it recognises instead
 * of selecting itself.
 */
data class NudgeSnippetViewActionData(
    @Expose @SerializedName("views") val views: List<String>? = null,
) : Serializable
