/*
 * Pairs a toolbar configuration with the inflated views it configures.
 */
package com.calvizo.consumerappsdk.ui.toolbar

import com.calvizo.consumerappsdk.databinding.ToolbarBinding

class ToolbarManager(
    val fragmentToolbar: FragmentToolbar,
    val container: ToolbarBinding
)
