/*
 * Inflates the cw_fragment layout and binds it as CwFragmentBinding, using the same argument shape
 * as a generated binding inflate function.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calvizo.commonWidgetizedUiKit.R
import com.calvizo.commonWidgetizedUiKit.databinding.CwFragmentBinding

internal val cwFragmentBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> CwFragmentBinding =
  { inflater, parent, attachToParent ->
    val root = inflater.inflate(R.layout.cw_fragment, parent, false)
    if (attachToParent) {
      // The layout is inflated detached and added here, so a null parent with attachToParent true
      // throws.
      parent!!.addView(root)
    }
    // Throws when a required child view is missing from the layout
    CwFragmentBinding.bind(root)
  }
