/*
 * Holds the bottom title and subtitle texts of the ticket card, read by Gson from the JSON keys
 * "title" and "subtitle".
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Both fields override properties that HasClickAction declares and default to null when the keys
 * are absent.
 */
data class BottomContainerData(

    @SerializedName("title") @Expose
    override val titleData: TextData? = null,

    @SerializedName("subtitle") @Expose
    override val subtitleData: TextData? = null

): Serializable, HasClickAction
