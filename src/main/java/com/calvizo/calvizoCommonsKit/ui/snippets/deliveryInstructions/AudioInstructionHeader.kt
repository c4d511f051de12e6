/*
 * Holds the two subtitle texts for a header, read by Gson from the audio_subtitle and
 * no_audio_subtitle keys and added to the fields inherited from CrystalSnippetDataType6.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions

import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetDataType6
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Both fields are nullable, so a key missing from the JSON leaves that subtitle null.
 */
data class AudioInstructionHeader(

    @Expose
    @SerializedName("audio_subtitle")
    val audioSubtitle: TextData?,

    @Expose
    @SerializedName("no_audio_subtitle")
    val noAudioSubtitle: TextData?

) : CrystalSnippetDataType6()
