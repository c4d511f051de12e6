package com.calvizo.bistro.callbacks.consumerappsdk.devoptions

import android.os.Bundle
import com.calvizo.consumerappsdk.devoptions.DevOptionsFragment

/**
 * Per-feature dev options provider, created once by the app callbacks: each call gives a new dev
 * options screen, with the empty arguments that the profile's "Dev options" item also sets.
 */
class BistroDevOptionsProvider {

    fun provide(): DevOptionsFragment {
        val devOptionsFragment = DevOptionsFragment()
        devOptionsFragment.arguments = Bundle()
        return devOptionsFragment
    }
}
