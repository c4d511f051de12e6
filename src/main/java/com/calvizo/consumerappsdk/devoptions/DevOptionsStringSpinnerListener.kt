/*
 * Stores the chosen spinnerOne item as appIconKey, and a non-String item leaves the key unchanged.
 * It reads spinnerOne rather than the parent, so it only fits that spinner.
 */
package com.calvizo.consumerappsdk.devoptions

import android.view.View
import android.widget.AdapterView

class DevOptionsStringSpinnerListener(private val fragment: DevOptionsFragment) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        fragment.appIconKey = fragment.binding.spinnerOne.adapter.getItem(position) as? String ?: fragment.appIconKey
    }

    override fun onNothingSelected(parent: AdapterView<*>?) = Unit
}
