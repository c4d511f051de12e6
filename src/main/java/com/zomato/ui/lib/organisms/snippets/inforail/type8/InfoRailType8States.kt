package com.zomato.ui.lib.organisms.snippets.inforail.type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One named state of the type 8 rail; the rail shows the state whose type equals its
 * currentState.
 */
data class InfoRailType8States(
    @SerializedName("type")
    @Expose
    val type: String? = null,

    @SerializedName("data")
    @Expose
    val infoRailType8SnippetStateData: InfoRailType8SnippetStateData? = null,
) : Serializable
