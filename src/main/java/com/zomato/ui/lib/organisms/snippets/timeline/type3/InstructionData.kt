package com.zomato.ui.lib.organisms.snippets.timeline.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/**
 * Instruction buttons under a timeline entry: the button that adds or edits an instruction and
 * the one that shows the instruction given; each is centred unless its data aligns it.
 */
data class InstructionData(
    @Expose @SerializedName("add_button") val addButton: ButtonData? = null,
    @Expose @SerializedName("instruction_button") val instructionButton: ButtonData? = null
) : Serializable
