/*
 * Lets callers check microphone permission and display a permission message.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces

interface MicrophonePermissionCallback {
    fun checkIfMicrophonePermissionAllowed(): Boolean
    fun showPermissionMessage(message: String)
}
