/*
 * Pairs each AudioInstructionPillCallback with a WeakReference of any type; unregistering takes
 * the same reference and callback pair.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces

import com.zomato.ui.lib.organisms.snippets.instructions.v4.AudioInstructionPillCallback
import java.lang.ref.WeakReference

interface WeakListenerRegistry {
    fun registerListener(ref: WeakReference<*>, callback: AudioInstructionPillCallback)
    fun unregisterListener(ref: WeakReference<*>, callback: AudioInstructionPillCallback)
}
