/*
 * Holds the bottom container of a ticket snippet, a title and a button, which Gson maps from the
 * "title" and "button" keys; both stay null when absent.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type6

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

import java.io.Serializable

/**
 * Keep stops code shrinking from renaming the fields that Gson fills by reflection.
 */
@Keep
data class BottomContainerData(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("button")
    @Expose
    val button: ButtonData? = null,
) : BaseTrackingData(),
    Serializable,
    HasRightImage
