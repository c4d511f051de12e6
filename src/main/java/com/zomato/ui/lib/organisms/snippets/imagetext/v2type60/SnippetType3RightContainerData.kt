/*
 * Carries the title and subtitle that V2ImageTextSnippetType60Data reads from its
 * "right_container" JSON key.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type60

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Both properties override members declared by HasClickAction, the only supertype here that could
 * declare them, and both stay null when absent.
 */
data class SnippetType3RightContainerData(
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose override val subtitleData: TextData? = null
) : HasClickAction, Serializable
