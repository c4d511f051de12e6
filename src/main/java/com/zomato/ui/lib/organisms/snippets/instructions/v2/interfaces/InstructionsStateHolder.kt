package com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Exposes error text read-only, while audio and pill state are mutable so observers can also post.
 * The audio player view model holds it: the audio state is its playback state (an Int), the pill
 * state its time text, and [setFilePath] loads the recorded instruction's file.
 */
interface InstructionsStateHolder {
    val errorMessage: LiveData<String>
    val audioStateData: MutableLiveData<Int>
    val pillStateData: MutableLiveData<String>
    fun setFilePath(filePath: String)
    fun clearInstructions()
    fun startRecording()
}
