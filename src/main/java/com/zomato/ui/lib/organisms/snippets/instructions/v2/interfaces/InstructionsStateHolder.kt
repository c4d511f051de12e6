package com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Exposes error text read-only, while audio and pill state are mutable so observers can also post.
 */
interface InstructionsStateHolder {
    val errorMessage: LiveData<String?>
    val audioStateData: MutableLiveData<Any?>
    val pillStateData: MutableLiveData<Any?>
    fun setInstructionText(instructionText: String)
    fun clearInstructions()
    fun startRecording()
}
