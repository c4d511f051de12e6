/*
 * Stores the chosen spinnerTwo item as preprodEnvId, falling back to 1 for a non-Int item. It
 * reads spinnerTwo directly, so it only fits that spinner.
 */
package com.calvizo.consumerappsdk.devoptions

import android.view.View
import android.widget.AdapterView

class DevOptionsIntSpinnerListener(private val fragment: DevOptionsFragment) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        fragment.preprodEnvId = fragment.binding.spinnerTwo.adapter.getItem(position) as? Int ?: 1
    }

    override fun onNothingSelected(parent: AdapterView<*>?) = Unit
}
