/*
 * Prefills the deeplink dialog's input with the last saved deeplink, or leaves it empty if none
 * was saved.
 */
package com.calvizo.consumerappsdk.devoptions

import com.calvizo.consumerappsdk.databinding.DeeplinkFragmentBinding

class DeeplinkInputHelper(val binding: DeeplinkFragmentBinding) {
    init {
        binding.inputField.editText?.setText(DeeplinkPrefs.getDeeplink())
    }
}
