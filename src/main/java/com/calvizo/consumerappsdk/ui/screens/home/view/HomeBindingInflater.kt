/*
 * Function object that inflates the home activity's view binding from a layout inflater, for use
 * wherever a LayoutInflater-to-binding factory is expected.
 */
package com.calvizo.consumerappsdk.ui.screens.home.view

import android.view.LayoutInflater
import com.calvizo.consumerappsdk.databinding.ActivityHomeBinding

internal object HomeBindingInflater : (LayoutInflater) -> ActivityHomeBinding {
    override fun invoke(p1: LayoutInflater): ActivityHomeBinding =
        ActivityHomeBinding.inflate(p1)
}
