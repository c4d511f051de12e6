/*
 * Delivers the recognised text to the sheet's weakly held listener when it is still set, then
 * dismisses the sheet if its activity is alive.
 */
package com.zomato.ui.lib.organisms.bottomsheet

import kotlin.jvm.internal.Ref

class VoiceResultsRunnable(private val bottomsheet: VoiceListeningBottomsheet,
                           private val resultText: Ref.ObjectRef<String> ): Runnable {
    override fun run() {
        bottomsheet.listenerRef?.get()?.onVoiceResults(resultText.element)
        VoiceListeningBottomsheet.dismissIfAttached(bottomsheet)
    }
}
